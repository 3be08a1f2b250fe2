/*
 * The jobs the application starts: AppStartJob keeps the container's lockState in step with the
 * app lock, SessionRefreshJob syncs each session that becomes active, SessionErrorHandler (the
 * process-wide ErrorCallback) reports API errors to the session manager, and SessionSyncJob is one
 * sync of a session (whoami, admin check, server version).
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

fun interface ErrorCallback {
    suspend fun onError(error: Throwable)
}

class AppStartJob(
    private val app: AppConfig,
    completion: kotlin.coroutines.Continuation<*>?,
    private val kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        (app.appLock.enabled as ObservableValue<Boolean>).collect { (app.lockState as ObservableValue<Boolean>).value = it }
    }
}

class SessionRefreshJob(
    private val manager: ServerSessionManager,
    completion: kotlin.coroutines.Continuation<*>?,
    private val kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        manager.sessionFlow.collect { manager.refreshSession() }
    }
}

class SessionErrorHandler(
    private val app: AppConfig,
    completion: kotlin.coroutines.Continuation<*>?,
    private val kind: Byte,
) : ErrorCallback {
    override suspend fun onError(error: Throwable) {
        val session = app.sessionManager.sessionFlow.value ?: return
        if (error is SessionEvent) app.sessionManager.onSessionEvent(session.server.id, error)
    }
}

class SessionSyncJob(
    private val session: ServerSession,
    private val manager: ServerSessionManager,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            manager.postSessionStatus(session.server.id, session.api.resolveSession())
        } catch (e: ServerException) {
            manager.onSessionEvent(session.server.id, e)
        }
    }
}
