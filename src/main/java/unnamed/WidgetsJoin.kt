/*
 * What the decompiled widget bodies call, over the real Compose: OptionalToggleContent's button
 * label (snapSpec).
 */
package unnamed

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.raldevex.synapsectrl.R

/** OptionalToggleContent's button label. */
@JvmField
val snapSpec: @Composable () -> Unit = { Text(stringResource(R.string.clear)) }
