/*
 * Renders one of two composable bodies, chosen by the type byte, and reuses loosely typed fields
 * whose meaning depends on that type. Type 0 lists registration tokens. It shows a placeholder row
 * when the list is empty, then one TokenListItem per token with two remembered actions. Any other
 * type renders the actions for a user report: an open-user row when showDetails is set, and an
 * error-tinted delete row when the server is writable. Callers fill the public fields before
 * invoking, and each branch casts them to the types it expects, so a mismatch fails with
 * ClassCastException.
 */
package unnamed;

import android.content.Context;

import com.raldevex.synapsectrl.R;
import com.raldevex.synapsectrl.data.admin.RegistrationToken;
import com.raldevex.synapsectrl.data.admin.UserReport;
import com.raldevex.synapsectrl.data.server.Server;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import kotlin.Unit;

public final class ReportsAndTokensContent implements ComposableFunction3 {
    public final byte type;

    /**
     * For type 0 this holds an ArrayList of RegistrationToken; for any other type it holds the
     * ActionCallback given to the open-user action.
     */
    public Object items;
    /**
     * In type 0 it is passed to every token item; in other types it decides whether the open-user
     * row appears at all.
     */
    public boolean showDetails;
    /**
     * Type 0 uses it as a key for each token's summary action; for report content, null or
     * read-only hides the delete row.
     */
    public Server server;
    /**
     * Cast to Context in type 0 and to UserReport otherwise.
     */
    public Object context;
    /**
     * In type 0 this is a String compared on recomposition; otherwise it is an ObservableState
     * captured by the delete action.
     */
    public Object selectedToken;
    /**
     * Handed to the per-token state action and to both report actions when they are built.
     */
    public ObservableState tokenListener;

    public ReportsAndTokensContent(byte type) {
        this.type = type;
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        Unit unit = Unit.INSTANCE;
        // The change mask supplied by the composer; its low bits decide below whether the body
        // runs or is skipped.
        int intValue = (Integer) o2;
        switch (this.type) {
            case 0:
                ContentScope AnimatedContent = (ContentScope) o;
                Composer composer = (Composer) o1;
                AnimatedContent.getClass();
                // shouldExecute decides from the change mask whether this body must run; when it
                // declines, skipToGroupEnd keeps the content emitted last time.
                if (composer.shouldExecute(intValue & 1, (intValue & 0x11) != 16)) {
                    // Both branches open and close a replaceable group, so the group structure
                    // stays consistent whether or not the placeholder is shown, and later
                    // remembered slots line up between the two states.
                    if (((ArrayList) this.items).isEmpty()) {
                        composer.startReplaceGroup(630749137);
                        String toolTipText = StringResolver.stringResource(R.string.no_tokens, composer);
                        ImageVector icon = IconCache.vpnKeyOff;
                        // The vector is built only when the cache field is null, then stored there
                        // so later compositions reuse it.
                        if (icon == null) {
                            ImageVectorBuilder iconBuilder = new ImageVectorBuilder("Outlined.VpnKeyOff", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                            int fillType = VectorDefaults.defaultFillType;
                            SolidBrush fillBrush = new SolidBrush(ColorUtils.black);
                            PathBuilder pathBuilder = new PathBuilder((byte) 1);
                            pathBuilder.moveTo(2.81f, 2.81f);
                            pathBuilder.lineTo(1.39f, 4.22f);
                            pathBuilder.lineToRelative(2.59f, 2.59f);
                            pathBuilder.curveTo(2.2f, 7.85f, 1.0f, 9.79f, 1.0f, 12.0f);
                            pathBuilder.curveToRelative(0.0f, 3.31f, 2.69f, 6.0f, 6.0f, 6.0f);
                            pathBuilder.curveToRelative(2.22f, 0.0f, 4.15f, -1.21f, 5.19f, -3.0f);
                            pathBuilder.lineToRelative(7.59f, 7.61f);
                            pathBuilder.lineToRelative(1.41f, -1.41f);
                            pathBuilder.lineTo(2.81f, 2.81f);
                            pathBuilder.close();
                            pathBuilder.moveTo(7.0f, 16.0f);
                            pathBuilder.curveToRelative(-2.21f, 0.0f, -4.0f, -1.79f, -4.0f, -4.0f);
                            pathBuilder.curveToRelative(0.0f, -1.67f, 1.02f, -3.1f, 2.47f, -3.7f);
                            pathBuilder.lineToRelative(1.71f, 1.71f);
                            pathBuilder.curveTo(7.12f, 10.0f, 7.06f, 10.0f, 7.0f, 10.0f);
                            pathBuilder.curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
                            pathBuilder.reflectiveCurveToRelative(0.9f, 2.0f, 2.0f, 2.0f);
                            pathBuilder.reflectiveCurveToRelative(2.0f, -0.9f, 2.0f, -2.0f);
                            pathBuilder.curveToRelative(0.0f, -0.06f, 0.0f, -0.12f, -0.01f, -0.18f);
                            pathBuilder.lineToRelative(1.74f, 1.74f);
                            pathBuilder.curveTo(10.22f, 14.48f, 9.14f, 16.0f, 7.0f, 16.0f);
                            pathBuilder.close();
                            pathBuilder.moveTo(17.0f, 14.17f);
                            pathBuilder.verticalLineTo(13.0f);
                            pathBuilder.horizontalLineToRelative(-1.17f);
                            pathBuilder.lineTo(17.0f, 14.17f);
                            pathBuilder.close();
                            pathBuilder.moveTo(13.83f, 11.0f);
                            pathBuilder.horizontalLineTo(21.0f);
                            pathBuilder.verticalLineToRelative(2.0f);
                            pathBuilder.horizontalLineToRelative(-2.0f);
                            pathBuilder.verticalLineToRelative(3.0f);
                            pathBuilder.lineToRelative(2.0f, 2.0f);
                            pathBuilder.verticalLineToRelative(-3.0f);
                            pathBuilder.horizontalLineToRelative(2.0f);
                            pathBuilder.verticalLineTo(9.0f);
                            pathBuilder.horizontalLineTo(11.83f);
                            pathBuilder.lineTo(13.83f, 11.0f);
                            pathBuilder.close();
                            // The recorded path nodes become one path filled with a black brush,
                            // inside the 24 by 24 viewport declared for the builder.
                            ImageVectorBuilder.addPath(iconBuilder, pathBuilder.nodes, 0, fillBrush);
                            icon = iconBuilder.build();
                            IconCache.vpnKeyOff = icon;
                        }
                        ButtonComposableKt.actionRow(toolTipText, null, icon, 0L, 0L, false, null, null, composer, 0, 250);
                        composer.end(false);
                    } else {
                        composer.startReplaceGroup(-1921539234);
                        composer.end(false);
                    }
                    // The loop runs after the placeholder check, so an empty list emits only the
                    // placeholder row and no items.
                    ArrayList arrayList = (ArrayList) this.items;
                    int size = arrayList.size();
                    for (int index = 0; index < size; index++) {
                        RegistrationToken registrationToken = (RegistrationToken) arrayList.get(index);
                        Server server = this.server;
                        Context context = (Context) this.context;
                        String selectedToken = (String) this.selectedToken;
                        // A change in any of server, context, selectedToken or the token rebuilds
                        // the summary action; otherwise the remembered instance is reused, so the
                        // item receives the same action object across recompositions.
                        boolean changedInstance = composer.changedInstance(server) | composer.changedInstance(context) | composer.changed(selectedToken) | composer.changedInstance(registrationToken);
                        // Remembered slots are consumed in call order, so every iteration must
                        // read them the same number of times on each composition.
                        Object nextSlot = composer.rememberedValue();
                        if (changedInstance || nextSlot == ComposerCompanion.empty) {
                            ServerSummary composableLambda = new ServerSummary((byte) 3);
                            nextSlot = composableLambda;
                            composableLambda.token = registrationToken;
                            composableLambda.server = server;
                            composableLambda.context = context;
                            composableLambda.selectedToken = selectedToken;
                            // Orders the lambda's field writes before the lambda is stored in the
                            // slot table.
                            VarHandle.storeStoreFence();
                            composer.updateRememberedValue(composableLambda);
                        }
                        Action composableLambda2 = (Action) nextSlot;
                        // Keyed only on the token, so tokenListener is read once when the action
                        // is created and is not rechecked afterwards.
                        boolean changedInstance2 = composer.changedInstance(registrationToken);
                        Object nextSlot2 = composer.rememberedValue();
                        if (changedInstance2 || nextSlot2 == ComposerCompanion.empty) {
                            TokenStateAction composableLambda3 = new TokenStateAction((byte) 1);
                            nextSlot2 = composableLambda3;
                            composableLambda3.token = registrationToken;
                            composableLambda3.state = this.tokenListener;
                            VarHandle.storeStoreFence();
                            composer.updateRememberedValue(composableLambda3);
                        }
                        SynapseUiUtils.TokenListItem(registrationToken, this.showDetails, composableLambda2, (Action) nextSlot2, composer, 0);
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            default:
                ContentScope AnimatedContent2 = (ContentScope) o;
                Composer composer2 = (Composer) o1;
                AnimatedContent2.getClass();
                if (composer2.shouldExecute(intValue & 1, (intValue & 0x11) != 16)) {
                    // The open-user row appears only when showDetails is set; otherwise an empty
                    // group takes its place.
                    boolean z = this.showDetails;
                    if (z) {
                        composer2.startReplaceGroup(-175532265);
                        String heading = StringResolver.stringResource(R.string.open_user, composer2);
                        String hint = StringResolver.stringResource(R.string.open_user_subtitle, composer2);
                        ActionCallback actionCallback = (ActionCallback) this.items;
                        UserReport userReport = (UserReport) this.context;
                        // Rebuilt when the callback or the report instance changes; tokenListener
                        // is captured only when the action is first built.
                        boolean changed = composer2.changedInstance(actionCallback) | composer2.changedInstance(userReport);
                        Object nextSlot3 = composer2.rememberedValue();
                        if (changed || nextSlot3 == ComposerCompanion.empty) {
                            SwitchTask composableLambda4 = new SwitchTask((byte) 10);
                            nextSlot3 = composableLambda4;
                            composableLambda4.value1 = actionCallback;
                            composableLambda4.value2 = userReport;
                            composableLambda4.value3 = this.tokenListener;
                            VarHandle.storeStoreFence();
                            composer2.updateRememberedValue(composableLambda4);
                        }
                        Action action = (Action) nextSlot3;
                        ButtonComposableKt.actionRow(heading, hint, null, 0L, 0L, true, action, null, composer2, 196608, 156);
                    } else {
                        // The empty group lets both branches share the single end call below,
                        // which keeps group starts and ends balanced.
                        composer2.startReplaceGroup(-1146358976);
                    }
                    composer2.end(false);
                    Server server2 = this.server;
                    // A missing server is treated like a read-only one, so the delete row shows
                    // only for a known, writable server.
                    if (server2 != null && !server2.readOnly) {
                        composer2.startReplaceGroup(-175524930);
                        String heading2 = StringResolver.stringResource(R.string.delete_report, composer2);
                        String hint2 = StringResolver.stringResource(R.string.delete_report_subtitle, composer2);
                        UserReport userReport2 = (UserReport) this.context;
                        // Reads the current theme from the composition so the delete row can be
                        // tinted with its error color.
                        Theme theme = (Theme) composer2.consume(ThemeLocal.theme);
                        // Keyed only on the report instance; tokenListener and the selectedToken
                        // state are captured when the action is first created.
                        boolean changedInstance3 = composer2.changedInstance(userReport2);
                        Object nextSlot4 = composer2.rememberedValue();
                        if (changedInstance3 || nextSlot4 == ComposerCompanion.empty) {
                            SwitchTask composableLambda5 = new SwitchTask((byte) 11);
                            nextSlot4 = composableLambda5;
                            composableLambda5.value1 = userReport2;
                            composableLambda5.value2 = this.tokenListener;
                            // In this branch selectedToken must hold an ObservableState, not the
                            // String that the token list uses.
                            composableLambda5.value3 = (ObservableState) this.selectedToken;
                            VarHandle.storeStoreFence();
                            composer2.updateRememberedValue(composableLambda5);
                        }
                        Action action2 = (Action) nextSlot4;
                        long errorColor = theme.error;
                        ButtonComposableKt.actionRow(heading2, hint2, null, 0L, errorColor, false, action2, null, composer2, 0, 172);
                    } else {
                        composer2.startReplaceGroup(-1146124864);
                    }
                    composer2.end(false);
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
        }
    }
}
