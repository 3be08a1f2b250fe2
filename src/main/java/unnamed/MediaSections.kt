/*
 * The Media tab's own parts that MediaStatsScreen hands its sections: a titled section with an
 * optional footer (AnimationSpecs.Section), content lambdas run with the composer wrapper they
 * cast to (composableLambda), and the local media (LocalMediaLambda 2) and quarantine
 * (QuarantineLambda 1) sections. Both raise a request in the shared state the shell acts on:
 * LocalPurgeRequest (after a confirm) or a QuarantineRequest.
 */
@file:JvmName("ComposeHelpersKt")
@file:JvmMultifileClass

package unnamed

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.raldevex.synapsectrl.R
import androidx.compose.runtime.Composer as RealComposer

fun withPaddingSymmetric(modifier: Any?, horizontal: Float, vertical: Float) = ScreenModifier(paddingSymmetric(modifier, horizontal, vertical))

/** A section's content as Slot runs it: the body gets the wrapper its casts expect. */
@Suppress("UNCHECKED_CAST")
private class SectionBody(private val body: Any) : (RealComposer, Int) -> Any? {
    override fun invoke(composer: RealComposer, changed: Int): Any? =
        (body as (Any?, Any?, Any?) -> Any?).invoke(null, if (body is ContentLambda) UiTreeBuilder(composer) else ComposerImpl(composer), 0)
}

@Suppress("UNUSED_PARAMETER")
fun composableLambda(key: Int, body: Any, composer: Composer): Any = SectionBody(body)

/** The local purge request the local media section raises; the shell confirms it. */
object LocalPurgeRequest

/** Quarantine (true) or release (false) one file by its mxc URI or id. */
class QuarantineRequest(@JvmField val mediaId: String, @JvmField val quarantine: Boolean)

object MediaSections {
    /** A titled group of rows with an optional footer. */
    @JvmStatic
    fun section(composer: Composer, title: String, footer: String?, content: Any) = composer.emit {
        Column(Modifier.fillMaxWidth().padding(top = 8.dp)) {
            Text(title, Modifier.padding(horizontal = 16.dp, vertical = 8.dp), style = MaterialTheme.typography.titleSmall,
                color = MaterialTheme.colorScheme.primary)
            Slot(content)
            if (footer != null) {
                Text(footer, Modifier.padding(horizontal = 16.dp, vertical = 4.dp), style = MaterialTheme.typography.bodySmall,
                    color = MaterialTheme.colorScheme.onSurfaceVariant)
            }
        }
    }
}

/**
 * Kind 2: the local purge's choices (age in localAction, size in onLocalClick, keep profile
 * pictures in onDelete) and its row, which raises LocalPurgeRequest in quarantineAction.
 * messageSink, onMove and onRescan (the shell's snackbar, loading flag and reload) are carried,
 * not read.
 */
class LocalMediaLambda(@JvmField val kind: Byte) : ComposableFunction3 {
    @JvmField var localAction: ObservableState? = null
    @JvmField var messageSink: MessageSink? = null
    @JvmField var context: Context? = null
    @JvmField var onLocalClick: ObservableState? = null
    @JvmField var onDelete: ObservableState? = null
    @JvmField var onMove: ObservableState? = null
    @JvmField var onRescan: ObservableState? = null
    @JvmField var quarantineAction: ObservableState? = null

    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any {
        check(kind == 2.toByte()) { "LocalMediaLambda kind $kind" }
        val c = composer as Composer
        c.emit { LocalMediaRows(context!!, localAction!!, onLocalClick!!, onDelete!!, quarantineAction!!) }
        return kotlin.Unit
    }
}

/** Kind 1: one file by its mxc URI or id, and the buttons that raise a QuarantineRequest. */
class QuarantineLambda(@JvmField val kind: Byte) : ComposableFunction3 {
    @JvmField var quarantineAction: ObservableState? = null

    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any {
        check(kind == 1.toByte()) { "QuarantineLambda kind $kind" }
        val c = composer as Composer
        c.emit {
            val mediaId = remember { ObservableState.of(mutableStateOf("")) }
            QuarantineRows(mediaId) { quarantineAction!!.value = QuarantineRequest(mediaId.value as String, it) }
        }
        return kotlin.Unit
    }
}

/** The local purge's choices (age, size, keep profile pictures) and its row. */
@Composable
fun LocalMediaRows(context: Context, days: ObservableState, size: ObservableState, keepProfiles: ObservableState, request: ObservableState) {
    val composer = UiTreeBuilder(currentComposer)
    val dayOptions = listOf(7, 30, 90, 180, 365).map { FilterOption(it, context.resources.getQuantityString(R.plurals.days, it, it)) }
    SettingsRows.dropdownRow(stringResource(R.string.not_used_for), dayOptions, (days.value as Number).toInt(), null, { days.value = it }, composer, 0, 0)
    val sizeOptions = listOf(0L, 1_000_000L, 10_000_000L, 100_000_000L)
        .map { FilterOption(it, if (it == 0L) context.getString(R.string.any_size) else formatFileSize(context, it)) }
    SettingsRows.dropdownRow(stringResource(R.string.larger_than), sizeOptions, size.value, null, { size.value = it }, composer, 0, 0)
    SettingsRows.switchRow(stringResource(R.string.keep_profiles), null, keepProfiles.value == true, null, { keepProfiles.value = it }, composer, 0, 0)
    SettingsRows.actionRow(stringResource(R.string.purge_local), stringResource(R.string.purge_local_subtitle), null, 0L, 0L, false,
        { request.value = LocalPurgeRequest }, null, composer, 0, 0)
}

/** One file by its mxc URI or id, and the buttons that quarantine it or release it. */
@Composable
fun QuarantineRows(mediaId: ObservableState, onQuarantine: (Boolean) -> Unit) {
    val typed = mediaId.value as String
    OutlinedTextField(
        value = typed,
        onValueChange = { mediaId.value = it.trim() },
        label = { Text(stringResource(R.string.media_id)) },
        singleLine = true,
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
    )
    Row(Modifier.fillMaxWidth().padding(horizontal = 8.dp), horizontalArrangement = Arrangement.End) {
        TextButton(onClick = { onQuarantine(false) }, enabled = typed.isNotEmpty()) { Text(stringResource(R.string.unquarantine)) }
        TextButton(onClick = { onQuarantine(true) }, enabled = typed.isNotEmpty()) { Text(stringResource(R.string.quarantine)) }
    }
}
