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
    public static final BoxAlignment BOTTOM_CENTER = new BoxAlignment(SCOPE_HOLDER);

    /** The clock icon of UserDetailsContent's created and last-seen rows. */
    public static ComposeSlot scheduleIcon() {
        return new ComposeSlot(androidx.compose.material.icons.outlined.ScheduleKt.getSchedule(androidx.compose.material.icons.Icons.Outlined.INSTANCE));
    }
}
