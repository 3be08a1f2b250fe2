/*
 * The users list's loader (loadUsersPage): one page of AdminApi.getUserList for the searched name
 * and the list options; a first page (from null) replaces the list, a later one is appended. The
 * total, the next page's token, the loading flags and the failure go to the screen's states.
 */
@file:JvmName("ComposeHelpersKt")
@file:JvmMultifileClass

package unnamed

import kotlinx.coroutines.launch
import com.raldevex.synapsectrl.data.admin.AdminApi
import com.raldevex.synapsectrl.data.admin.AdminUser
import com.raldevex.synapsectrl.data.server.Server

/** How many users one page asks for. */
const val USERS_PAGE_SIZE = 50

/**
 * Loads the page after [from] (the first page when null). [loadingState] is up while a first page
 * loads, [loadingMore] while a later one does. [counts] takes each listed user's device count,
 * loaded in [scope] (CoroutineTask 15).
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
suspend fun loadUsersPage(
    scope: BoundScope?, sessionState: ObservableState?, loadingMore: ObservableState?, queryState: ObservableState?,
    optionsState: ObservableState?, config: AppConfig?, server: Server?, loadingState: ObservableState?,
    nextState: ObservableState?, users: EmailList?, totalState: ObservableState?, failureState: ObservableState?,
    counts: Folder?, from: String?,
) {
    val session = sessionState!!.value as ServerSession? ?: return
    val flag = if (from == null) loadingState!! else loadingMore!!
    flag.value = true
    if (from == null) {
        users!!.clear()
        nextState!!.value = null
    }
    try {
        val options = optionsState!!.value as UserListOptions
        val name = (queryState!!.value as String).trim()
        val page = AdminApi.getUserList(session.api, from, USERS_PAGE_SIZE, name, options.deactivated, options.admins, options.guests, options.order)
        // A later page whose list was loaded anew meanwhile (another search or a retry) is dropped.
        if (from != null && nextState!!.value != from) return
        users!!.addAll(page.users as List<AdminUser>)
        // Each listed user's device count (CoroutineTask 15) goes into counts as it arrives.
        for (user in page.users as List<AdminUser>) scope?.launch { CoroutineTask(session.api, user, counts, null, 15).call(null) }
        totalState!!.value = page.total
        nextState!!.value = page.nextToken
        failureState!!.value = null
    } catch (e: ServerException) {
        failureState!!.value = e
    } finally {
        flag.value = false
    }
}
