/*
 * The modifier node that StateHolder makes and updates: its three values.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;

public final class StateSnapshot extends Modifier.Node {
    public FirstValue first;
    public Function2 second;
    public ThirdValue third;
}
