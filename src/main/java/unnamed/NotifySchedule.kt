/*
 * The background check's scheduling: BackgroundChecks (in the root) follows the stored ConfigState
 * through ForwardingSuspendFunction kind 1, which hands (enabled, interval) to NotifySchedule: a
 * periodic NotifyWorker at that interval while polling is on, none while it is off. Turning polling
 * on asks for POST_NOTIFICATIONS. Also what ForwardingSuspendFunction's other kinds name.
 */
package unnamed

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.ContextCompat
import androidx.datastore.preferences.core.Preferences
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import com.raldevex.synapsectrl.data.notify.NotifyWorker
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.distinctUntilChangedBy

@Composable
fun BackgroundChecks(app: AppConfig) {
    val context = LocalContext.current
    val config by app.notifications.configFlow!!.collectAsState()
    val permission = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) {}
    LaunchedEffect(config.enabled) {
        if (config.enabled && Build.VERSION.SDK_INT >= 33 &&
            ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED
        ) permission.launch(Manifest.permission.POST_NOTIFICATIONS)
    }
    LaunchedEffect(Unit) {
        val forward = ForwardingSuspendFunction(1).apply { delegate = NotifySchedule(context.applicationContext) }
        app.notifications.configFlow!!.distinctUntilChangedBy { it.enabled to it.intervalMinutes }.collect { forward.invoke(it) }
    }
}

/** Receives FilterOption(enabled, interval in minutes). */
class NotifySchedule(private val context: Context) : SuspendFunction {
    override suspend fun invoke(value: Any?) {
        val option = value as FilterOption
        val work = WorkManager.getInstance(context)
        if (option.key != true) {
            work.cancelUniqueWork(WORK_NAME)
            return
        }
        val request = PeriodicWorkRequestBuilder<NotifyWorker>((option.label as Int).toLong(), TimeUnit.MINUTES)
            .setConstraints(NotifyWorker.defaultConfig.real)
            .build()
        work.enqueueUniquePeriodicWork(WORK_NAME, ExistingPeriodicWorkPolicy.UPDATE, request)
    }

    companion object {
        const val WORK_NAME = "notify"
    }
}

/** WorkManager's Constraints as NotifyWorker builds them; the network type counts from 1 (2: connected). */
class WorkConstraints(
    request: NetworkRequestHolder, networkType: Int, charging: Boolean, idle: Boolean, batteryNotLow: Boolean, storageNotLow: Boolean,
    triggerDelay: Long, triggerMaxDelay: Long, triggers: Set<Nothing>,
) {
    @JvmField val real: Constraints = Constraints.Builder()
        .setRequiredNetworkType(NetworkType.entries[networkType - 1])
        .setRequiresCharging(charging)
        .setRequiresBatteryNotLow(batteryNotLow)
        .setRequiresStorageNotLow(storageNotLow)
        .build()
}

class NetworkRequestHolder(@JvmField val request: Any?)

fun interface SuspendFunction {
    suspend fun invoke(value: Any?)
}

/** DataStore read states (ResultBase): the data (Success), a failed read (FailedResult) or none yet. */
class Success(@JvmField val value: Any?) : ResultBase(0)
class Absent : ResultBase(0)
class Initial : ResultBase(0)
class Waiting : ResultBase(0)

typealias PreferenceSnapshot = Preferences

object ConfigMapper {
    fun map(prefs: Preferences) = ConfigState.from(prefs, ConfigState())
}
