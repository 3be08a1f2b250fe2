/*
 * The room screen (RoomRoute): the room with its members, state and block status
 * (BackupAdminCoroutine.loadAdminRoom) and its state types (AdminApiCall 2); its facts, a row to its messages
 * (RoomMessagesRoute), on a writable server the first commit's room actions (ContentLambda 6) and
 * a delete row, then its members (ContentLambda 5; the other local ones are highlighted and are those
 * the remove row takes). The actions raise a RoomDialog in one dialog state; the confirm dialogs here
 * run them (AdminApi.makeRoomAdmin, DataActionTask 3's kicks, setRoomBlocked,
 * getRoomQuarantinedMedia, purgeRoomHistory through AdminRoomScreens.PurgeDialog, deleteRoom). A
 * purge and a deletion then show their status until they end (JobStatus).
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.raldevex.synapsectrl.R
import com.raldevex.synapsectrl.data.admin.AdminApi
import com.raldevex.synapsectrl.data.admin.AdminRoom
import com.raldevex.synapsectrl.data.admin.BlockStatus
import com.raldevex.synapsectrl.data.admin.DeleteStatus
import com.raldevex.synapsectrl.data.admin.PurgeStatus
import com.raldevex.synapsectrl.data.api.SynapseApi
import com.raldevex.synapsectrl.ui.nav.RoomMessagesRoute
import com.raldevex.synapsectrl.ui.nav.RoomsRoute
import com.raldevex.synapsectrl.ui.nav.UserRoute
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/** The dialog a room action raises (RoomActionLambda 18-21, StateSetter 23, the delete row). */
enum class RoomDialog { MAKE_ADMIN, REMOVE_MEMBERS, QUARANTINE_MEDIA, PURGE_HISTORY, BLOCK, UNBLOCK, DELETE }

/**
 * Holds one load's result. Members and state types may be null, and localMembers treats null
 * members as an empty list; block is null when the block status is unknown.
 */
private class LoadedRoom(val room: AdminRoom, val members: List<String>?, val stateTypes: List<String>?, val block: BlockStatus?)

@Composable
fun RoomScreen(app: AppConfig, roomId: String) {
    /**
     * Collected as Compose state, so a session change recomposes the screen and restarts the load
     * below, because session is one of its keys.
     */
    val session by app.sessionManager.sessionFlow.collectAsState()
    val navigate = LocalActionCallback.CURRENT.current
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    val sink = rememberMessageSink(coroutineScope)
    var loaded by remember { mutableStateOf<LoadedRoom?>(null) }
    var failure by remember { mutableStateOf<ApiException?>(null) }
    var purgeId by remember { mutableStateOf<String?>(null) }
    var deleteId by remember { mutableStateOf<String?>(null) }
    /**
     * A counter whose only job is to be a key of the load effect: incrementing it (retry, or a
     * finished action through run) cancels and restarts the load.
     */
    val reloads = remember { mutableIntStateOf(0) }
    /**
     * One holder for every dialog, so at most one can be open at a time; null means none.
     */
    val dialogState = remember { ObservableState.of(mutableStateOf<RoomDialog?>(null)) }
    val server = session?.server

    /**
     * Keyed on session, room and reload count; a change to any of them cancels the running load
     * and starts a new one.
     */
    LaunchedEffect(session, roomId, reloads.intValue) {
        // Without a session nothing is requested, so the screen keeps showing its loading state.
        val api = session?.api ?: return@LaunchedEffect
        // Only the failure is cleared: loaded stays, so a reload keeps the previous room on screen
        // until the new one arrives.
        failure = null
        try {
            val details = loadAdminRoom(api, roomId)
            // The state-type list is AdminApiCall 2's reduction of the room state.
            @Suppress("UNCHECKED_CAST")
            loaded = LoadedRoom(details.room, details.members.members as List<String>?, AdminApiCall(api, roomId, 2).invoke() as List<String>?, details.block)
        } catch (e: ApiException) {
            // The old loaded value is kept, and the screen shows the error view only while nothing
            // is loaded, so a failed reload after a success leaves the last room visible.
            failure = e
        }
    }

    // Closes the dialog, runs the action, then says done and loads again (CloseUtils.dismissAndNotify).
    fun run(done: Int, action: suspend (com.raldevex.synapsectrl.data.api.SynapseApi) -> Unit) {
        // Nothing runs without a session; the dialog is already closed by Confirm at this point.
        val api = session?.api ?: return
        // Captures the api now, so the request uses this session even if it changes while the
        // action runs.
        val request: suspend () -> Unit = { action(api) }
        @Suppress("UNCHECKED_CAST")
        EncoderBase.dismissAndNotify(sink, context, dialogState, ObservableState.of(reloads), done, request as (Any?) -> Any?)
    }

    /**
     * A Box, so the snackbar host drawn after the content lies over its bottom edge.
     */
    Box(Modifier.fillMaxSize()) {
        // Local copies of the delegated state, so the branches below can smart-cast them.
        val current = loaded
        val error = failure
        when {
            // An error replaces the screen only when no room has loaded yet; its retry bumps the
            // reload counter.
            error != null && current == null -> Column { ScreenHeader(roomId); ErrorView(error) { reloads.intValue++ } }
            current == null -> Column { ScreenHeader(roomId); LoadingView() }
            else -> Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
                val room = current.room
                // Computed once per composition and shared by the actions and the members list. It
                // is empty when the admin's id is unknown.
                val local = localMembers(current, server?.userId)
                ScreenHeader(room.displayName)
                Text(room.roomId, Modifier.padding(horizontal = 16.dp), style = CodeTextStyle)
                room.topic?.let { Text(it, Modifier.padding(16.dp)) }
                Fact(stringResource(R.string.room_alias), room.canonicalAlias)
                // Shows total joined members with the local ones in brackets, e.g. 12 joined, 3
                // local gives "12 (3)".
                Fact(stringResource(R.string.room_joined_members), "${room.joinedMembers} (${room.joinedLocalMembers})")
                Fact(stringResource(R.string.room_creator), room.creator)
                Fact(stringResource(R.string.room_version), room.version)
                Fact(stringResource(R.string.room_encryption), room.encryption)
                // Null state types give a null value, which Fact hides.
                Fact(stringResource(R.string.room_state_types), current.stateTypes?.joinToString(", "))
                ListItem(
                    headlineContent = { Text(stringResource(R.string.room_messages_title)) },
                    modifier = Modifier.clickable { navigate.invoke(RoomMessagesRoute().apply { this.roomId = room.roomId }) },
                )
                // The room actions and the delete row appear only when the server is known and not
                // read-only.
                if (server != null && !server.readOnly) {
                    SectionTitle(stringResource(R.string.room_actions))
                    ContentLambda(6).apply {
                        value1 = local
                        // Passes the block status, which is null when it is unknown.
                        value2 = RoomDetails().apply { blockStatus = current.block }
                        value3 = dialogState
                    }.invoke(null, UiTreeBuilder(currentComposer), 0)
                    ListItem(
                        headlineContent = { Text(stringResource(R.string.delete_room), color = MaterialTheme.colorScheme.error) },
                        supportingContent = { Text(stringResource(R.string.delete_room_subtitle)) },
                        modifier = Modifier.clickable { dialogState.value = RoomDialog.DELETE },
                    )
                }
                SectionTitle(stringResource(R.string.room_members_title))
                ContentLambda(5).apply {
                    value1 = current.members
                    value2 = local
                    // A tapped member id opens that user's screen.
                    value3 = ActionCallback { userId -> navigate.invoke(UserRoute(userId as String)) }
                }.invoke(null, UiTreeBuilder(currentComposer), 0)
            }
        }
        // Drawn after the content so it sits on top at the bottom centre.
        SnackbarHost(sink.state.host, Modifier.align(Alignment.BottomCenter))
    }

    /**
     * Dialogs and job status need a loaded room; until then composition of this screen ends here.
     */
    val current = loaded ?: return
    when (dialogState.value as RoomDialog?) {
        RoomDialog.MAKE_ADMIN -> Confirm(R.string.make_me_room_admin, R.string.make_me_room_admin_body, R.string.confirm, dialogState) {
            run(R.string.room_admin_done) { AdminApi.makeRoomAdmin(it, roomId, server?.userId ?: "") }
        }
        RoomDialog.REMOVE_MEMBERS -> Confirm(R.string.remove_from_room, R.string.remove_members_body, R.string.remove, dialogState) {
            // The members are taken from the loaded room when confirming, and each is handled in
            // turn inside one request. A failure stops the loop at that member.
            run(R.string.members_removed) { api ->
                for (member in localMembers(current, server?.userId)) DataActionTask(api, roomId, PurgeRequestWrapper(member), "", 3).invoke()
            }
        }
        RoomDialog.BLOCK -> Confirm(R.string.block_room, R.string.block_room_body, R.string.block, dialogState) {
            run(R.string.room_blocked) { AdminApi.setRoomBlocked(it, roomId, true) }
        }
        RoomDialog.UNBLOCK -> Confirm(R.string.unblock_room, R.string.unblock_room_body, R.string.unblock, dialogState) {
            run(R.string.room_unblocked) { AdminApi.setRoomBlocked(it, roomId, false) }
        }
        RoomDialog.QUARANTINE_MEDIA -> Confirm(R.string.quarantine_room_media, R.string.quarantine_room_media_body, R.string.quarantine, dialogState) {
            run(R.string.room_media_quarantined) { AdminApi.getRoomQuarantinedMedia(it, roomId) }
        }
        // The purge dialog closes itself by clearing the dialog state and passes the chosen days
        // and the local-delete flag on confirm.
        RoomDialog.PURGE_HISTORY -> PurgeDialog(current.room, { dialogState.value = null }) { days, deleteLocal ->
            run(R.string.room_purge_started) {
                // Purges up to days before now. For example, days = 30 gives now − 2,592,000,000
                // ms. Storing the returned purge id opens JobStatus below.
                purgeId = AdminApi.purgeRoomHistory(it, roomId, System.currentTimeMillis() - days * 86_400_000L, deleteLocal).purgeId
            }
        }
        // Deletion does not go through run: there is no done message or reload, because the
        // returned delete id opens JobStatus, which ends on the rooms list.
        RoomDialog.DELETE -> Confirm(R.string.delete_room, R.string.delete_room_body, R.string.delete, dialogState) {
            // Confirm has already cleared the dialog, so without a session this just closes it.
            val api = session?.api ?: return@Confirm
            coroutineScope.launch {
                try {
                    deleteId = AdminApi.deleteRoom(api, roomId, true, true, null, null, null).deleteId
                } catch (e: ApiException) {
                    // A failed delete request only shows a snackbar; deleteId stays null, so no
                    // status dialog opens.
                    sink.show(ErrorTexts.describe(context, e, server?.name ?: ""))
                }
            }
        }
        else -> {}
    }
    /**
     * Job status polling needs the current api; without a session no status is shown.
     */
    val api = session?.api ?: return
    /**
     * Closing the purge status clears its id, which removes the dialog.
     */
    purgeId?.let { JobStatus(api, it, purge = true) { purgeId = null } }
    deleteId?.let {
        JobStatus(api, it, purge = false) {
            deleteId = null
            // After a deletion's status closes, the room is left for the rooms list.
            navigate.invoke(RoomsRoute.INSTANCE)
        }
    }
}

/** The room's other members on the signed-in admin's server (the admin's own server part). */
private fun localMembers(room: LoadedRoom, adminId: String?) =
    room.members.orEmpty().filter { adminId != null && it != adminId && it.substringAfter(':') == adminId.substringAfter(':') }

/**
 * A history purge (purge) or a room deletion by its id, its status read every 2 s until it ends:
 * AdminScreenContent 7 or 9 shows it, ComposeLambdaBody 11 or 15 is the Done / keep-running button
 * that closes it. A job the server no longer knows is gone; another failed read is shown and the
 * reading goes on.
 */
@Composable
private fun JobStatus(api: SynapseApi, id: String, purge: Boolean, onClose: () -> Unit) {
    // All polling state is keyed on the job id, so a new id starts from empty status and cleared
    // flags.
    val status = remember(id) { mutableStateOf<Any?>(null) }
    val gone = remember(id) { ToggleHolder.of(false) }
    val checkFailed = remember(id) { ToggleHolder.of(false) }
    val finished = remember(id) { ToggleHolder.of(false) }
    // Polls until finished is set, either by a terminal status or by a job the server no longer
    // knows; leaving the composition cancels it.
    LaunchedEffect(id) {
        while (finished.value != true) {
            try {
                val current: Any = if (purge) AdminApi.getPurgeStatus(api, id) else AdminApi.getDeleteStatus(api, id)
                status.value = current
                // A successful read clears the earlier failure flag.
                checkFailed.value = false
                // A purge ends when its status is terminal, and a deletion when it is finished.
                finished.value = if (current is PurgeStatus) current.isTerminal() else (current as DeleteStatus).isFinished()
            } catch (e: ServerNotFoundException) {
                // A not-found job is marked gone and polling stops.
                gone.value = true
                finished.value = true
            } catch (e: ApiException) {
                // Any other API failure is only flagged; the loop waits and reads again.
                checkFailed.value = true
            }
            // Waits only while unfinished, so reads fall at about 0, 2 and 4 s and a finished job
            // stops at once.
            if (finished.value != true) delay(2_000)
        }
    }
    // The empty dismiss handler ignores back and outside taps; only the confirm button closes the
    // dialog, through onClose.
    AlertDialog(
        onDismissRequest = {},
        title = { Text(stringResource(if (purge) R.string.purge_history else R.string.delete_room)) },
        text = {
            AdminScreenContent(if (purge) 7 else 9).apply {
                first = id
                second = gone
                third = status.value
                fourth = checkFailed
            }.f(ComposerImpl(currentComposer), 0)
        },
        confirmButton = {
            ComposeLambdaBody(if (purge) 11 else 15).apply {
                firstCapture = finished
                secondCapture = object : ClickHandler {
                    override fun invoke() = onClose()
                }
                thirdCapture = status.value
            }.f(ComposerImpl(currentComposer), 0)
        },
    )
}

/** A fact of the room: its label over its value (ContentLambda 0's row). */
@Composable
private fun Fact(label: String, value: String?) {
    // Null or empty values hide the whole row, label included.
    if (value.isNullOrEmpty()) return
    Column(Modifier.padding(horizontal = 16.dp, vertical = 4.dp)) {
        ContentLambda(0).apply { value1 = label; value2 = value }.invoke(null, UiTreeBuilder(currentComposer), 0)
    }
}

/** A confirm dialog for one room action; confirming closes it, then runs the action. */
@Composable
private fun Confirm(title: Int, body: Int, confirm: Int, dialogState: ObservableState, onConfirm: () -> Unit) {
    // Dismissing or cancelling clears the dialog state. Confirm clears it before running the
    // action, so the dialog is gone even if the action returns early.
    AlertDialog(
        onDismissRequest = { dialogState.value = null },
        title = { Text(stringResource(title)) },
        text = { Text(stringResource(body)) },
        confirmButton = {
            TextButton(onClick = {
                dialogState.value = null
                onConfirm()
            }) { Text(stringResource(confirm)) }
        },
        dismissButton = { TextButton(onClick = { dialogState.value = null }) { Text(stringResource(android.R.string.cancel)) } },
    )
}
