/*
 * Fixed items of the users list (FindEmailsAction): loading, nothing found, and the footer that
 * keeps the last row clear of the add button.
 */
@file:JvmName("BackupRestoreActivityKt")

package unnamed

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.PersonSearch
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.raldevex.synapsectrl.R

@JvmField
val loadingItem: @Composable LazyItemScope.() -> Unit = { LoadingView() }

@JvmField
val emptyItem: @Composable LazyItemScope.() -> Unit = {
    EmptyState(Icons.Outlined.PersonSearch, stringResource(R.string.users_none), stringResource(R.string.users_none_body))
}

@JvmField
val footerItem: @Composable LazyItemScope.() -> Unit = { Spacer(Modifier.height(88.dp)) }
