/*
 * Entry points from real Compose into the first commit's decompiled screens, which run on a
 * wrapped Composer: CreateUserScreen is the create-user screen (CreateAdminScreenKt) for
 * CreateUserRoute. After creating a user it calls LocalActionCallback's callback with the user's
 * UserRoute. ReportScreen is the event report screen (EventReportScreen.EventReportContent) for
 * ReportRoute.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer

@Composable
fun CreateUserScreen() {
    CreateAdminScreenKt.CreateAdminScreen(0, Composer(currentComposer))
}

@Composable
fun ReportScreen(reportId: Long) {
    EventReportScreen.EventReportContent(reportId, Composer(currentComposer), 0)
}
