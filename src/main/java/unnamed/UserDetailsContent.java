/*
 * Renders the detail rows for one user record inside a composable lambda: display name, creation
 * time, last-seen time, third-party identifiers, and, when present, user type and appservice id.
 * The caller sets user, context, locked and owner before invoke runs. Together, locked and the
 * user's deactivated flag decide whether the display-name and threepid rows get edit actions; both
 * actions are remembered and both capture owner. The badge icon is built once and kept in a static
 * field. Each branch opens and closes its own keyed group, so slot positions stay consistent
 * whichever branch is taken.
 */
package unnamed;

import android.content.Context;

import com.raldevex.synapsectrl.R;
import com.raldevex.synapsectrl.data.admin.AdminUser;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;

/**
 * All four fields are public and read on every invoke, so assigning new values before the next
 * composition changes what is rendered.
 */
public final class UserDetailsContent implements ComposableFunction3 {
    public AdminUser user;
    public Context context;
    public boolean locked;
    public ObservableState owner;

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Integer) changedArg).intValue();
        // The second argument is false only when bit 16 of changed is set and bit 1 is clear:
        // changed = 16 gives false, while 0 or 17 gives true.
        if (composer.shouldExecute(changed & 1, (changed & 17) != 16)) {
            long creationTs = this.user.creationTs;
            String displayname = this.user.displayname;
            boolean deactivated = this.user.deactivated;
            String displayNameLabel = StringResolver.stringResource(R.string.display_name, composer);
            // A blank name such as "  " is treated like null, so the row shows the not-set text
            // instead of whitespace.
            if (displayname == null || StringSlice.isBlank(displayname)) {
                displayname = null;
            }
            if (displayname == null) {
                displayname = ComposerHashing.groupedString(composer, 1571087379, R.string.not_set, composer, false);
            } else {
                // An empty group keeps this branch's group structure in step with the other
                // branch, which reads its string inside a group of its own.
                composer.startGroup(1571085984);
                composer.endGroup(false);
            }
            // The icon is cached in a static field and built only while that field is null; the
            // build result is stored back at the end of this block, so later calls reuse it.
            ComposeSlot compactIcon = VerificationEmojis.outlinedBadge;
            if (compactIcon == null) {
                VectorIconBuilder iconBuilder = new VectorIconBuilder("Outlined.Badge", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                int fillType = VectorDefaults.fillType;
                SolidFill fill = new SolidFill(ColorUtils.defaultColor);
                ArrayList arrayList = new ArrayList(32);
                // Each of the first two paths is a filled bar 4 wide and 1.5 tall running from x =
                // 14 to 18, the first at y = 12 and the second at y = 15.
                arrayList.add(new PathMoveTo(14.0f, 12.0f));
                arrayList.add(new PathRelativeHorizontalTo(4.0f));
                arrayList.add(new PathRelativeVerticalTo(1.5f));
                arrayList.add(new PathRelativeHorizontalTo(-4.0f));
                arrayList.add(PathClose.INSTANCE);
                VectorIconBuilder.addPath(iconBuilder, arrayList, 0, fill);
                SolidFill fill2 = new SolidFill(ColorUtils.defaultColor);
                ArrayList arrayList2 = new ArrayList(32);
                arrayList2.add(new PathMoveTo(14.0f, 15.0f));
                arrayList2.add(new PathRelativeHorizontalTo(4.0f));
                arrayList2.add(new PathRelativeVerticalTo(1.5f));
                arrayList2.add(new PathRelativeHorizontalTo(-4.0f));
                arrayList2.add(PathClose.INSTANCE);
                VectorIconBuilder.addPath(iconBuilder, arrayList2, 0, fill2);
                SolidFill fill3 = new SolidFill(ColorUtils.defaultColor);
                // One path holds three sub-paths: the outer badge outline with a tab at the top,
                // the small rectangle of that tab, and the inner card area below it.
                IconPathBuilder badgePath = new IconPathBuilder((byte) 1);
                badgePath.moveTo(20.0f, 7.0f);
                badgePath.horizontalLineToRelative(-5.0f);
                badgePath.verticalLineTo(4.0f);
                badgePath.curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f);
                badgePath.horizontalLineToRelative(-2.0f);
                badgePath.curveTo(9.9f, 2.0f, 9.0f, 2.9f, 9.0f, 4.0f);
                badgePath.verticalLineToRelative(3.0f);
                badgePath.horizontalLineTo(4.0f);
                badgePath.curveTo(2.9f, 7.0f, 2.0f, 7.9f, 2.0f, 9.0f);
                badgePath.verticalLineToRelative(11.0f);
                badgePath.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
                badgePath.horizontalLineToRelative(16.0f);
                badgePath.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                badgePath.verticalLineTo(9.0f);
                badgePath.curveTo(22.0f, 7.9f, 21.1f, 7.0f, 20.0f, 7.0f);
                badgePath.close();
                badgePath.moveTo(11.0f, 7.0f);
                badgePath.verticalLineTo(4.0f);
                badgePath.horizontalLineToRelative(2.0f);
                badgePath.verticalLineToRelative(3.0f);
                badgePath.verticalLineToRelative(2.0f);
                badgePath.horizontalLineToRelative(-2.0f);
                badgePath.verticalLineTo(7.0f);
                badgePath.close();
                badgePath.moveTo(20.0f, 20.0f);
                badgePath.horizontalLineTo(4.0f);
                badgePath.verticalLineTo(9.0f);
                badgePath.horizontalLineToRelative(5.0f);
                badgePath.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
                badgePath.horizontalLineToRelative(2.0f);
                badgePath.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                badgePath.horizontalLineToRelative(5.0f);
                badgePath.verticalLineTo(20.0f);
                badgePath.close();
                VectorIconBuilder.addPath(iconBuilder, badgePath.nodes, 0, fill3);
                SolidFill fill4 = new SolidFill(ColorUtils.defaultColor);
                ArrayList arrayList3 = new ArrayList(32);
                // A full circle of radius 1.5 centred at (9, 13.5): the pen moves to its left edge
                // at (7.5, 13.5), then draws two half arcs 3 units across and back.
                arrayList3.add(new PathMoveTo(9.0f, 13.5f));
                arrayList3.add(new PathRelativeMoveTo(-1.5f, 0.0f));
                arrayList3.add(new PathRelativeArcTo(1.5f, 1.5f, 0.0f, true, true, 3.0f, 0.0f));
                arrayList3.add(new PathRelativeArcTo(1.5f, 1.5f, 0.0f, true, true, -3.0f, 0.0f));
                VectorIconBuilder.addPath(iconBuilder, arrayList3, 0, fill4);
                SolidFill fill5 = new SolidFill(ColorUtils.defaultColor);
                // The shoulders shape under the circle spans x = 6 to 12 and closes along y = 18.
                IconPathBuilder personPath = ComposerHashing.startPath(11.08f, 16.18f);
                personPath.curveTo(10.44f, 15.9f, 9.74f, 15.75f, 9.0f, 15.75f);
                personPath.reflectiveCurveToRelative(-1.44f, 0.15f, -2.08f, 0.43f);
                personPath.curveTo(6.36f, 16.42f, 6.0f, 16.96f, 6.0f, 17.57f);
                personPath.verticalLineTo(18.0f);
                personPath.horizontalLineToRelative(6.0f);
                personPath.verticalLineToRelative(-0.43f);
                personPath.curveTo(12.0f, 16.96f, 11.64f, 16.42f, 11.08f, 16.18f);
                personPath.close();
                VectorIconBuilder.addPath(iconBuilder, personPath.nodes, 0, fill5);
                compactIcon = iconBuilder.build();
                VerificationEmojis.outlinedBadge = compactIcon;
            }
            // The row is editable only when the view is unlocked and the user is not deactivated.
            boolean editable = (this.locked || deactivated) ? false : true;
            ObservableState observableState = this.owner;
            EmptyValue empty = Empties.VALUE;
            Action editDisplayName;
            // The action is created only when the slot still holds the empty sentinel, so it keeps
            // the owner it captured on first creation even if owner is reassigned later.
            if (!this.locked && !deactivated) {
                composer.startGroup(1459300654);
                Object remembered = composer.rememberedValue();
                if (remembered == empty) {
                    StateHolderAction action = new StateHolderAction((byte) 29);
                    remembered = action;
                    action.state = observableState;
                    // Orders the write of state before the store into the remembered slot, so any
                    // reader of the remembered action sees state already set.
                    VarHandle.storeStoreFence();
                    composer.updateRememberedValue(remembered);
                }
                editDisplayName = (Action) remembered;
                composer.endGroup(false);
            } else {
                composer.startGroup(1459339434);
                composer.endGroup(false);
                // With no action, the row receives null, which matches editable being false.
                editDisplayName = null;
            }
            AnimationSpecs.detailRow(displayNameLabel, displayname, compactIcon, 0L, 0L, editable, editDisplayName, null, composer, 0, 152);
            // Timestamps below 1e11 are taken as seconds and converted to milliseconds.
            if (1 <= creationTs && creationTs < 100000000000L) {
                // A seconds value is scaled to milliseconds; for example, 1,700,000,000 becomes
                // 1,700,000,000,000. Values of 1e11 or more, zero and negatives are left
                // unchanged.
                creationTs *= 1000;
            }
            Context context = this.context;
            // A non-positive timestamp hides the created row. Both branches open a group that the
            // shared endGroup after the if closes.
            if (creationTs > 0) {
                composer.startGroup(1571098691);
                String createdLabel = StringResolver.stringResource(R.string.created, composer);
                AnimationSpecs.detailRow(createdLabel, Widgets.formatDateTime(context, creationTs), ComposeKeys.scheduleIcon(), 0L, 0L, false, null, null, composer, 0, 248);
            } else {
                composer.startGroup(1459526799);
            }
            composer.endGroup(false);
            String lastSeenLabel = StringResolver.stringResource(R.string.last_seen_title, composer);
            String lastSeenText = null;
            // A null, zero or negative last-seen value all lead to the never-seen text.
            Number number = this.user.lastSeenTs;
            if (number != null) {
                number = number.longValue() > 0 ? number : null;
                if (number != null) {
                    long lastSeen = number.longValue();
                    // The text is built as the relative time, a middle dot, then the absolute
                    // formatted time for the same value.
                    lastSeenText = FormatUtils.relativeTime(lastSeen) + " · " + Widgets.formatDateTime(context, lastSeen);
                }
            }
            if (lastSeenText == null) {
                lastSeenText = ComposerHashing.groupedString(composer, 1571109622, R.string.never_seen, composer, false);
            } else {
                composer.startGroup(1571106553);
                composer.endGroup(false);
            }
            AnimationSpecs.detailRow(lastSeenLabel, lastSeenText, ComposeKeys.scheduleIcon(), 0L, 0L, false, null, null, composer, 0, 248);
            String threepidsLabel = StringResolver.stringResource(R.string.threepids_title, composer);
            composer.startGroup(1571119270);
            // The formatter is remembered once at this position and passed to joinToString as the
            // per-item transform.
            Object formatter = composer.rememberedValue();
            if (formatter == empty) {
                formatter = new LockHolder((byte) 28);
                composer.updateRememberedValue(formatter);
            }
            // The threepids are joined one per line. A blank result, as an empty list gives, is
            // replaced by the none text.
            String threepidsText = CollectionUtils.joinToString(this.user.threepids, "\n", null, null, (kotlin.jvm.functions.Function1) formatter, 30);
            if (StringSlice.isBlank(threepidsText)) {
                threepidsText = StringResolver.stringResource(R.string.threepids_none, composer);
            }
            String threepidsValue = threepidsText;
            composer.endGroup(false);
            ComposeSlot threepidIcon = ContactIcons.threepidIcon();
            boolean threepidsEditable = (this.locked || deactivated) ? false : true;
            Action editThreepids = null;
            // This uses the same remember pattern as the display-name action, but here the group
            // is closed by the single endGroup after both branches.
            if (!this.locked && !deactivated) {
                composer.startGroup(1460316400);
                Object remembered2 = composer.rememberedValue();
                if (remembered2 == empty) {
                    StateHolderCallback callback = new StateHolderCallback((byte) 0);
                    remembered2 = callback;
                    callback.state = observableState;
                    VarHandle.storeStoreFence();
                    composer.updateRememberedValue(remembered2);
                }
                editThreepids = (Action) remembered2;
            } else {
                composer.startGroup(1460353258);
            }
            composer.endGroup(false);
            AnimationSpecs.detailRow(threepidsLabel, threepidsValue, threepidIcon, 0L, 0L, threepidsEditable, editThreepids, null, composer, 0, 152);
            String userType = this.user.userType;
            // The optional rows appear only for non-null values. The group keys of each pair
            // differ by one, so the two branches occupy distinct groups.
            if (userType == null) {
                composer.startGroup(1460422326);
            } else {
                composer.startGroup(1460422327);
                AnimationSpecs.detailRow(StringResolver.stringResource(R.string.user_type, composer), userType, null, 0L, 0L, false, null, null, composer, 0, 252);
            }
            composer.endGroup(false);
            String appserviceId = this.user.appserviceId;
            if (appserviceId == null) {
                composer.startGroup(1460518581);
            } else {
                composer.startGroup(1460518582);
                AnimationSpecs.detailRow(StringResolver.stringResource(R.string.appservice, composer), appserviceId, null, 0L, 0L, false, null, null, composer, 0, 252);
            }
            composer.endGroup(false);
        } else {
            // When execution is skipped, the composer jumps past this group and keeps whatever it
            // recorded on the previous run.
            composer.skipToGroupEnd();
        }
        return UnitResult.INSTANCE;
    }
}
