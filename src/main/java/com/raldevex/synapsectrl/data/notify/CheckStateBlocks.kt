/*
 * NotifyWorker's load and save of a server's check state (ServerChecker's CheckState), kept as
 * JSON per server id in the "notify_state" preferences; run on the IO dispatcher.
 */
package com.raldevex.synapsectrl.data.notify

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import unnamed.AppJson
import unnamed.CheckState

/** The saved check state of server [id], or a first one. */
class LoadCheckStateBlock(private val id: String, private val context: Context) : suspend (CoroutineScope) -> CheckState {
    override suspend fun invoke(scope: CoroutineScope): CheckState =
        context.getSharedPreferences("notify_state", Context.MODE_PRIVATE).getString(id, null)
            ?.let { runCatching { AppJson.decodeFromString(CheckState.serializer(), it) }.getOrNull() } ?: CheckState()
}

class SaveCheckStateBlock(private val id: String, private val state: CheckState, private val context: Context) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        context.getSharedPreferences("notify_state", Context.MODE_PRIVATE).edit()
            .putString(id, AppJson.encodeToString(CheckState.serializer(), state)).commit()
    }
}
