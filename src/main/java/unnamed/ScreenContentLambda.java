/*
 * Implements one three-argument function type whose body is picked by kind, so many small UI and
 * helper lambdas share a single class. Each case casts primary and secondary back to the values it
 * captured, and casts the three invoke arguments to its own parameter types, so the kind and the
 * stored objects must agree or a cast throws ClassCastException. Most cases are composable bodies:
 * they ask the composer whether to render, keep objects in its remembered slots (creating them
 * when a slot still holds the EMPTY marker or an input changed), then emit rows, text or layout
 * nodes and return UnitValue. Kinds 8 and 12 return a modifier instead, kind 7 extends a route
 * with one argument, and kind 11 puts a typeface span on text.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import com.raldevex.synapsectrl.R;
import com.raldevex.synapsectrl.data.admin.DeleteStatus;
import com.raldevex.synapsectrl.data.admin.Destination;
import com.raldevex.synapsectrl.data.admin.PurgeStatus;
import com.raldevex.synapsectrl.data.server.Server;

import java.lang.invoke.VarHandle;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlinx.serialization.KSerializer;

/**
 * Shared implementation of several three-argument lambdas; {@link #kind} selects the body
 * and {@link #primary} / {@link #secondary} hold the captured values.
 */
public final class ScreenContentLambda implements ComposableFunction3 {
    /**
     * Selects the branch taken by invoke and is fixed at construction, while primary and secondary
     * stay public so they can be filled in after the one-argument constructor.
     */
    public final byte kind;
    /**
     * First captured value; its runtime type depends on kind, for example a FileLauncher for kind
     * 0, a List for kind 4 or a Spannable for kind 11.
     */
    public Object primary;
    /**
     * Second captured value, cast by invoke according to kind in the same way as primary.
     */
    public Object secondary;

    /**
     * Builds the kind 10 lambda, the plain HTTP switch row, with the allow-HTTP state as primary
     * and the dialog state as secondary.
     */
    public ScreenContentLambda(ToggleHolder primary, ToggleHolder secondary) {
        kind = 10;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Returns UnitValue for most kinds, the built modifier for kinds 8 and 12, and null only from
     * the unreachable branch of kind 7.
     */
    @Override
    public final Object invoke(Object first, Object second, Object third) {
        byte kind = this.kind;
        // Hoisted so kinds 5 and 6 share the same fallback label when their operation has not
        // finished.
        int keepRunningText = R.string.close_keep_running;
        ModifierRoot modifier = ModifierRoot.INSTANCE;
        // Remembered slots hold this marker until first written; every remember step below
        // compares against it by identity to decide whether to create the object.
        EmptyMarker empty = Empties.EMPTY;
        // Stays null in every case except kind 7, which sets it to unit once the argument has been
        // appended.
        UnitValue result = null;
        UnitValue unit = UnitValue.INSTANCE;
        // Only kind 4's loop increments it, so in every other case it is 0; kind 11 uses it as the
        // font style when none is set, and kinds 5, 6, 9 and 10 pass it into their shouldRender
        // condition.
        int counter = 0;
        switch (kind) {
            case 0:
                {
                    // Backup save / restore rows
                    FileLauncher saveLauncher = (FileLauncher) this.primary;
                    FileLauncher restoreLauncher = (FileLauncher) this.secondary;
                    ContentScope scope = (ContentScope) first;
                    UiComposer composer = (UiComposer) second;
                    int changed = (Integer) third;
                    // Calling getClass only forces a NullPointerException when the scope argument
                    // is null; the scope is not otherwise used here.
                    scope.getClass();
                    // shouldRender receives the low bit of changed and whether its 0x11 bits
                    // differ from 16; when it returns false, skipToGroupEnd skips the whole body
                    // and the previous output stays in place.
                    if (composer.shouldRender(changed & 1, (changed & 0x11) != 16)) {
                        String saveTitle = StringResolver.get(R.string.backup_save, composer);
                        String saveSubtitle = StringResolver.get(R.string.backup_save_sub, composer);
                        // The download icon is built on first use and kept in a static field, so
                        // later compositions reuse the same ImageSlot instead of replaying the
                        // path commands.
                        ImageSlot downloadIcon = DownloadIconCache.fileDownload;
                        if (downloadIcon == null) {
                            ImageSlotBuilder builder = new ImageSlotBuilder("Outlined.FileDownload", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                            int fillType = VectorDefaults.defaultFillType;
                            long black = ColorValues.black;
                            SolidBrush brush = new SolidBrush(black);
                            PathCommands path = new PathCommands((byte) 1);
                            path.moveTo(18.0F, 15.0F);
                            path.relativeVerticalTo(3.0F);
                            path.horizontalTo(6.0F);
                            path.relativeVerticalTo(-3.0F);
                            path.horizontalTo(4.0F);
                            path.relativeVerticalTo(3.0F);
                            path.relativeCurveTo(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
                            path.relativeHorizontalTo(12.0F);
                            path.relativeCurveTo(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                            path.relativeVerticalTo(-3.0F);
                            path.horizontalTo(18.0F);
                            path.close();
                            path.moveTo(17.0F, 11.0F);
                            path.relativeLineTo(-1.41F, -1.41F);
                            path.lineTo(13.0F, 12.17F);
                            path.verticalTo(4.0F);
                            path.relativeHorizontalTo(-2.0F);
                            path.relativeVerticalTo(8.17F);
                            path.lineTo(8.41F, 9.59F);
                            path.lineTo(7.0F, 11.0F);
                            path.relativeLineTo(5.0F, 5.0F);
                            path.lineTo(17.0F, 11.0F);
                            path.close();
                            // The finished path is added as the builder's only layer, filled with
                            // the solid black brush, before build produces the ImageSlot.
                            ImageSlotBuilder.addPath(builder, path.nodes, 0, brush);
                            downloadIcon = builder.build();
                            DownloadIconCache.fileDownload = downloadIcon;
                        }
                        // The save callback is recreated only when a different launcher instance
                        // arrives or the slot is still EMPTY, so a stable launcher keeps the same
                        // action object across recompositions.
                        boolean saveChanged = composer.changedInstance(saveLauncher);
                        Object saveAction = composer.rememberedValue();
                        if (saveChanged || saveAction == empty) {
                            CapturedAction action = new CapturedAction((byte) 0);
                            saveAction = action;
                            action.target = saveLauncher;
                            // The fence orders the store of target before the action is published
                            // into the slot, so anything that reads the action also sees its
                            // launcher.
                            VarHandle.storeStoreFence();
                            composer.updateRememberedValue(saveAction);
                        }
                        // The save and restore rows pass identical trailing arguments and differ
                        // only in title, subtitle, icon and click action.
                        DerivedHelper.settingsRow(saveTitle, saveSubtitle, downloadIcon, 0L, 0L, false, (Action) saveAction, null, composer, 0, 184);
                        String restoreTitle = StringResolver.get(R.string.backup_restore, composer);
                        String restoreSubtitle = StringResolver.get(R.string.backup_restore_sub, composer);
                        // Same lazy build-and-cache step as the download icon, but the result is
                        // stored in ComposeSupport.fileUpload.
                        ImageSlot uploadIcon = ComposeSupport.fileUpload;
                        if (uploadIcon == null) {
                            ImageSlotBuilder builder = new ImageSlotBuilder("Outlined.FileUpload", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                            int fillType = VectorDefaults.defaultFillType;
                            long black = ColorValues.black;
                            SolidBrush brush = new SolidBrush(black);
                            PathCommands path = new PathCommands((byte) 1);
                            path.moveTo(18.0F, 15.0F);
                            path.relativeVerticalTo(3.0F);
                            path.horizontalTo(6.0F);
                            path.relativeVerticalTo(-3.0F);
                            path.horizontalTo(4.0F);
                            path.relativeVerticalTo(3.0F);
                            path.relativeCurveTo(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
                            path.relativeHorizontalTo(12.0F);
                            path.relativeCurveTo(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                            path.relativeVerticalTo(-3.0F);
                            path.horizontalTo(18.0F);
                            path.close();
                            path.moveTo(7.0F, 9.0F);
                            path.relativeLineTo(1.41F, 1.41F);
                            path.lineTo(11.0F, 7.83F);
                            path.verticalTo(16.0F);
                            path.relativeHorizontalTo(2.0F);
                            path.verticalTo(7.83F);
                            path.relativeLineTo(2.59F, 2.58F);
                            path.lineTo(17.0F, 9.0F);
                            path.relativeLineTo(-5.0F, -5.0F);
                            path.lineTo(7.0F, 9.0F);
                            path.close();
                            ImageSlotBuilder.addPath(builder, path.nodes, 0, brush);
                            uploadIcon = builder.build();
                            ComposeSupport.fileUpload = uploadIcon;
                        }
                        boolean restoreChanged = composer.changedInstance(restoreLauncher);
                        Object restoreAction = composer.rememberedValue();
                        if (restoreChanged || restoreAction == empty) {
                            // CapturedAction gets selector 1 here and 0 for the save row, so the
                            // two rows run different action bodies over their own captured
                            // launcher.
                            CapturedAction action = new CapturedAction((byte) 1);
                            restoreAction = action;
                            action.target = restoreLauncher;
                            VarHandle.storeStoreFence();
                            composer.updateRememberedValue(restoreAction);
                        }
                        DerivedHelper.settingsRow(restoreTitle, restoreSubtitle, uploadIcon, 0L, 0L, false, (Action) restoreAction, null, composer, 0, 184);
                    } else {
                        // Skipping leaves both rows and their remembered actions untouched until
                        // the next composition that does render.
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 1:
                {
                    // Context menu content rebuilt on every composition
                    BooleanCallback content = (BooleanCallback) this.primary;
                    ColorContextMenu colors = (ColorContextMenu) this.secondary;
                    ContentScope scope = (ContentScope) first;
                    UiComposer composer = (UiComposer) second;
                    int changed = (Integer) third;
                    if (composer.shouldRender(changed & 1, (changed & 0x11) != 16)) {
                        // The menu scope and its StateList are remembered once and never replaced,
                        // so the same scope object survives every recomposition.
                        Object menuSlot = composer.rememberedValue();
                        if (menuSlot == empty) {
                            ContextMenuScope menuScope = new ContextMenuScope();
                            menuSlot = menuScope;
                            menuScope.items = new StateList();
                            VarHandle.storeStoreFence();
                            composer.updateRememberedValue(menuSlot);
                        }
                        ContextMenuScope menuScope = (ContextMenuScope) menuSlot;
                        // Clearing before calling content makes the list hold only what the latest
                        // content callback adds, instead of gaining a second copy of every item on
                        // each recomposition.
                        menuScope.items.clear();
                        content.invoke(menuScope);
                        // Rendering happens after content has refilled the items, so the menu
                        // always draws the current set with the given colors.
                        menuScope.render(colors, composer, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 2:
                {
                    // Optional icon followed by a label
                    ImageSlot icon = (ImageSlot) this.primary;
                    String label = (String) this.secondary;
                    RowContentScope row = (RowContentScope) first;
                    UiComposer composer = (UiComposer) second;
                    int changed = (Integer) third;
                    row.getClass();
                    if (composer.shouldRender(changed & 1, (changed & 0x11) != 16)) {
                        // Both branches open a replace group with its own key, keeping the slot
                        // layout stable whether or not an icon is present, so adding or removing
                        // the icon does not misalign the label's slots.
                        if (icon != null) {
                            composer.startReplaceGroup(317297540);
                            // Draws the icon at size 20 and then a spacer 10 wide, so the label
                            // starts after a fixed gap.
                            IconView.draw(icon, null, SizeModifiers.size(modifier, 20.0F), 0L, composer, 432, 8);
                            Spacers.spacer(composer, SizeModifiers.width(10.0F));
                            composer.endGroup(false);
                        } else {
                            composer.startReplaceGroup(317397484);
                            composer.endGroup(false);
                        }
                        // The label is drawn at 16 sp with the ACCENT weight whether or not an
                        // icon precedes it.
                        Texts.text(label, null, 0L, TextUnits.sp(16), FontWeightValue.ACCENT, null, 0L, null, 0L, 2, false, 1, 0, null, composer, 1597440,
                                24960, 241582);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 3:
                {
                    // Server statistics tiles
                    ClickableState stats = (ClickableState) this.primary;
                    Context context = (Context) this.secondary;
                    CardScope scope = (CardScope) first;
                    UiComposer composer = (UiComposer) second;
                    int changed = (Integer) third;
                    scope.getClass();
                    if (composer.shouldRender(changed & 1, (changed & 0x11) != 16)) {
                        // Emits a padded column whose children sit 10 apart and, inside it, a row
                        // of three weighted tiles; both layout nodes are built by hand rather than
                        // through a layout helper.
                        UiModifier paddedModifier = ComposeFunctions.padding(modifier, Dimens.cardPadding, 4.0F);
                        ColumnPolicy columnPolicy = ColumnLayouts.measurePolicy(Arrangements.spacedBy(10.0F), LayoutConstants.startAlignment, composer, 6);
                        int columnKeyHash = Long.hashCode(composer.compoundKeyHash);
                        LocalMap columnLocals = composer.currentLocalMap();
                        UiModifier columnModifier = ComposeSupport.materializeModifier(composer, paddedModifier);
                        NodeFactories.DEFAULT.getClass();
                        composer.startReusableNode();
                        // An existing node is reused on recomposition; a new one is created only
                        // while the composer is inserting.
                        if (composer.inserting) {
                            composer.createNode();
                        } else {
                            composer.useNode();
                        }
                        // The four setters apply measure policy, composition locals, key hash and
                        // modifier to the current node; the same setter references are reused for
                        // the inner row.
                        NodeSetter setMeasurePolicy = LayoutConstants.setMeasurePolicy;
                        Updaters.set(setMeasurePolicy, composer, columnPolicy);
                        NodeSetter setLocals = LayoutConstants.setLocals;
                        Updaters.set(setLocals, composer, columnLocals);
                        Integer boxedKeyHash = columnKeyHash;
                        NodeSetter setKeyHash = LayoutConstants.setKeyHash;
                        Updaters.set(setKeyHash, composer, boxedKeyHash);
                        Updaters.finishKeyHash(composer);
                        NodeSetter setModifier = LayoutConstants.setModifier;
                        Updaters.set(setModifier, composer, columnModifier);
                        RowPolicy rowPolicy = RowLayouts.measurePolicy(Arrangements.spacedBy(10.0F), LayoutConstants.topAlignment, composer, 6);
                        int rowKeyHash = Long.hashCode(composer.compoundKeyHash);
                        LocalMap rowLocals = composer.currentLocalMap();
                        UiModifier rowModifier = ComposeSupport.materializeModifier(composer, modifier);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode();
                        } else {
                            composer.useNode();
                        }
                        Updaters.set(setMeasurePolicy, composer, rowPolicy);
                        Updaters.set(setLocals, composer, rowLocals);
                        // For the row, the key hash goes through KeyHashes.update instead of the
                        // Updaters.set plus finishKeyHash pair used for the column.
                        KeyHashes.update(rowKeyHash, composer, setKeyHash, composer);
                        Updaters.set(setModifier, composer, rowModifier);
                        String roomsLabel = StringResolver.get(R.string.stat_rooms, composer);
                        Number rooms = stats.rooms;
                        String dash = "\u2014";
                        // A null room count shows the em dash; otherwise the count is formatted
                        // with Strings.formatCount.
                        ProfileText.statTile(roomsLabel, rooms != null ? Strings.formatCount(rooms.longValue()) : "\u2014", RowContentScope.weighted(), null, composer, 0, 8);
                        String mediaLabel = StringResolver.get(R.string.stat_media, composer);
                        Number mediaBytes = stats.mediaBytes;
                        // The byte total is formatted with the context; a null total falls back to
                        // the em dash like the other tiles.
                        String mediaValue = mediaBytes != null ? ProfileText.formatBytes(context, mediaBytes.longValue()) : "\u2014";
                        UiModifier mediaModifier = RowContentScope.weighted();
                        Number mediaFiles = stats.mediaFiles;
                        String mediaSubtitle;
                        // Both branches open a replace group with a different key so the slot
                        // table stays consistent when the file count appears or disappears; a null
                        // count leaves the tile without a subtitle.
                        if (mediaFiles == null) {
                            composer.startReplaceGroup(1127294665);
                            composer.endGroup(false);
                            mediaSubtitle = null;
                        } else {
                            composer.startReplaceGroup(1127294666);
                            long fileCount = mediaFiles.longValue();
                            // mediaPartial picks the partial wording; both strings take the
                            // formatted file count as their only argument.
                            mediaSubtitle = StringResolver.format(stats.mediaPartial ? R.string.stat_media_sub_partial : R.string.stat_media_sub,
                                    new Object[]{Strings.formatCount(fileCount)}, composer);
                            composer.endGroup(false);
                        }
                        ProfileText.statTile(mediaLabel, mediaValue, mediaModifier, mediaSubtitle, composer, 0, 0);
                        String reportsLabel = StringResolver.get(R.string.stat_reports, composer);
                        Number reports = stats.reports;
                        // Unlike the media tile, the reports tile always has a subtitle, and a
                        // null count again shows the dash.
                        ProfileText.statTile(reportsLabel, reports != null ? Strings.formatCount(reports.longValue()) : dash, RowContentScope.weighted(), StringResolver.get(R.string.stat_reports_sub, composer),
                                composer, 0, 0);
                        // The first endGroup(true) closes the row node and the second closes the
                        // column node, matching the two startReusableNode calls; dropping either
                        // would leave a node open for following content.
                        composer.endGroup(true);
                        composer.endGroup(true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 4:
                {
                    // Federation summary: total destinations and active ones
                    List destinations = (List) this.primary;
                    ObservableState total = (ToggleHolder) this.secondary;
                    CardScope scope = (CardScope) first;
                    UiComposer composer = (UiComposer) second;
                    int changed = (Integer) third;
                    scope.getClass();
                    if (composer.shouldRender(changed & 1, (changed & 0x11) != 16)) {
                        // The total comes from the observable state, so a change to its value
                        // leads to a new summary on recomposition.
                        Long totalCount = ((Number) total.getValue()).longValue();
                        // Counts destinations whose isActive is true, and the ++counter < 0 test
                        // throws once the count passes Integer.MAX_VALUE; for example three
                        // destinations with two active and a total of 5 give format arguments (5,
                        // 2).
                        if (!destinations.isEmpty()) {
                            Iterator iterator = destinations.iterator();
                            while (iterator.hasNext()) {
                                if (((Destination) iterator.next()).isFailing() && ++counter < 0) {
                                    throw new ArithmeticException("Count overflow has happened.");
                                }
                            }
                        }
                        String summary = StringResolver.format(R.string.federation_count, new Object[]{totalCount, counter}, composer);
                        TextStyleValue style = TypeStyles.caption;
                        int themeKey = Themes.KEY;
                        long color = Themes.colors(composer).mutedText;
                        // The summary is drawn in the caption style with the theme's muted text
                        // color and the card padding.
                        Texts.text(summary, ComposeFunctions.padding(modifier, Dimens.cardPadding, 4.0F), color, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, style, composer, 0, 0,
                                131064);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 5:
                {
                    // Purge dialog button label
                    PurgeStatus status = (PurgeStatus) this.primary;
                    ObservableState finished = (ToggleHolder) this.secondary;
                    RowContentScope row = (RowContentScope) first;
                    UiComposer composer = (UiComposer) second;
                    int changed = (Integer) third;
                    row.getClass();
                    // counter is 0 here, so the second argument to shouldRender is just the 0x11
                    // comparison.
                    if (composer.shouldRender(changed & 1, (changed & 0x11) != 16 ? true : counter != 0)) {
                        // Shows lock_done when the status reports done or the finished state is
                        // true, otherwise close_keep_running; with a null status the label depends
                        // on finished alone, for example null and false give the keep-running
                        // text.
                        Texts.text(StringResolver.get(status != null && status.isTerminal() || ((Boolean) finished.getValue()).booleanValue() ? R.string.lock_done
                                : keepRunningText, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0,
                                262142);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 6:
                {
                    // Delete dialog button label
                    DeleteStatus status = (DeleteStatus) this.primary;
                    ObservableState finished = (ToggleHolder) this.secondary;
                    RowContentScope row = (RowContentScope) first;
                    UiComposer composer = (UiComposer) second;
                    int changed = (Integer) third;
                    row.getClass();
                    if (composer.shouldRender(changed & 1, (changed & 0x11) != 16 ? true : counter != 0)) {
                        // Same label rule as the purge case, applied to a DeleteStatus and its own
                        // finished state.
                        Texts.text(StringResolver.get(status != null && status.isFinished() || ((Boolean) finished.getValue()).booleanValue() ? R.string.lock_done
                                : keepRunningText, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0,
                                262142);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 7:
                {
                    // Appends one route argument either as a path segment or as query parameters
                    Map arguments = (Map) this.primary;
                    CoroutineState builder = (CoroutineState) this.secondary;
                    int index = (Integer) first;
                    String name = (String) second;
                    ParamType type = (ParamType) third;
                    // Both getClass calls throw NullPointerException for a null name or type
                    // before the map is consulted.
                    name.getClass();
                    type.getClass();
                    Object value = arguments.get(name);
                    // Every argument name must map to a list of strings; a missing entry throws
                    // NullPointerException here.
                    value.getClass();
                    List values = (List) value;
                    // A location of PATH is chosen only when the type is not a CollectionParamType
                    // and the serializer descriptor marks element index as required; otherwise the
                    // argument goes to the query.
                    int ordinal = (!(type instanceof CollectionParamType) && !((KSerializer) builder.serializer).getDescriptor().isElementOptional(index) ? ParamLocation.PATH
                            : ParamLocation.QUERY).ordinal();
                    // Ordinal 0 takes the path branch and ordinal 1 the query branch; any other
                    // ordinal reaches Assertions.unreachable and returns the still-null result.
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            Assertions.unreachable();
                            return result;
                        }
                        // Each value becomes its own query parameter under the same name, so an
                        // empty list adds nothing and the values "a" and "b" add two parameters.
                        Iterator iterator = values.iterator();
                        while (iterator.hasNext()) {
                            builder.addQuery(name, (String) iterator.next());
                        }
                    } else {
                        // A path argument must have exactly one value; an empty list or two values
                        // throw IllegalArgumentException with the argument name and the count.
                        if (values.size() != 1) {
                            String message = ("Expected one value for argument " + name + ", found " + values.size()
                                    + "values instead.").toString();
                            throw new IllegalArgumentException(message);
                        }
                        String segment = (String) CollectionUtils.single(values);
                        // The single value is appended as is after a slash, so a path of "/room"
                        // and a value of "42" become "/room/42".
                        builder.path = (String) builder.path + "/" + segment;
                    }
                    result = unit;
                    return result;
                }
            case 8:
                {
                    // Animated modifier driven by a derived target value
                    Action target = (Action) this.primary;
                    BooleanCallback modifierFactory = (BooleanCallback) this.secondary;
                    UiModifier incoming = (UiModifier) first;
                    UiComposer composer = (UiComposer) second;
                    ((Integer) third).getClass();
                    // The replace group wraps all four remembered slots so they are read back in
                    // the same order on every call.
                    composer.startReplaceGroup(759876635);
                    Object derivedSlot = composer.rememberedValue();
                    if (derivedSlot == empty) {
                        // The derived state over target is created once and kept for the life of
                        // this group.
                        derivedSlot = StateFactories.derived(target);
                        composer.updateRememberedValue(derivedSlot);
                    }
                    ObservableState targetState = (ObservableState) derivedSlot;
                    Object animatableSlot = composer.rememberedValue();
                    if (animatableSlot == empty) {
                        // The animatable starts at the derived target's current packed value and
                        // is created only once, using the shared converter and threshold.
                        PackedValue start = PackedValue.box(((PackedValue) targetState.getValue()).packed);
                        ValueConverter converter = AnimationConstants.converter;
                        PackedValue threshold = PackedValue.box(AnimationConstants.threshold);
                        animatableSlot = new AnimatableValue(start, converter, threshold, 8);
                        composer.updateRememberedValue(animatableSlot);
                    }
                    AnimatableValue animatable = (AnimatableValue) animatableSlot;
                    boolean animatableChanged = composer.changedInstance(animatable);
                    Object effectSlot = composer.rememberedValue();
                    // The effect block is rebuilt only when a different animatable instance
                    // appears; it captures both the target state and the animatable.
                    if (animatableChanged || effectSlot == empty) {
                        effectSlot = new SuspendBlock(targetState, animatable, null, (byte) 23);
                        composer.updateRememberedValue(effectSlot);
                    }
                    // The effect is launched with unit as its key argument.
                    ComposeFunctions.launchEffect((EffectBlock) effectSlot, composer, unit);
                    AnimState animState = animatable.valueState;
                    boolean stateChanged = composer.changed(animState);
                    Object readerSlot = composer.rememberedValue();
                    // The reader action is rebuilt whenever the animatable's value state changes,
                    // so it always reads from the current state object.
                    if (stateChanged || readerSlot == empty) {
                        ReaderAction reader = new ReaderAction((byte) 0);
                        readerSlot = reader;
                        reader.source = animState;
                        VarHandle.storeStoreFence();
                        composer.updateRememberedValue(readerSlot);
                    }
                    // modifierFactory turns the reader into the modifier that invoke returns for
                    // this kind.
                    UiModifier animatedModifier = (UiModifier) modifierFactory.invoke((Action) readerSlot);
                    composer.endGroup(false);
                    return animatedModifier;
                }
            case 9:
                {
                    // Confirmed admin and connection security rows
                    SessionStatus admin = (SessionStatus) this.primary;
                    Server server = (Server) this.secondary;
                    ContentScope scope = (ContentScope) first;
                    UiComposer composer = (UiComposer) second;
                    int changed = (Integer) third;
                    scope.getClass();
                    if (composer.shouldRender(changed & 1, (changed & 0x11) != 16 ? true : counter != 0)) {
                        // The admin row shows the user id as its title with the confirmed text and
                        // the admin icon beneath it.
                        DerivedHelper.settingsRow(admin.userId, StringResolver.get(R.string.admin_confirmed, composer), ObjectUtils.adminIcon(), 0L, 0L, false, null, null, composer, 0, 248);
                        String host = StringSlice.removePrefix(server.baseUrl, "https://");
                        UrlInfo url = server.urlInfo();
                        // Picks conn_http when URL info exists and is not HTTPS, otherwise
                        // cert_pinned when a non-blank certificate pin is set, otherwise
                        // cert_system; null URL info therefore never yields the HTTP label.
                        String security = StringResolver.get(url != null && !url.isHttps ? R.string.conn_http
                                : !StringSlice.isBlank(server.certificatePin) ? R.string.cert_pinned : R.string.cert_system, composer);
                        UrlInfo iconUrl = server.urlInfo();
                        // The icon follows the same HTTPS test as the label: the HTTP icon for a
                        // known non-HTTPS URL, the lock icon in every other case.
                        DerivedHelper.settingsRow(host, security, iconUrl != null && !iconUrl.isHttps ? StringResolver.httpIcon() : LockIcons.lockIcon(), 0L, 0L, false, null, null, composer, 0, 248);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 10:
                {
                    // Plain HTTP switch row
                    ToggleHolder allowHttp = (ToggleHolder) this.primary;
                    ToggleHolder dialogState = (ToggleHolder) this.secondary;
                    ContentScope scope = (ContentScope) first;
                    UiComposer composer = (UiComposer) second;
                    int changed = (Integer) third;
                    scope.getClass();
                    if (composer.shouldRender(changed & 1, (changed & 0x11) != 16 ? true : counter != 0)) {
                        String title = StringResolver.get(R.string.http_switch, composer);
                        String subtitle = StringResolver.get(R.string.http_switch_subtitle, composer);
                        // checked is read from the state on each composition, so the switch
                        // follows the latest value.
                        boolean checked = (Boolean) allowHttp.getValue();
                        ImageSlot icon = StringResolver.httpIcon();
                        Object toggleSlot = composer.rememberedValue();
                        // The toggle callback is created only when the slot is EMPTY and captures
                        // the dialog state and the allow-HTTP state as its pair.
                        if (toggleSlot == empty) {
                            PairCallback onToggle = new PairCallback((byte) 3);
                            toggleSlot = onToggle;
                            onToggle.first = dialogState;
                            onToggle.second = allowHttp;
                            VarHandle.storeStoreFence();
                            composer.updateRememberedValue(toggleSlot);
                        }
                        DerivedHelper.switchRow(title, subtitle, checked, icon, (BooleanCallback) toggleSlot, composer, 24576, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 11:
                {
                    // Applies a resolved typeface span to the given range
                    Spannable text = (Spannable) this.primary;
                    FontResolver resolver = (FontResolver) this.secondary;
                    SpanStyleValue style = (SpanStyleValue) first;
                    int start = (Integer) second;
                    int end = (Integer) third;
                    FontFamilyValue family = style.fontFamily;
                    FontWeightValue styleWeight = style.fontWeight;
                    // A style without a weight resolves as FontWeightValue.NORMAL.
                    FontWeightValue weight = styleWeight == null ? FontWeightValue.NORMAL : styleWeight;
                    FontStyleValue styleValue = style.fontStyle;
                    // A style without a font style falls back to counter, which is 0 in this case.
                    FontStyleValue fontStyle = FontStyleValue.box(styleValue != null ? styleValue.value : counter);
                    FontSynthesisValue synthesis = style.fontSynthesis;
                    // A style without synthesis passes 65535 boxed; the resolver's Object result
                    // is cast to Typeface, so the resolver must return one.
                    Typeface typeface = (Typeface) resolver.resolve(family, weight, fontStyle, FontSynthesisValue.box(synthesis != null ? synthesis.value : 65535));
                    CustomTypefaceSpan span = new CustomTypefaceSpan((byte) 1);
                    span.typeface = typeface;
                    VarHandle.storeStoreFence();
                    // The span covers start up to end on the given text, with flag value 33 passed
                    // through to setSpan.
                    text.setSpan(span, start, end, 33);
                    return unit;
                }
            case 12:
                {
                    // Pointer input modifier keyed on the gesture target
                    GestureListener listener = (GestureListener) this.primary;
                    GestureKey key = (GestureKey) this.secondary;
                    UiModifier incoming = (UiModifier) first;
                    UiComposer composer = (UiComposer) second;
                    ((Integer) third).getClass();
                    // The replace group wraps the remembered scope, holder, disposer and handler
                    // so they keep their slot order on every call.
                    composer.startReplaceGroup(-102778667);
                    Object scopeSlot = composer.rememberedValue();
                    if (scopeSlot == empty) {
                        // The scope handle is obtained once and reused for every later
                        // composition.
                        scopeSlot = ComposeFunctions.rememberScope(composer);
                        composer.updateRememberedValue(scopeSlot);
                    }
                    ScopeHandle scope = (ScopeHandle) scopeSlot;
                    Object holderSlot = composer.rememberedValue();
                    if (holderSlot == empty) {
                        // The holder starts with a null value and is the one object shared by the
                        // disposer and the gesture handler.
                        holderSlot = StateFunctions.mutableStateOf(null);
                        composer.updateRememberedValue(holderSlot);
                    }
                    ToggleHolder holder = (ToggleHolder) holderSlot;
                    // listenerState carries the latest listener passed in, so the handler can
                    // reach the current listener through it.
                    ToggleHolder listenerState = StateFunctions.rememberUpdated(listener, composer);
                    boolean keyChanged = composer.changed(key);
                    Object disposeSlot = composer.rememberedValue();
                    // The disposer is rebuilt when key changes and captures the shared holder
                    // together with that key.
                    if (keyChanged || disposeSlot == empty) {
                        StatePairLambda disposer = new StatePairLambda((byte) 14);
                        disposeSlot = disposer;
                        disposer.holder = holder;
                        disposer.key = key;
                        VarHandle.storeStoreFence();
                        composer.updateRememberedValue(disposeSlot);
                    }
                    ComposeFunctions.disposableEffect(key, (BooleanCallback) disposeSlot, composer);
                    // Bitwise | instead of || makes all three changed calls run on every
                    // composition; the handler is rebuilt when the scope instance, the key or the
                    // listener state changes.
                    boolean inputsChanged = composer.changedInstance(scope) | composer.changed(key) | composer.changed(listenerState);
                    Object handlerSlot = composer.rememberedValue();
                    if (inputsChanged || handlerSlot == empty) {
                        GestureHandler handler = new GestureHandler();
                        handlerSlot = handler;
                        handler.scope = scope;
                        handler.holder = holder;
                        handler.key = key;
                        handler.listener = listenerState;
                        VarHandle.storeStoreFence();
                        composer.updateRememberedValue(handlerSlot);
                    }
                    // The pointer input is keyed on key and driven by the remembered handler.
                    UiModifier pointerModifier = PointerInputs.pointerInput(modifier, key, (PointerInputEventHandler) handlerSlot);
                    composer.endGroup(false);
                    return pointerModifier;
                }
            default:
                {
                    // Session list, capped at 200 rows
                    List sessions = (List) this.primary;
                    Context context = (Context) this.secondary;
                    ContentScope scope = (ContentScope) first;
                    UiComposer composer = (UiComposer) second;
                    int changed = (Integer) third;
                    scope.getClass();
                    if (composer.shouldRender(changed & 1, (changed & 0x11) != 16)) {
                        // An empty list shows a single "none" row; the non-empty branch opens an
                        // empty group with a different key so both paths close the same group at
                        // the endGroup that follows.
                        if (sessions.isEmpty()) {
                            composer.startReplaceGroup(1974199879);
                            DerivedHelper.settingsRow(StringResolver.get(R.string.sessions_none, composer), null, StringResolver.emptyIcon(), 0L, 0L, false, null, null, composer, 0,
                                    250);
                        } else {
                            composer.startReplaceGroup(1070729065);
                        }
                        composer.endGroup(false);
                        composer.startReplaceGroup(1974204320);
                        // Only the first 200 sessions get a row; the rest are summarised after the
                        // loop.
                        for (SessionInfo session : (List<SessionInfo>) CollectionUtils.take(sessions, 200)) {
                            composer.startReplaceGroup(1974206540);
                            String ip = session.ip;
                            // A blank IP is replaced by the sessions_no_ip text, read inside its
                            // own replace group.
                            if (StringSlice.isBlank(ip)) {
                                ip = StringResolver.get(R.string.sessions_no_ip, composer);
                            }
                            composer.endGroup(false);
                            composer.startReplaceGroup(1974211088);
                            String device = session.device;
                            // A blank device name is replaced by the sessions_no_device text in
                            // the same way.
                            if (StringSlice.isBlank(device)) {
                                device = StringResolver.get(R.string.sessions_no_device, composer);
                            }
                            composer.endGroup(false);
                            long lastSeen = session.lastSeen;
                            Number lastSeenValue = lastSeen;
                            // A lastSeen of zero or below counts as unknown, so no time line is
                            // shown for that session.
                            if (lastSeen <= 0L) {
                                lastSeenValue = null;
                            }
                            String lastSeenText;
                            if (lastSeenValue != null) {
                                long millis = lastSeenValue.longValue();
                                // The time line joins the formatted date and the relative time
                                // with a middle dot.
                                lastSeenText = Strings.formatDate(millis) + " \u00b7 " + ProfileText.relativeTime(context, millis);
                            } else {
                                lastSeenText = null;
                            }
                            String details = session.details;
                            if (StringSlice.isBlank(details)) {
                                details = null;
                            }
                            // The subtitle joins the non-null parts of device, time line and
                            // details with newlines; for example device "Phone" with no time and
                            // blank details gives just "Phone".
                            DerivedHelper.settingsRow(ip, CollectionUtils.joinToString(ArrayUtils.filterNotNull(new String[]{device, lastSeenText, details}), "\n", null, null, null, 62), ObjectUtils.deviceIcon(), 0L,
                                    0L, false, null, null, composer, 0, 248);
                        }
                        composer.endGroup(false);
                        // With 250 sessions, 200 rows are drawn and this row reports the remaining
                        // 50.
                        if (sessions.size() > 200) {
                            composer.startReplaceGroup(1974226017);
                            DerivedHelper.settingsRow(StringResolver.format(R.string.sessions_more, new Object[]{sessions.size() - 200}, composer), null, null, 0L, 0L,
                                    false, null, null, composer, 0, 254);
                        } else {
                            composer.startReplaceGroup(1071533577);
                        }
                        composer.endGroup(false);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
        }
    }

    /**
     * Creates a lambda of the given kind with primary and secondary still null; callers must set
     * them to the types that kind casts to before invoke runs.
     */
    public ScreenContentLambda(byte kind) {
        this.kind = kind;
    }
}
