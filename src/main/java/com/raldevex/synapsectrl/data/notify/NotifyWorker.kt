/*
 * Runs as a background coroutine job that checks every configured server and turns the results
 * into system notifications. It reads the notify config first and stops early unless notifications
 * are enabled or the run is forced. For each server that is not excluded, it loads that server's
 * saved check state on the IO dispatcher, runs the checker with an API client built for that
 * server, and cancels notifications for resolved tags. It then posts one notification per alert on
 * a channel chosen by severity and saves the new state. Each notification is keyed by its alert
 * tag and the tag's hash, so cancelling or reposting the same tag hits the same entry.
 */
package com.raldevex.synapsectrl.data.notify

import android.Manifest
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.os.Process
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.raldevex.synapsectrl.MainActivity
import com.raldevex.synapsectrl.R
import com.raldevex.synapsectrl.data.api.SynapseApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import unnamed.AlertSeverity
import unnamed.Injector
import unnamed.NetworkRequestHolder
import unnamed.ServerChecker
import unnamed.WorkConstraints
import unnamed.container

class NotifyWorker(
    context: Context,
    parameters: WorkerParameters
) : CoroutineWorker(context, parameters) {

    override suspend fun doWork(): Result {
        val ctx = applicationContext
        val app = ctx.container
        val cfg = app.notifications.map(Injector.forContext(ctx).dataSource.data.first())

        // A missing or non-Boolean "force" value counts as false, so only an explicit true
        // overrides a disabled config.
        val isForced = inputData.keyValueMap["force"] as? Boolean ?: false
        if (!cfg.enabled && !isForced) return Result.success()

        // The server list is read once, and the whole loop works on this snapshot.
        val servers = app.serverRepository.serverState.value
        val checker = ServerChecker(ctx, app.healthStore)
        val mgr = NotificationManagerCompat.from(ctx)

        for (s in servers) {
            if (app.serverRepository.isOffline(s.id)) continue

            // The loaded state goes into the check and is replaced at the end only when the check
            // produced a result.
            val state = withContext(Dispatchers.IO, LoadCheckStateBlock(s.id, ctx))
            // A failing check skips this server without touching its notifications or stored state
            val result = runCatching {
                val repository = app.serverRepository
                val api = SynapseApi(s, app.httpClient, repository.serverInfo(s.id))
                // The last argument is true only when more than one server exists, for example
                // false with a single configured server.
                checker.check(s, api, cfg, state, servers.size > 1)
            }.getOrNull() ?: continue
            // The tag and hashCode pair matches the one used by notify below, so this removes
            // exactly the entry an earlier run posted for that tag.
            for (tag in result.resolvedTags) mgr.cancel(tag, tag.hashCode())

            for (alert in result.alerts) {
                // The when is exhaustive over the three severities, so every alert gets one of
                // three channel ids.
                val channel = when (alert.severity) {
                    AlertSeverity.CRITICAL -> "critical"
                    AlertSeverity.WARNING  -> "warnings"
                    AlertSeverity.INFO     -> "info"
                }

                // A denied permission drops only this alert, and the loop still reaches the state
                // save for this server.
                if (ctx.checkPermission(Manifest.permission.POST_NOTIFICATIONS, Process.myPid(), Process.myUid()) != PERMISSION_GRANTED) {
                    continue
                }
                if (!mgr.areNotificationsEnabled()) {
                    continue
                }

                val openIntent = Intent(ctx, MainActivity::class.java)
                    .apply { flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP }

                // Using the tag hash as the request code gives each tag its own PendingIntent, and
                // FLAG_UPDATE_CURRENT reuses it for a repeated tag.
                val pending = PendingIntent.getActivity(ctx, alert.tag.hashCode(), openIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

                // Shown on the lock screen instead of the alert details
                val publicVersion = NotificationCompat.Builder(ctx, channel)
                    .setSmallIcon(R.drawable.ic_notification)
                    .setColor(ctx.getColor(R.color.notification_accent))
                    .setContentTitle(ctx.getString(R.string.app_name))
                    .setContentText(ctx.getString(R.string.nt_public_text))
                    .build()

                val builder = NotificationCompat.Builder(ctx, channel)
                    .setSmallIcon(R.drawable.ic_notification)
                    .setColor(ctx.getColor(R.color.notification_accent))
                    .setPublicVersion(publicVersion)
                    .setContentTitle(alert.title)
                    .setContentText(alert.message)
                    .setStyle(NotificationCompat.BigTextStyle().bigText(alert.message))
                    .setContentIntent(pending)
                    .setAutoCancel(true)
                    .setCategory(if (alert.severity == AlertSeverity.CRITICAL) NotificationCompat.CATEGORY_ERROR else NotificationCompat.CATEGORY_STATUS)
                    .setPriority(when (alert.severity) {
                        AlertSeverity.CRITICAL -> NotificationCompat.PRIORITY_HIGH
                        AlertSeverity.WARNING  -> NotificationCompat.PRIORITY_DEFAULT
                        AlertSeverity.INFO     -> NotificationCompat.PRIORITY_LOW
                    })

                val notification = builder.build()
                // notify can still throw even after both checks above pass.
                try {
                    mgr.notify(alert.tag, alert.tag.hashCode(), notification)
                } catch (e: SecurityException) {
                    // The notification permission can be revoked while the worker runs
                }
            }

            // The state is saved even when some alerts could not be shown.
            withContext(Dispatchers.IO, SaveCheckStateBlock(s.id, result.state, ctx))
        }

        // The job reports success even if every server check failed.
        return Result.success()
    }

    companion object {
        val defaultConfig = WorkConstraints(
            NetworkRequestHolder(null),
            2,
            false,
            false,
            false,
            false,
            -1L,
            -1L,
            LinkedHashSet<Nothing>().toSet(),
        )
    }
}
