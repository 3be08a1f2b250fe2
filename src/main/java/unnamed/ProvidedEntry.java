/*
 * A value provided to a composition local (ProvidedValue) under the name LaunchTask gives it.
 */
package unnamed;

import androidx.compose.runtime.ProvidedValue;

public final class ProvidedEntry extends LibraryValue {
    public ProvidedEntry(ProvidedValue<?> real) {
        super(real);
    }
}
