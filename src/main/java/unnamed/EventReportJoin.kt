/*
 * The Compose join for the event report screen (EventReportScreen.EventReportContent): the
 * library-looking names it calls (string resources, layout policies, modifiers, the surface, the
 * message host, the confirm dialog, its composition locals) handed to the real Compose, the
 * report's load (UiHelpers.loadReport over a ReportLoader) and the bodies of its cards.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedCard
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.raldevex.synapsectrl.R
import com.raldevex.synapsectrl.data.admin.AdminApi
import com.raldevex.synapsectrl.data.admin.EventReport
import com.raldevex.synapsectrl.data.api.SynapseApi
import com.raldevex.synapsectrl.ui.nav.ReportsRoute
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

object StringResources {
    @JvmStatic fun getString(id: Int, composer: Composer): String = composer.read { stringResource(id) }
    @JvmStatic fun format(id: Int, args: Array<Any>, composer: Composer): String = composer.read { stringResource(id, *args) }
}

object Modifiers {
    @JvmStatic fun applyLayout(composer: Composer, modifier: Any?): ScreenModifier = AdminComposables.materialize(composer, modifier)
}

object LayoutUtils {
    @JvmStatic fun verticalScroll(modifier: Any?, state: androidx.compose.foundation.ScrollState, enabled: Boolean) =
        Launchers.verticalScroll(modifier, state, enabled)
    @JvmStatic fun rememberScrollState(composer: Composer) = Launchers.rememberScrollState(composer)
}

object CommonUtils {
    /** The content sits inside the screen already inset by the root, so the modifier stays as is. */
    @JvmStatic fun insetsPadding(modifier: Any?) = UiModifier(modifier.mod)
}

class VerticalArrangement(arrangement: Arrangement.Vertical) : LibraryValue(arrangement)

class BoxAlignment(alignment: Alignment) : LibraryValue(alignment)

/** The snackbar host of a message sink. */
class MessageHostState(private val sink: MessageSink) {
    val host: SnackbarHostState get() = sink.state.host
}

/** align in the screen's box: fill it, then place the content at the alignment. */
class AlignScope private constructor() {
    fun align(modifier: Any?, alignment: BoxAlignment) =
        UiModifier(modifier.mod.fillMaxSize().wrapContentSize(alignment.real as Alignment))

    companion object {
        @JvmField val INSTANCE = AlignScope()
    }
}

object MessageHost {
    @JvmStatic fun show(state: MessageHostState, modifier: Any?, snackbar: Any?, composer: Composer, changed: Int) = composer.emit {
        SnackbarHost(state.host, modifier.mod)
    }
}

object Surfaces {
    /** An outlined card around content; shape, colours and border are left at their defaults. */
    @JvmStatic fun surface(modifier: Any?, shape: Any?, color: Long, contentColor: Any?, border: Any?, content: Any, composer: Composer, changed: Int, defaults: Int) =
        composer.emit { OutlinedCard(modifier.mod) { Slot(content) } }
}

class LocalValue(@JvmField val real: ProvidableCompositionLocal<Any?>)

object Locals {
    @JvmStatic fun create(default: Function0<Any?>) = LocalValue(compositionLocalOf { default() })
}

object AndroidLocals {
    @JvmField val localContext: Any = LocalContext.CURRENT
}

object ActionLocals {
    @JvmField val localActionCallback: Any = LocalActionCallback.CURRENT
}

/** The report's load, run again when the report id, the reload counter or the server changes. */
object ReportLoading {
    @JvmStatic fun loadReport(id: Long?, page: Int?, serverId: String?, loader: Function2<Any?, Any?, Any?>, composer: Composer) = composer.emit {
        LaunchedEffect(id, page, serverId) {
            suspendCoroutineUninterceptedOrReturn<Any?> { continuation -> loader.invoke(this, continuation) }
        }
    }
}

/**
 * ReportLoader: the event report screen's load. With a session, it clears the error and reads the
 * report (AdminApi.getEventReport) into reportState; a failure goes to errorState.
 */
class ReportLoader(
    private val reportId: Long,
    private val sessionState: ObservableState,
    private val reportState: ObservableState,
    private val errorState: ObservableState,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : Function2<Any?, Any?, Any?> {
    private suspend fun load() {
        val session = sessionState.value as ServerSession? ?: return
        errorState.value = null
        try {
            reportState.value = AdminApi.getEventReport(session.api, reportId)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            errorState.value = e
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? =
        (suspend { load() }).startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
}

/** What the report screen's cards show, and its delete. */
object ReportCards {
    @JvmStatic fun report(report: EventReport, composer: Composer) = composer.emit {
        Column {
            Field(stringResource(R.string.report_reason), report.reason ?: stringResource(R.string.report_no_reason))
            Field(stringResource(R.string.reported_by), report.userId ?: "")
            Field(stringResource(R.string.report_received), TextCompose.formatDateTime(androidx.compose.ui.platform.LocalContext.current, report.receivedTs))
            report.score?.let { Field(stringResource(R.string.report_score), it.toString()) }
        }
    }

    /** The event's type and body; without a body, the whole event json. */
    @JvmStatic fun body(type: String?, body: String?, event: Any?, composer: Composer) = composer.emit {
        Column(Modifier.padding(16.dp)) {
            type?.let { Text(it, style = MaterialTheme.typography.labelMedium, color = MaterialTheme.colorScheme.primary) }
            Text(body ?: event?.toString() ?: "", style = CodeTextStyle)
        }
    }

    @JvmStatic fun deleteRow(showDialog: ObservableState, composer: Composer) = composer.emit {
        ListItem(
            headlineContent = { Text(stringResource(R.string.delete_report), color = MaterialTheme.colorScheme.error) },
            supportingContent = { Text(stringResource(R.string.delete_report_subtitle)) },
            modifier = Modifier.clickable { showDialog.value = true },
        )
    }

    /** Deletes the report; on success shows report_deleted and goes back to the list. */
    @JvmStatic fun delete(sink: MessageSink, api: SynapseApi, reportId: Long, navigate: ActionCallback) {
        sink.scope.launch {
            try {
                AdminApi.deleteEventReport(api, reportId)
                sink.show(sink.context.getString(R.string.report_deleted))
                navigate.invoke(ReportsRoute.INSTANCE)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                sink.show(ErrorTexts.describe(sink.context, e, ""))
            }
        }
    }

    @androidx.compose.runtime.Composable
    private fun Field(label: String, value: String) {
        ListItem(
            headlineContent = { Text(value) },
            overlineContent = if (label.isEmpty()) null else { { Text(label) } },
        )
    }
}

/** A confirm dialog: title, body, the confirm button's label; dismiss and confirm actions. */
object ConfirmDialogs {
    @JvmStatic fun confirm(title: String, body: String, confirmLabel: String, onDismiss: Action, onConfirm: Action, flag: Boolean, composer: Composer) = composer.emit {
        AlertDialog(
            onDismissRequest = { onDismiss.invoke() },
            title = { Text(title) },
            text = { Text(body) },
            confirmButton = {
                TextButton(onClick = { onConfirm.invoke() }) { Text(confirmLabel, color = MaterialTheme.colorScheme.error) }
            },
            dismissButton = { TextButton(onClick = { onDismiss.invoke() }) { Text(stringResource(android.R.string.cancel)) } },
        )
    }
}
