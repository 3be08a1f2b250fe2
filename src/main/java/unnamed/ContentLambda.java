/*
 * Renders one of nine admin-screen content blocks into a UiTreeBuilder, choosing the block by a
 * byte tag and reading that block's inputs from three untyped slots. Callers construct the object
 * with the tag, fill value1 to value3, and then invoke is called with the builder and a
 * change-flags integer. Every branch has the same shape: test shouldRun, emit rows through
 * AnimationSpecs and TextComposable, wrap conditional parts in balanced startGroup/endGroup pairs,
 * and keep click handlers in remembered slots so later passes reuse them. Three vector icons are
 * built on first use and stored in static fields that all instances share.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;

import com.raldevex.synapsectrl.R;
import com.raldevex.synapsectrl.data.admin.BlockStatus;
import com.raldevex.synapsectrl.data.admin.EventReport;
import com.raldevex.synapsectrl.data.admin.MediaStats;
import com.raldevex.synapsectrl.data.admin.UserMediaStat;
import com.raldevex.synapsectrl.data.server.Server;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * Holds the captured values of one of several composable content blocks;
 * {@code variant} selects which block is drawn.
 */
public final class ContentLambda implements ThreeArgFunction {
    /**
     * Inputs for the selected block. Their types depend on variant and are cast inside invoke, so
     * a slot holding the wrong type fails with ClassCastException at its cast. For example,
     * variant 1 expects MediaStats, Context and ActionCallback in slots 1 to 3, while variant 3
     * expects LoadState, TaskScope and AppConfig.
     */
    public Object value1;
    public Object value2;
    public Object value3;
    /**
     * Fixed at construction. Values 0 to 7 select the matching case, and every other value,
     * including negatives, falls through to the default server-settings block.
     */
    public final byte variant;

    /**
     * Only the tag is set here, so value1 to value3 stay null until the caller assigns them. Most
     * branches dereference their slots at once; only detail in variant 0, state in variant 3 and
     * members in variant 5 are checked for null. The slots must therefore be filled before invoke
     * runs.
     */
    public ContentLambda(byte variant) {
        this.variant = variant;
    }

    /**
     * scope is never read. composerObject must be a UiTreeBuilder and changedFlags a boxed
     * Integer. Every branch returns the same UnitResult.INSTANCE, so the return value carries no
     * data; all the work lies in the calls made on the builder.
     */
    @Override
    public final Object invoke(Object scope, Object composerObject, Object changedFlags) {
        byte variant = this.variant;
        // Each handler cache below compares its readRemembered result with this object by
        // identity. A match means nothing is stored yet, so a new handler is created and written
        // back.
        EmptyValue empty = Empties.empty;
        UnitResult unit = UnitResult.INSTANCE;
        switch (variant) {
            case 0:
                {
                    // Variant 0: title and message are always drawn, while detail is optional and
                    // adds a third line only when it is non-null.
                    String title = (String) this.value1;
                    String message = (String) this.value2;
                    String detail = (String) this.value3;
                    UiTreeBuilder composer = (UiTreeBuilder) composerObject;
                    int flags = (Integer) changedFlags;
                    // shouldRun receives the low flag bit and whether the 0x11-masked flags differ
                    // from 16. For flags 16 the arguments are 0 and false, because 16 & 0x11 is
                    // 16; for flags 17 they are 1 and true. When it returns false, the branch
                    // calls skipGroup and emits nothing. Every case below repeats this same test.
                    if (composer.shouldRun(flags & 1, (flags & 0x11) != 16)) {
                        ButtonComposables.label(title, null, 0L, composer, 0, 6);
                        TextComposable.text(message, null, 0L, 0L, null, null, 0L, null, 0L, 2, false, 1, 0,
                                Palette.defaultStyle, composer, 0, 24960, 110590);
                        if (detail != null) {
                            // Both branches open a group with a distinct key and share the
                            // endGroup after them, so the builder sees exactly one group here
                            // whether or not detail exists. Emitting output in one branch without
                            // keeping this pairing would leave the groups unbalanced.
                            composer.startGroup(971478712);
                            // The detail line takes its text style from the ContentColorSet local
                            // and its color from the theme's mutedColor, which sets it apart from
                            // the message above.
                            FontStyleSpec style = ((ContentColorSet) composer.readLocal(ContentColorLocal.local)).labelStyle;
                            int stability = ThemeAccess.stability;
                            TextComposable.text(detail, null, ThemeAccess.colors(composer).mutedColor, 0L, null, null, 0L,
                                    null, 0L, 2, false, 1, 0, style, composer, 0, 24960, 110586);
                        } else {
                            composer.startGroup(971600759);
                        }
                        composer.endGroup(false);
                    } else {
                        composer.skipGroup();
                    }
                    return unit;
                }
            case 1:
                {
                    // Variant 1: value1 is a MediaStats whose users list drives the rows, value2
                    // is the Context used to format sizes, and value3 is the per-user click
                    // callback.
                    List users = ((MediaStats) this.value1).users;
                    Context context = (Context) this.value2;
                    ActionCallback onUserClick = (ActionCallback) this.value3;
                    UiTreeBuilder composer = (UiTreeBuilder) composerObject;
                    int flags = (Integer) changedFlags;
                    if (composer.shouldRun(flags & 1, (flags & 0x11) != 16)) {
                        composer.startGroup(-297714705);
                        // Only the first 30 entries are drawn. With 45 users, entries 31 to 45 are
                        // dropped without any summary row, unlike the member list in variant 5,
                        // which adds a count of the rest.
                        for (UserMediaStat stat : (List<UserMediaStat>) CollectionUtils.take(users, 30)) {
                            String displayName = stat.displayname;
                            String userId = stat.userId;
                            // The row title falls back to userId whenever displayname is null or
                            // blank. A displayname made only of spaces therefore shows the userId,
                            // and a non-blank displayname is kept as given.
                            if (displayName != null) {
                                if (StringSlice.isBlank(displayName)) {
                                    displayName = null;
                                }
                                if (displayName == null) {
                                    displayName = userId;
                                }
                            } else {
                                displayName = userId;
                            }
                            // The secondary line always holds userId plus the formatted media
                            // count and byte size, so the ID stays visible even when a display
                            // name took its place as the title.
                            String line = StringResolver.format(R.string.media_user_line, new Object[]{userId,
                                    UiHelpers.formatCount(stat.mediaCount), ProfileText.formatBytes(context, stat.mediaLength)},
                                    composer);
                            VectorIcon icon = OverviewContent.userIcon();
                            // The click handler is rebuilt when either the callback or this row's
                            // stat is a different instance; otherwise the stored one is reused.
                            // The non-short-circuit | evaluates both changedInstance calls on
                            // every pass, even when the first already reports a change.
                            boolean invalid = composer.changedInstance(onUserClick) | composer.changedInstance(stat);
                            Object onClick = composer.readRemembered();
                            if (invalid || onClick == empty) {
                                // The new handler captures the callback and this row's stat in its
                                // value slots.
                                UserActionLambda lambda = new UserActionLambda((byte) 24);
                                onClick = lambda;
                                lambda.value1 = onUserClick;
                                lambda.value2 = stat;
                                // The store-store fence keeps the stores to the handler's value
                                // fields from being reordered after the stores that follow,
                                // including the one that publishes the handler through
                                // writeRemembered.
                                VarHandle.storeStoreFence();
                                composer.writeRemembered(onClick);
                            }
                            AnimationSpecs.item(displayName, line, icon, 0L, 0L, true, (Action) onClick, null, composer,
                                    196608, 152);
                        }
                        composer.endGroup(false);
                        // An empty users list adds a single media_none row after the loop, which
                        // produced nothing. A non-empty list opens an empty group under another
                        // key, so the group count is the same on both paths.
                        if (users.isEmpty()) {
                            composer.startGroup(-297694051);
                            AnimationSpecs.item(StringResolver.get(R.string.media_none, composer), null, null, 0L, 0L, false,
                                    null, null, composer, 0, 254);
                        } else {
                            composer.startGroup(-638537742);
                        }
                        composer.endGroup(false);
                    } else {
                        composer.skipGroup();
                    }
                    return unit;
                }
            case 2:
                {
                    // Variant 2: value1 is the Context used for plural lookup, value2 is the state
                    // holding the selected day count, and value3 is the state that a purge request
                    // is written to.
                    Context context = (Context) this.value1;
                    ObservableState selectedDays = (ObservableState) this.value2;
                    ObservableState purgeRequest = (ObservableState) this.value3;
                    UiTreeBuilder composer = (UiTreeBuilder) composerObject;
                    int flags = (Integer) changedFlags;
                    if (composer.shouldRun(flags & 1, (flags & 0x11) != 16)) {
                        String label = StringResolver.get(R.string.not_used_for, composer);
                        // The fixed choices 7, 30, 90, 180 and 365 each become a FilterOption that
                        // pairs the number with its plural label; for example, 30 becomes
                        // FilterOption(30, the days plural text for 30).
                        Iterable dayCounts = SynapseUiUtils.listOfArgs(new Integer[]{7, 30, 90, 180, 365});
                        ArrayList options = new ArrayList<>(CollectionSizes.sizeOrDefault(dayCounts, 10));
                        Iterator iterator = dayCounts.iterator();
                        while (iterator.hasNext()) {
                            Object[] formatArgs = new Object[1];
                            int days = ((Number) iterator.next()).intValue();
                            Integer boxedDays = days;
                            Resources resources = context.getResources();
                            formatArgs[0] = days;
                            // days serves both as the plural quantity and as the single format
                            // argument, so the localized text can insert the number itself.
                            String quantityString = resources.getQuantityString(R.plurals.days, days, formatArgs);
                            options.add(new FilterOption(boxedDays, quantityString));
                        }
                        // selectedDays must hold a Number. Its int value is boxed again to match
                        // the Integer keys of the options, so a selection of 30 picks the option
                        // built from 30.
                        Integer selected = ((Number) selectedDays.getValue()).intValue();
                        Object onSelect = composer.readRemembered();
                        // Unlike the handlers in variants 1 and 3, this one has no changed check.
                        // It is built on the first pass, when the slot is still empty, and reused
                        // after that.
                        if (onSelect == empty) {
                            StateSetter setter = new StateSetter((byte) 17);
                            onSelect = setter;
                            setter.state = selectedDays;
                            VarHandle.storeStoreFence();
                            composer.writeRemembered(onSelect);
                        }
                        AnimationSpecs.choice(label, options, selected, null, (BooleanCallback) onSelect, composer, 24576, 8);
                        String purgeTitle = StringResolver.get(R.string.purge_remote, composer);
                        String purgeSubtitle = StringResolver.get(R.string.purge_remote_subtitle, composer);
                        VectorIcon purgeIcon = FileErrors.deleteIcon();
                        Object onPurge = composer.readRemembered();
                        // The purge handler captures only purgeRequest and, like the selector
                        // handler, is created once. The row itself is a plain item with the delete
                        // icon.
                        if (onPurge == empty) {
                            CheckedAction action = new CheckedAction((byte) 21);
                            onPurge = action;
                            action.state = purgeRequest;
                            VarHandle.storeStoreFence();
                            composer.writeRemembered(onPurge);
                        }
                        AnimationSpecs.item(purgeTitle, purgeSubtitle, purgeIcon, 0L, 0L, false, (Action) onPurge, null,
                                composer, 1572864, 184);
                    } else {
                        composer.skipGroup();
                    }
                    return unit;
                }
            case 3:
                {
                    // Variant 3: value1 is the current LoadState and may be null, value2 is the
                    // TaskScope, and value3 is the AppConfig that a retry needs.
                    LoadState state = (LoadState) this.value1;
                    TaskScope taskScope = (TaskScope) this.value2;
                    AppConfig config = (AppConfig) this.value3;
                    UiTreeBuilder composer = (UiTreeBuilder) composerObject;
                    int flags = (Integer) changedFlags;
                    if (composer.shouldRun(flags & 1, (flags & 0x11) != 16)) {
                        Throwable error;
                        if (state != null) {
                            error = state.error;
                        } else {
                            error = null;
                        }
                        // The error box appears only when an error exists and no load is running;
                        // every other combination draws a divider. For example, a null state gives
                        // a null error and a divider, and an error with loading true also gives
                        // the divider, so a retry in progress hides the old error.
                        if (error != null && (state == null || !state.loading)) {
                            composer.startGroup(-1128218484);
                            // The retry handler is rebuilt whenever taskScope or config is a
                            // different instance than on the last pass, so a retry uses the scope
                            // and config of the current pass.
                            boolean invalid = composer.changedInstance(taskScope) | composer.changedInstance(config);
                            Object onRetry = composer.readRemembered();
                            if (invalid || onRetry == empty) {
                                RetryLambda retry = new RetryLambda((byte) 2);
                                onRetry = retry;
                                retry.value1 = taskScope;
                                retry.value2 = config;
                                VarHandle.storeStoreFence();
                                composer.writeRemembered(onRetry);
                            }
                            Widgets.ErrorMessage(error, (Action) onRetry, composer, 8);
                        } else {
                            composer.startGroup(-1128216144);
                            Widgets.Divider(null, composer, 0);
                        }
                        composer.endGroup(false);
                    } else {
                        composer.skipGroup();
                    }
                    return unit;
                }
            case 4:
                {
                    // Variant 4: value1 is the EventReport, value2 is a predicate called with the
                    // sender to decide whether the sender row is clickable, and value3 is the
                    // callback that opens the sender or the room.
                    EventReport report = (EventReport) this.value1;
                    BooleanCallback isKnownUser = (BooleanCallback) this.value2;
                    ActionCallback onOpen = (ActionCallback) this.value3;
                    UiTreeBuilder composer = (UiTreeBuilder) composerObject;
                    int flags = (Integer) changedFlags;
                    if (composer.shouldRun(flags & 1, (flags & 0x11) != 16)) {
                        String sentByLabel = StringResolver.get(R.string.sent_by, composer);
                        String sender = report.sender;
                        VectorIcon senderIcon = OverviewContent.userIcon();
                        // isKnownUser is called here for the clickable flag and again on the next
                        // line to choose whether a handler is built. Both results are unboxed from
                        // Boolean, so a null result throws.
                        boolean clickable = (Boolean) isKnownUser.invoke(sender);
                        Action onSenderClick;
                        if ((Boolean) isKnownUser.invoke(sender)) {
                            // For a known sender, the tag-1 handler is kept in a remembered slot
                            // inside its own group. For an unknown sender, an empty group under
                            // another key is emitted and the handler is null, so the group
                            // structure matches on both paths.
                            composer.startGroup(1608694211);
                            boolean invalid = composer.changedInstance(onOpen) | composer.changedInstance(report);
                            Object remembered = composer.readRemembered();
                            if (invalid || remembered == empty) {
                                ReportActionLambda lambda = new ReportActionLambda((byte) 1);
                                remembered = lambda;
                                lambda.value1 = onOpen;
                                lambda.value2 = report;
                                VarHandle.storeStoreFence();
                                composer.writeRemembered(remembered);
                            }
                            onSenderClick = (Action) remembered;
                            composer.endGroup(false);
                        } else {
                            composer.startGroup(1608736835);
                            composer.endGroup(false);
                            onSenderClick = null;
                        }
                        AnimationSpecs.item(sentByLabel, sender, senderIcon, 0L, 0L, clickable, onSenderClick, null, composer,
                                0, 152);
                        String roomLabel = StringResolver.get(R.string.in_room, composer);
                        String roomName = report.name;
                        // The room title falls back in order to the room name, then
                        // canonicalAlias, then roomId. With name null and canonicalAlias set, the
                        // alias is shown; with both null, the raw roomId is shown.
                        if (roomName == null) {
                            roomName = report.canonicalAlias;
                            if (roomName == null) {
                                roomName = report.roomId;
                            }
                        }
                        VectorIcon roomIcon = ResultUtils.roomIcon();
                        // The room row's tag-2 handler is cached separately from the sender's
                        // handler and is rebuilt on the same onOpen or report instance change.
                        // Unlike the sender row, the room row is always clickable.
                        boolean invalid = composer.changedInstance(onOpen) | composer.changedInstance(report);
                        Object onRoomClick = composer.readRemembered();
                        if (invalid || onRoomClick == empty) {
                            ReportActionLambda lambda = new ReportActionLambda((byte) 2);
                            onRoomClick = lambda;
                            lambda.value1 = onOpen;
                            lambda.value2 = report;
                            VarHandle.storeStoreFence();
                            composer.writeRemembered(onRoomClick);
                        }
                        AnimationSpecs.item(roomLabel, roomName, roomIcon, 0L, 0L, true, (Action) onRoomClick, null,
                                composer, 196608, 152);
                    } else {
                        composer.skipGroup();
                    }
                    return unit;
                }
            case 5:
                {
                    // Variant 5: value1 is the full member list, which may be null, value2 holds
                    // the user IDs to put first and highlight, and value3 is the click callback
                    // for highlighted rows.
                    List members = (List) this.value1;
                    List highlighted = (List) this.value2;
                    ActionCallback onMemberClick = (ActionCallback) this.value3;
                    UiTreeBuilder composer = (UiTreeBuilder) composerObject;
                    int flags = (Integer) changedFlags;
                    if (composer.shouldRun(flags & 1, (flags & 0x11) != 16)) {
                        // A null member list adds a couldnt_load row but does not end the block.
                        // The loop below still runs over the highlighted IDs alone, because the
                        // member source is replaced by EmptyItems.
                        if (members == null) {
                            composer.startGroup(-326540805);
                            AnimationSpecs.item(StringResolver.get(R.string.couldnt_load, composer), null, null, 0L, 0L,
                                    false, null, null, composer, 0, 254);
                        } else {
                            composer.startGroup(-1532785194);
                        }
                        composer.endGroup(false);
                        composer.startGroup(-326533683);
                        Iterable allMembers;
                        if (members == null) {
                            allMembers = EmptyItems.INSTANCE;
                        } else {
                            allMembers = members;
                        }
                        // highlighted entries come first, followed by the remaining members
                        Iterable highlightedSet = (Iterable) CollectionUtils.toSet(highlighted);
                        // excluded views the highlighted set as a Collection so that contains can
                        // be called on it. When it is empty, the members are copied as they are
                        // and the per-member contains scan is skipped.
                        Collection excluded;
                        if (highlightedSet instanceof Collection) {
                            excluded = (Collection) highlightedSet;
                        } else {
                            excluded = CollectionUtils.toList(highlightedSet);
                        }
                        List others;
                        if (excluded.isEmpty()) {
                            others = CollectionUtils.toList(allMembers);
                        } else {
                            // Members already in the highlighted set are dropped here so that no
                            // ID appears twice. The remaining members keep their original order.
                            ArrayList filtered = new ArrayList<>();
                            for (Object member : allMembers) {
                                if (!excluded.contains(member)) {
                                    filtered.add(member);
                                }
                            }
                            others = filtered;
                        }
                        // The combined list, highlighted first, is cut to 100 rows. For example, 3
                        // highlighted IDs that are also among 120 members give 3 + 117 = 120
                        // entries, of which 100 are drawn. Highlighted IDs that are not members
                        // are still drawn, because highlighted is prepended as given.
                        for (String userId : (List<String>) CollectionUtils.take(CollectionUtils.plus(highlighted, others),
                                100)) {
                            boolean isHighlighted = highlighted.contains(userId);
                            VectorIcon icon = OverviewContent.userIcon();
                            long color;
                            // The color choice and the handler choice each sit in their own keyed
                            // group pair, so every row produces the same group sequence whichever
                            // branch it takes.
                            if (isHighlighted) {
                                composer.startGroup(-2106095354);
                                int stability = ThemeAccess.stability;
                                color = ThemeAccess.colors(composer).accentColor;
                            } else {
                                composer.startGroup(-2106094495);
                                int stability = ThemeAccess.stability;
                                color = ThemeAccess.colors(composer).mutedColor;
                            }
                            composer.endGroup(false);
                            Action onClick;
                            if (isHighlighted) {
                                composer.startGroup(-864302072);
                                // Only highlighted rows get a handler. It is rebuilt when the
                                // callback or this row's userId changes; other rows pass a null
                                // handler with isHighlighted false, so they are not clickable.
                                boolean invalid = composer.changedInstance(onMemberClick) | composer.changed(userId);
                                Object remembered = composer.readRemembered();
                                if (invalid || remembered == empty) {
                                    MemberActionLambda lambda = new MemberActionLambda((byte) 0);
                                    remembered = lambda;
                                    lambda.value1 = onMemberClick;
                                    lambda.value2 = userId;
                                    VarHandle.storeStoreFence();
                                    composer.writeRemembered(remembered);
                                }
                                onClick = (Action) remembered;
                                composer.endGroup(false);
                            } else {
                                composer.startGroup(-864266175);
                                composer.endGroup(false);
                                onClick = null;
                            }
                            AnimationSpecs.item(userId, null, icon, color, 0L, isHighlighted, onClick, null, composer, 0, 146);
                        }
                        composer.endGroup(false);
                        // For example, 130 members give a row for 30 more. The count uses
                        // members.size() alone, and a null list counts as 0, so in that case no
                        // row appears and members is never dereferenced.
                        if ((members != null ? members.size() : 0) > 100) {
                            composer.startGroup(-326515882);
                            AnimationSpecs.item(StringResolver.format(R.string.room_more_members,
                                    new Object[]{members.size() - 100}, composer), null, null, 0L, 0L, false, null, null,
                                    composer, 0, 254);
                        } else {
                            composer.startGroup(-1531986634);
                        }
                        composer.endGroup(false);
                    } else {
                        composer.skipGroup();
                    }
                    return unit;
                }
            case 6:
                {
                    // Variant 6: value1 is the list of selected members, value2 is the RoomDetails
                    // whose blockStatus feeds the toggle, and value3 is the dialog state that
                    // every handler in this block writes to.
                    Collection selectedMembers = (List) this.value1;
                    RoomDetails room = (RoomDetails) this.value2;
                    ObservableState dialogState = (ObservableState) this.value3;
                    UiTreeBuilder composer = (UiTreeBuilder) composerObject;
                    int flags = (Integer) changedFlags;
                    if (composer.shouldRun(flags & 1, (flags & 0x11) != 16)) {
                        String adminTitle = StringResolver.get(R.string.make_me_room_admin, composer);
                        String adminSubtitle = StringResolver.get(R.string.make_me_room_admin_subtitle, composer);
                        VectorIcon adminIcon = IconCache.adminIcon();
                        // Every handler in this block (RoomActionLambda tags 18 to 21 and
                        // StateSetter tag 23) captures only dialogState. Each is built once, when
                        // its slot is empty, with no changed check.
                        Object onMakeAdmin = composer.readRemembered();
                        if (onMakeAdmin == empty) {
                            RoomActionLambda lambda = new RoomActionLambda((byte) 18);
                            onMakeAdmin = lambda;
                            lambda.value1 = dialogState;
                            VarHandle.storeStoreFence();
                            composer.writeRemembered(onMakeAdmin);
                        }
                        AnimationSpecs.item(adminTitle, adminSubtitle, adminIcon, 0L, 0L, false, (Action) onMakeAdmin, null,
                                composer, 1572864, 184);
                        // The remove row is emitted only when at least one member is selected.
                        // Otherwise an empty group under a different key takes its place, so the
                        // rows after it keep the same group layout.
                        if (!selectedMembers.isEmpty()) {
                            composer.startGroup(1189764732);
                            String removeTitle = StringResolver.get(R.string.remove_from_room, composer);
                            String removeSubtitle = StringResolver.get(R.string.remove_from_room_subtitle, composer);
                            // IconCache.personRemove is a static field. The first pass that
                            // reaches this point builds the icon and stores it, and later passes
                            // from any instance reuse it.
                            VectorIcon personRemove = IconCache.personRemove;
                            // vector icon is built once and cached
                            if (personRemove == null) {
                                // The icon is assembled from three filled paths added in order:
                                // head, body and minus bar. All three use brushes of the same
                                // black color.
                                VectorBuilder builder = new VectorBuilder("Outlined.PersonRemove", 24.0F, 24.0F, 24.0F,
                                        24.0F, 0L, 0, false, 96);
                                int fillType = VectorDefaults.fillType;
                                long black;
                                ColorBrush headFill = new ColorBrush(black = ColorValues.black);
                                PathSteps head = PathStarts.startAt(14.0F, 8.0F);
                                head.curveToRelative(0.0F, -2.21F, -1.79F, -4.0F, -4.0F, -4.0F);
                                head.curveTo(7.79F, 4.0F, 6.0F, 5.79F, 6.0F, 8.0F);
                                head.curveToRelative(0.0F, 2.21F, 1.79F, 4.0F, 4.0F, 4.0F);
                                head.curveTo(12.21F, 12.0F, 14.0F, 10.21F, 14.0F, 8.0F);
                                head.close();
                                head.moveTo(12.0F, 8.0F);
                                head.curveToRelative(0.0F, 1.1F, -0.9F, 2.0F, -2.0F, 2.0F);
                                head.curveToRelative(-1.1F, 0.0F, -2.0F, -0.9F, -2.0F, -2.0F);
                                head.reflectiveCurveToRelative(0.9F, -2.0F, 2.0F, -2.0F);
                                head.curveTo(11.1F, 6.0F, 12.0F, 6.9F, 12.0F, 8.0F);
                                head.close();
                                VectorBuilder.addPath(builder, head.nodes, 0, headFill);
                                ColorBrush bodyFill = new ColorBrush(black);
                                PathSteps body = new PathSteps((byte) 1);
                                body.moveTo(2.0F, 18.0F);
                                body.verticalLineToRelative(2.0F);
                                body.horizontalLineToRelative(16.0F);
                                body.verticalLineToRelative(-2.0F);
                                body.curveToRelative(0.0F, -2.66F, -5.33F, -4.0F, -8.0F, -4.0F);
                                body.curveTo(7.33F, 14.0F, 2.0F, 15.34F, 2.0F, 18.0F);
                                body.close();
                                body.moveTo(4.0F, 18.0F);
                                body.curveToRelative(0.2F, -0.71F, 3.3F, -2.0F, 6.0F, -2.0F);
                                body.curveToRelative(2.69F, 0.0F, 5.77F, 1.28F, 6.0F, 2.0F);
                                body.horizontalLineTo(4.0F);
                                body.close();
                                VectorBuilder.addPath(builder, body.nodes, 0, bodyFill);
                                ColorBrush minusFill = new ColorBrush(black);
                                ArrayList minusNodes = new ArrayList<>(32);
                                // The minus bar is a closed rectangle. It starts at (17,10), goes
                                // 6 right to x 23, then 2 to y 12, then 6 back, and closes to the
                                // start.
                                minusNodes.add(new MoveNode(17.0F, 10.0F));
                                minusNodes.add(new RelativeHorizontalNode(6.0F));
                                minusNodes.add(new RelativeVerticalNode(2.0F));
                                minusNodes.add(new RelativeHorizontalNode(-6.0F));
                                minusNodes.add(CloseNode.INSTANCE);
                                VectorBuilder.addPath(builder, minusNodes, 0, minusFill);
                                personRemove = builder.build();
                                IconCache.personRemove = personRemove;
                            }
                            Object onRemove = composer.readRemembered();
                            if (onRemove == empty) {
                                RoomActionLambda lambda = new RoomActionLambda((byte) 19);
                                onRemove = lambda;
                                lambda.value1 = dialogState;
                                VarHandle.storeStoreFence();
                                composer.writeRemembered(onRemove);
                            }
                            AnimationSpecs.item(removeTitle, removeSubtitle, personRemove, 0L, 0L, false, (Action) onRemove,
                                    null, composer, 1572864, 184);
                            composer.endGroup(false);
                        } else {
                            composer.startGroup(1190000177);
                            composer.endGroup(false);
                        }
                        String blockTitle = StringResolver.get(R.string.block_room, composer);
                        String blockSubtitle = StringResolver.get(R.string.block_room_subtitle, composer);
                        BlockStatus blockStatus = room.blockStatus;
                        // The toggle shows blocked only when blockStatus exists and its block flag
                        // is true. A room with no blockStatus shows as unblocked.
                        boolean blocked = blockStatus != null && blockStatus.block;
                        VectorIcon blockIcon = FileErrors.blockIcon();
                        Object onBlockChange = composer.readRemembered();
                        if (onBlockChange == empty) {
                            StateSetter setter = new StateSetter((byte) 23);
                            onBlockChange = setter;
                            setter.state = dialogState;
                            VarHandle.storeStoreFence();
                            composer.writeRemembered(onBlockChange);
                        }
                        AnimationSpecs.toggle(blockTitle, blockSubtitle, blocked, blockIcon, (BooleanCallback) onBlockChange,
                                composer, 24576, 0);
                        String quarantineTitle = StringResolver.get(R.string.quarantine_room_media, composer);
                        String quarantineSubtitle = StringResolver.get(R.string.quarantine_room_media_subtitle, composer);
                        VectorIcon quarantineIcon = MediaIcons.quarantine();
                        Object onQuarantine = composer.readRemembered();
                        if (onQuarantine == empty) {
                            RoomActionLambda lambda = new RoomActionLambda((byte) 20);
                            onQuarantine = lambda;
                            lambda.value1 = dialogState;
                            VarHandle.storeStoreFence();
                            composer.writeRemembered(onQuarantine);
                        }
                        AnimationSpecs.item(quarantineTitle, quarantineSubtitle, quarantineIcon, 0L, 0L, false,
                                (Action) onQuarantine, null, composer, 1572864, 184);
                        String purgeTitle = StringResolver.get(R.string.purge_history, composer);
                        String purgeSubtitle = StringResolver.get(R.string.purge_history_subtitle, composer);
                        // Launchers.autoDelete is another static cache, filled on first use in the
                        // same way as personRemove and shared by all instances.
                        VectorIcon autoDelete = Launchers.autoDelete;
                        // vector icon is built once and cached
                        if (autoDelete == null) {
                            VectorBuilder builder = new VectorBuilder("Outlined.AutoDelete", 24.0F, 24.0F, 24.0F, 24.0F, 0L,
                                    0, false, 96);
                            int fillType = VectorDefaults.fillType;
                            long black;
                            ColorBrush lidFill = new ColorBrush(black = ColorValues.black);
                            PathSteps lid = new PathSteps((byte) 1);
                            lid.moveTo(15.0F, 2.0F);
                            lid.lineToRelative(-3.5F, 0.0F);
                            lid.lineToRelative(-1.0F, -1.0F);
                            lid.lineToRelative(-5.0F, 0.0F);
                            lid.lineToRelative(-1.0F, 1.0F);
                            lid.lineToRelative(-3.5F, 0.0F);
                            lid.lineToRelative(0.0F, 2.0F);
                            lid.lineToRelative(14.0F, 0.0F);
                            lid.close();
                            VectorBuilder.addPath(builder, lid.nodes, 0, lidFill);
                            ColorBrush binFill = new ColorBrush(black);
                            PathSteps bin = PathStarts.startAt(16.0F, 9.0F);
                            bin.curveToRelative(-0.7F, 0.0F, -1.37F, 0.1F, -2.0F, 0.29F);
                            bin.verticalLineTo(5.0F);
                            bin.horizontalLineTo(2.0F);
                            bin.verticalLineToRelative(12.0F);
                            bin.curveToRelative(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
                            bin.horizontalLineToRelative(5.68F);
                            bin.curveToRelative(1.12F, 2.36F, 3.53F, 4.0F, 6.32F, 4.0F);
                            bin.curveToRelative(3.87F, 0.0F, 7.0F, -3.13F, 7.0F, -7.0F);
                            bin.curveTo(23.0F, 12.13F, 19.87F, 9.0F, 16.0F, 9.0F);
                            bin.close();
                            bin.moveTo(9.0F, 16.0F);
                            bin.curveToRelative(0.0F, 0.34F, 0.03F, 0.67F, 0.08F, 1.0F);
                            bin.horizontalLineTo(4.0F);
                            bin.verticalLineTo(7.0F);
                            bin.horizontalLineToRelative(8.0F);
                            bin.verticalLineToRelative(3.26F);
                            bin.curveTo(10.19F, 11.53F, 9.0F, 13.62F, 9.0F, 16.0F);
                            bin.close();
                            bin.moveTo(16.0F, 21.0F);
                            bin.curveToRelative(-2.76F, 0.0F, -5.0F, -2.24F, -5.0F, -5.0F);
                            bin.reflectiveCurveToRelative(2.24F, -5.0F, 5.0F, -5.0F);
                            bin.reflectiveCurveToRelative(5.0F, 2.24F, 5.0F, 5.0F);
                            bin.reflectiveCurveTo(18.76F, 21.0F, 16.0F, 21.0F);
                            bin.close();
                            VectorBuilder.addPath(builder, bin.nodes, 0, binFill);
                            ColorBrush clockFill = new ColorBrush(black);
                            ArrayList clockNodes = new ArrayList<>(32);
                            clockNodes.add(new MoveNode(16.5F, 12.0F));
                            clockNodes.add(new RelativeLineNode(-1.5F, 0.0F));
                            clockNodes.add(new RelativeLineNode(0.0F, 5.0F));
                            clockNodes.add(new RelativeLineNode(3.6F, 2.1F));
                            clockNodes.add(new RelativeLineNode(0.8F, -1.2F));
                            clockNodes.add(new RelativeLineNode(-2.9F, -1.7F));
                            clockNodes.add(CloseNode.INSTANCE);
                            VectorBuilder.addPath(builder, clockNodes, 0, clockFill);
                            autoDelete = builder.build();
                            Launchers.autoDelete = autoDelete;
                        }
                        // The purge icon and its text both take dangerColor from the Theme local.
                        // This sets the row apart from the other actions, which pass 0L for both
                        // colors.
                        LocalKey themeLocal = ThemeLocal.local;
                        long iconColor = ((Theme) composer.readLocal(themeLocal)).dangerColor;
                        long textColor = ((Theme) composer.readLocal(themeLocal)).dangerColor;
                        Object onPurge = composer.readRemembered();
                        if (onPurge == empty) {
                            RoomActionLambda lambda = new RoomActionLambda((byte) 21);
                            onPurge = lambda;
                            lambda.value1 = dialogState;
                            VarHandle.storeStoreFence();
                            composer.writeRemembered(onPurge);
                        }
                        AnimationSpecs.item(purgeTitle, purgeSubtitle, autoDelete, iconColor, textColor, false,
                                (Action) onPurge, null, composer, 1572864, 160);
                    } else {
                        composer.skipGroup();
                    }
                    return unit;
                }
            case 7:
                {
                    // Variant 7: value1 is the notification PermissionState, value2 is the open
                    // callback, and value3 is a state whose value must be a ConfigState.
                    PermissionState permission = (PermissionState) this.value1;
                    ActionCallback onOpen = (ActionCallback) this.value2;
                    ReadableState configState = (ObservableState) this.value3;
                    UiTreeBuilder composer = (UiTreeBuilder) composerObject;
                    int flags = (Integer) changedFlags;
                    if (composer.shouldRun(flags & 1, (flags & 0x11) != 16)) {
                        String title = StringResolver.get(R.string.notifications, composer);
                        // The blocked subtitle is chosen only when notifications are enabled in
                        // config but permission is not granted. For example, enabled true with
                        // granted false gives notifications_subtitle_blocked, while enabled false
                        // gives the normal subtitle whatever the permission.
                        String subtitle = StringResolver.get(((ConfigState) configState.getValue()).enabled
                                && !permission.granted ? R.string.notifications_subtitle_blocked
                                : R.string.notifications_subtitle, composer);
                        // Built once, like the other cached icons, into the shared static
                        // IconCache.notifications as a single bell path filled black.
                        VectorIcon notifications = IconCache.notifications;
                        // vector icon is built once and cached
                        if (notifications == null) {
                            VectorBuilder builder = new VectorBuilder("Outlined.Notifications", 24.0F, 24.0F, 24.0F, 24.0F,
                                    0L, 0, false, 96);
                            int fillType = VectorDefaults.fillType;
                            ColorBrush fill = new ColorBrush(ColorValues.black);
                            PathSteps bell = PathStarts.startAt(12.0F, 22.0F);
                            bell.curveToRelative(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                            bell.horizontalLineToRelative(-4.0F);
                            bell.curveToRelative(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
                            bell.close();
                            bell.moveTo(18.0F, 16.0F);
                            bell.verticalLineToRelative(-5.0F);
                            bell.curveToRelative(0.0F, -3.07F, -1.63F, -5.64F, -4.5F, -6.32F);
                            bell.lineTo(13.5F, 4.0F);
                            bell.curveToRelative(0.0F, -0.83F, -0.67F, -1.5F, -1.5F, -1.5F);
                            bell.reflectiveCurveToRelative(-1.5F, 0.67F, -1.5F, 1.5F);
                            bell.verticalLineToRelative(0.68F);
                            bell.curveTo(7.64F, 5.36F, 6.0F, 7.92F, 6.0F, 11.0F);
                            bell.verticalLineToRelative(5.0F);
                            bell.lineToRelative(-2.0F, 2.0F);
                            bell.verticalLineToRelative(1.0F);
                            bell.horizontalLineToRelative(16.0F);
                            bell.verticalLineToRelative(-1.0F);
                            bell.lineToRelative(-2.0F, -2.0F);
                            bell.close();
                            bell.moveTo(16.0F, 17.0F);
                            bell.lineTo(8.0F, 17.0F);
                            bell.verticalLineToRelative(-6.0F);
                            bell.curveToRelative(0.0F, -2.48F, 1.51F, -4.5F, 4.0F, -4.5F);
                            bell.reflectiveCurveToRelative(4.0F, 2.02F, 4.0F, 4.5F);
                            bell.verticalLineToRelative(6.0F);
                            bell.close();
                            VectorBuilder.addPath(builder, bell.nodes, 0, fill);
                            notifications = builder.build();
                            IconCache.notifications = notifications;
                        }
                        // The tag-7 open handler is rebuilt only when onOpen is a different
                        // instance. The row is always clickable.
                        boolean invalid = composer.changedInstance(onOpen);
                        Object onClick = composer.readRemembered();
                        if (invalid || onClick == empty) {
                            NavigationLambda lambda = new NavigationLambda((byte) 7);
                            onClick = lambda;
                            lambda.value1 = onOpen;
                            VarHandle.storeStoreFence();
                            composer.writeRemembered(onClick);
                        }
                        AnimationSpecs.item(title, subtitle, notifications, 0L, 0L, true, (Action) onClick, null, composer,
                                196608, 152);
                    } else {
                        composer.skipGroup();
                    }
                    return unit;
                }
            default:
                {
                    // Any variant other than 0 to 7 lands here: value1 is the callback that opens
                    // the server list, value2 is the Server whose readOnly flag sets the toggle,
                    // and value3 is the AppConfig used when toggling.
                    ActionCallback onOpenServers = (ActionCallback) this.value1;
                    Server server = (Server) this.value2;
                    AppConfig config = (AppConfig) this.value3;
                    UiTreeBuilder composer = (UiTreeBuilder) composerObject;
                    int flags = (Integer) changedFlags;
                    if (composer.shouldRun(flags & 1, (flags & 0x11) != 16)) {
                        String serversTitle = StringResolver.get(R.string.servers_title, composer);
                        String serversSubtitle = StringResolver.get(R.string.servers_subtitle, composer);
                        VectorIcon serverIcon = ResultUtils.serverIcon();
                        // The tag-12 handler is rebuilt only when onOpenServers changes instance;
                        // otherwise the stored one is reused.
                        boolean invalid = composer.changedInstance(onOpenServers);
                        Object onClick = composer.readRemembered();
                        if (invalid || onClick == empty) {
                            NavigationLambda lambda = new NavigationLambda((byte) 12);
                            onClick = lambda;
                            lambda.value1 = onOpenServers;
                            VarHandle.storeStoreFence();
                            composer.writeRemembered(onClick);
                        }
                        AnimationSpecs.item(serversTitle, serversSubtitle, serverIcon, 0L, 0L, true, (Action) onClick, null,
                                composer, 196608, 152);
                        String readOnlyTitle = StringResolver.get(R.string.read_only_mode, composer);
                        String readOnlySubtitle = StringResolver.get(R.string.read_only_mode_subtitle, composer);
                        boolean readOnly = server.readOnly;
                        VectorIcon lockIcon = UiHelpers.lockIcon();
                        // The toggle handler captures both config and server and is rebuilt when
                        // either changes instance, so toggling acts on the Server shown in this
                        // pass rather than on one from an earlier pass.
                        boolean toggleInvalid = composer.changedInstance(config) | composer.changedInstance(server);
                        Object onToggle = composer.readRemembered();
                        if (toggleInvalid || onToggle == empty) {
                            ServerActionLambda lambda = new ServerActionLambda((byte) 1);
                            onToggle = lambda;
                            lambda.value1 = config;
                            lambda.value2 = server;
                            VarHandle.storeStoreFence();
                            composer.writeRemembered(onToggle);
                        }
                        AnimationSpecs.toggle(readOnlyTitle, readOnlySubtitle, readOnly, lockIcon, (BooleanCallback) onToggle,
                                composer, 0, 0);
                    } else {
                        composer.skipGroup();
                    }
                    return unit;
                }
        }
    }
}
