/*
 * Removes a server from the app's local state, and provides small suspend helpers for coroutine
 * and flow tasks. ServerCleanupJob asks the repository's unregistrar to unregister the server,
 * then clears the server's session cache entry, string cache, preferences file, preferences cache
 * and notifications. The other functions are separate helpers. One locks input while a target
 * stops, one streams store data through a chain of flow stages, one gates a block, one wraps a
 * task in hooks, and one turns a worker's future into a suspending result.
 */
package unnamed

import android.app.NotificationManager
import android.content.Context
import androidx.work.CoroutineWorker
import com.raldevex.synapsectrl.data.server.Server
import java.util.concurrent.ExecutionException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

internal class ServerCleanupJob(
    private val repository: ServerRepository,
    private val server: Server,
    private val context: Context,
) {
    /**
     * Cleanup runs whatever unregister returns, so local data is gone even after a failed
     * unregister; only a FAILED result goes on to a further step on the main dispatcher.
     */
    suspend fun run() {
        val serverId = server.id
        val result = repository.unregistrar.unregister(serverId)
        cleanup(serverId, repository.session)
        if (result != UnregisterResult.FAILED) return
        withContext(Dispatchers.Main, DeferredStep(context, server, null, 4))
    }

    private suspend fun cleanup(serverId: String, sessionOwner: SynapseSession) {
        // The map is replaced by a filtered copy rather than changed in place, so the StateFlow
        // sees a new value; if the id was absent the copy is equal and collectors get no emission.
        sessionOwner.serverInfoCache.value = sessionOwner.serverInfoCache.value.toMutableMap().apply { remove(serverId) }.toMap()
        StringUtils.removeCachedServer(serverId)

        val appContext = repository.context
        // A failed file delete is swallowed so the cache and notification cleanup below still run.
        runCatching {
            ServerPrefs.file(appContext, serverId).delete()
        }
        ServerPrefs.cache.value = ServerPrefs.cache.value.toMutableMap().apply { remove(serverId) }.toMap()

        // Without a NotificationManager the function returns early, after all caches are already
        // cleared.
        val manager = appContext.getSystemService(NotificationManager::class.java) ?: return
        runCatching {
            // Only tags starting with the id plus a colon match: for id "a1", tag "a1:7" is
            // cancelled but "a10:7" is not; a null tag becomes empty and is skipped.
            manager.activeNotifications
                .filter { it.tag.orEmpty().startsWith("$serverId:") }
                .forEach { manager.cancel(it.tag, it.id) }
        }
    }
}

/**
 * The finally block runs even if stop throws or the coroutine is cancelled, and it waits on the
 * flag only while the target is still engaged.
 */
internal suspend fun holdInputWhileStopping(inputLocked: MutableStateFlow<Boolean>, target: InteractionTarget) {
    try {
        inputLocked.value = true
        target.stop(InputPriority.PreventUserInput)
    } finally {
        if (target.isEngaged()) {
            awaitFlag(inputLocked, TargetStep(target, null, 1))
        }
    }
}

internal suspend fun streamStoreData(store: PreferenceStore, collector: ValueCollector) {
    CoroutineSupport.checkActive(store.config.scope)
    val state = store.readState()
    // The current state is emitted once before the chain is built; a final state ends the stream
    // with nothing more to collect, and a read failure rethrows its stored error.
    when (state) {
        is DataState -> collector.emit(state.value)
        is UninitializedState -> error("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
        is ReadFailureState -> throw state.error
        is FinalState -> return
        is IntermediateState -> error("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
    }

    // Each stage takes the previous one as upstream, from the cache's state flow through the
    // predicate, the initial-state step and the wrapper, so only completionStage is collected.
    val startStage = FlowStage(1).apply {
        action = StoreStep(store, null, 1)
        upstream = store.cache.state as MutableStateFlow<*>
    }
    val predicateStage = FlowStage(4).apply {
        upstream = startStage
        action = StatePredicateStep(2, null, 1)
    }
    val startDataStage = FlowStage(3).apply {
        upstream = predicateStage
        action = DeferredStep(state, null, 3)
    }
    val wrappedStage = WrappedStage(0).apply {
        upstream = startDataStage
    }
    val completionStage = FlowStage(0).apply {
        upstream = wrappedStage
        action = StoreCompletionStep(store, null)
    }

    if (collector is ThrowingCollector) {
        throw collector.error
    }
    completionStage.collect(collector)
}

/**
 * If gate.await() throws or is cancelled, block never runs.
 */
internal suspend fun CoroutineScope.runAfterStart(gate: StartGate, block: suspend CoroutineScope.() -> Unit) {
    gate.await()
    block(this)
}

/**
 * The after-hook runs even when the before-hook or the task throws, so a failing before-hook skips
 * the task but not the after-hook.
 */
internal suspend fun runHosted(host: TaskHost, task: HostTask) {
    try {
        host.beforeHook?.run()
        task.execute(host)
    } finally {
        host.afterHook?.run()
    }
}

internal suspend fun runWork(worker: CoroutineWorker): Any? {
    var context = worker.f
    // The placeholder context is swapped for worker.e.b before the future starts.
    if (context == WorkerContexts.placeholder) {
        context = worker.e.b
    }
    val future = startFuture(contextWithJob(context, CoroutineSupport.newJob()), WorkerStep(worker, null, 0))
    val delegate = future.delegate

    // A finished future is read directly; an interrupt during the read is restored afterwards.
    if (delegate.isDone) {
        try {
            var interrupted = false
            try {
                while (true) {
                    try {
                        return delegate.get()
                    } catch (e: InterruptedException) {
                        interrupted = true
                    }
                }
            } finally {
                if (interrupted) {
                    Thread.currentThread().interrupt()
                }
            }
        } catch (e: ExecutionException) {
            // The task's own exception is rethrown instead of the ExecutionException wrapper.
            throw e.cause!!
        }
    }

    // An unfinished future suspends the caller; the relay, run inline as a listener, holds the
    // continuation, and cancellation hands the worker and future to CancelHandler.
    return suspendCancellableCoroutine<Any?> { continuation ->
        val relay = ResumeRelay(7).apply {
            this.future = future
            this.continuation = continuation
        }
        delegate.addListener(relay, InlineExecutor)
        continuation.invokeOnCancellation(CancelHandler(worker, future, 1))
    }
}
