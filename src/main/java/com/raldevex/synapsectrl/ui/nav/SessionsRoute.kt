/*
 * A user's sessions (the whois connections), opened from the user screen's devices section.
 */
package com.raldevex.synapsectrl.ui.nav

import kotlinx.serialization.Serializable

@Serializable
data class SessionsRoute(val userId: String)
