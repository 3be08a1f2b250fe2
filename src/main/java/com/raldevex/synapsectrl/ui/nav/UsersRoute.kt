/*
 * The Users tab: the server's user list.
 */
package com.raldevex.synapsectrl.ui.nav

import kotlinx.serialization.Serializable

@Serializable
data object UsersRoute
