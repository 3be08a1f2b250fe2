/*
 * The layout-node setters the code applies (each SET_* name with its synonym) and the alignments
 * it lays out with: CENTER, START, CENTER_VERTICALLY, DEFAULT_VALUE (a Box's top start),
 * ROW_POLICY (a Column's start), COLUMN_POLICY (a Row's top) and SCOPE_HOLDER (bottom centre,
 * where a screen's snackbar sits).
 */
package unnamed;

import androidx.compose.ui.Alignment;

public final class ComposeKeys {
    private ComposeKeys() {
    }

    public static final ComposeKey SET_MEASURE_POLICY = new ComposeKey((byte) 0);
    public static final ComposeKey SET_RESOLVED = SET_MEASURE_POLICY;
    public static final ComposeKey SET_LOCAL_MAP = new ComposeKey((byte) 1);
    public static final ComposeKey SET_COMPOSITION_CONTEXT = SET_LOCAL_MAP;
    public static final ComposeKey SET_COMPOSITE_KEY = new ComposeKey((byte) 2);
    public static final ComposeKey SET_COMPOUND_HASH = SET_COMPOSITE_KEY;
    public static final ComposeKey SET_MODIFIER = new ComposeKey((byte) 3);
    public static final ComposeKey VALUE = SET_MEASURE_POLICY;
    public static final ComposeKey CONTEXT = SET_LOCAL_MAP;
    public static final ComposeKey HASH = SET_COMPOSITE_KEY;
    public static final ComposeKey MODIFIER = SET_MODIFIER;

    public static final Alignment CENTER = Alignment.Companion.getCenter();
    public static final Alignment.Horizontal START = Alignment.Companion.getStart();
    public static final Alignment.Vertical CENTER_VERTICALLY = Alignment.Companion.getCenterVertically();
    public static final Alignment DEFAULT_VALUE = Alignment.Companion.getTopStart();
    public static final MeasurePolicy ROW_POLICY = new MeasurePolicy(Alignment.Companion.getStart());
    public static final Alignment.Vertical COLUMN_POLICY = Alignment.Companion.getTop();
    /** The names MediaStatsScreen gives the setters, and its column's and card row's alignments. */
    public static final ComposeKey setMeasurePolicy = SET_MEASURE_POLICY;
    public static final ComposeKey setLocals = SET_LOCAL_MAP;
    public static final ComposeKey setCompositeKeyHash = SET_COMPOSITE_KEY;
    public static final ComposeKey setModifier = SET_MODIFIER;
    public static final Alignment.Horizontal columnAlignment = Alignment.Companion.getStart();
    public static final Alignment.Vertical rowAlignment = Alignment.Companion.getTop();
    public static final Alignment SCOPE_HOLDER = Alignment.Companion.getBottomCenter();
    public static final Alignment DEFAULT = DEFAULT_VALUE;
    /** The setters, a column's and a row's alignments and a Box's, under AdminScreenContent's names. */
    public static final ComposeKey layoutKey = SET_MEASURE_POLICY;
    public static final ComposeKey compositionKey = SET_LOCAL_MAP;
    public static final ComposeKey hashKey = SET_COMPOSITE_KEY;
    public static final ComposeKey modifierKey = SET_MODIFIER;
    public static final Alignment.Horizontal spacerKey = Alignment.Companion.getStart();
    public static final Alignment.Vertical paddingKey = Alignment.Companion.getTop();
    public static final Alignment.Vertical arrangementKey = Alignment.Companion.getCenterVertically();
    public static final Alignment valueKey = Alignment.Companion.getTopStart();
    public static final BoxAlignment BOTTOM_CENTER = new BoxAlignment(SCOPE_HOLDER);
    /** The names RenderAction gives the setters and its box's alignment. */
    public static final ComposeKey Content = SET_MEASURE_POLICY;
    public static final ComposeKey Holder = SET_LOCAL_MAP;
    public static final ComposeKey Identity = SET_COMPOSITE_KEY;
    public static final ComposeKey Layout = SET_MODIFIER;
    public static final Alignment Value = DEFAULT_VALUE;
    /** The names TextFieldContent and ProgressIndicator give the setters, and the text field's alignments. */
    public static final ComposeKey SET_LOCALS = SET_LOCAL_MAP;
    public static final ComposeKey SET_KEY_HASH = SET_COMPOSITE_KEY;
    public static final BoxAlignment START_ALIGN = new BoxAlignment(Alignment.Companion.getCenterStart());
    public static final BoxAlignment END_ALIGN = new BoxAlignment(Alignment.Companion.getCenterEnd());
    public static final Alignment.Vertical VERTICAL_CENTER = CENTER_VERTICALLY;
    /** ProgressIndicator's box: its content centred. */
    public static final Alignment DEFAULT_ALIGNMENT = CENTER;

    /** The clock icon of UserDetailsContent's created and last-seen rows. */
    public static ComposeSlot scheduleIcon() {
        return new ComposeSlot(androidx.compose.material.icons.outlined.ScheduleKt.getSchedule(androidx.compose.material.icons.Icons.Outlined.INSTANCE));
    }
}
