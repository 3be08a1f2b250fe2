/*
 * What a session sync reports to ServerSessionManager.onSessionEvent: a ServerException from the
 * server, or one of the connection events below.
 */
package unnamed

interface SessionEvent

object AuthEvent : SessionEvent
object ConnectEvent : SessionEvent
object DisconnectEvent : SessionEvent
object TimeoutEvent : SessionEvent
object ErrorEvent : SessionEvent
object RetryEvent : SessionEvent
object ReconnectEvent : SessionEvent
object SyncEvent : SessionEvent
