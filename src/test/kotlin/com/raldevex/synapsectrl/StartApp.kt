package com.raldevex.synapsectrl

import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.printToString
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.Homeserver

/**
 * The start command (see the README): starts the app under Robolectric against the stand-in
 * homeserver, signed in to it as its admin, and prints what the screen shows. -Dopen= names a
 * route of com.raldevex.synapsectrl.ui.nav to open (e.g. CreateUserRoute) or a launcher shortcut
 * (INVITE, USERS, REPORTS). Not a test: surefire runs it only when asked for with -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun start() {
        val open = System.getProperty("open").orEmpty()
        val homeserver = Homeserver()
        val shortcut = open.takeIf { it in listOf("INVITE", "USERS", "REPORTS") }
        Launch.start(homeserver, shortcut?.let { "com.raldevex.synapsectrl.$it" })
        if (open.isNotEmpty() && shortcut == null) {
            val route = Class.forName("com.raldevex.synapsectrl.ui.nav.$open")
            val instance = runCatching { route.getField("INSTANCE").get(null) }.getOrElse { route.getConstructor().newInstance() }
            Launch.app().container.navigation.value = instance
        }
        compose.waitForIdle()
        println(compose.onAllNodes(isRoot()).printToString(maxDepth = Int.MAX_VALUE))
        homeserver.stop()
    }
}
