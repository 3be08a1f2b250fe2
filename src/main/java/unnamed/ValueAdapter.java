/*
 * Converts one value into another, and the type byte fixed at construction picks which conversion
 * runs, so one callback class serves many unrelated call sites. Variants 0 to 13 read a field,
 * return a fixed label, mark an object or wrap a value. Variants 14 up to the default rebuild
 * saved objects from the Integer, Float, String and List forms they were stored in, and use the
 * restore callbacks held by Savers for nested values. Each variant casts the argument to its own
 * expected type, so a mismatched argument fails with ClassCastException.
 */
package unnamed;

import com.raldevex.synapsectrl.data.admin.AdminRoom;
import com.raldevex.synapsectrl.data.admin.Destination;
import com.raldevex.synapsectrl.data.admin.EventReport;
import com.raldevex.synapsectrl.data.admin.UserReport;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

public final class ValueAdapter implements BooleanCallback {
    /**
     * Picks the branch of apply for every call; it is final, so an instance always performs the
     * same conversion.
     */
    public final byte type;

    public ValueAdapter(byte b) {
        this.type = b;
    }

    /**
     * Several variants call getClass on the argument only so that a null argument throws
     * NullPointerException before any field is read. Variants that only have an effect return
     * Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object obj) {
        final byte b = this.type;
        final Unit unit = Unit.INSTANCE;
        switch (b) {
            case 0: {
                CandidatePlacement candidatePlacement = (CandidatePlacement) obj;
                candidatePlacement.getClass();
                return unit;
            }
            // Variants 1 and 5 behave the same way: each sets enabled on the Hybrid.
            case 1: {
                Hybrid hybrid = (Hybrid) obj;
                hybrid.getClass();
                hybrid.enabled = true;
                return unit;
            }
            case 2: {
                UserReport userReport = (UserReport) obj;
                userReport.getClass();
                return userReport.reportId;
            }
            case 3: {
                Destination destination = (Destination) obj;
                destination.getClass();
                return destination.destination;
            }
            case 4: {
                EventReport eventReport = (EventReport) obj;
                eventReport.getClass();
                return eventReport.id;
            }
            case 5: {
                Hybrid hybrid = (Hybrid) obj;
                hybrid.getClass();
                hybrid.enabled = true;
                return unit;
            }
            // Every Cascade gets the same label; the argument is only checked for null.
            case 6: {
                ((Cascade) obj).getClass();
                return "event";
            }
            case 7: {
                Cascade cascade = (Cascade) obj;
                cascade.getClass();
                String eventId = cascade.getString("event_id");
                // A missing event_id becomes the empty string, so callers always get a non-null
                // String.
                return eventId == null ? "" : eventId;
            }
            // Joins key and value with a colon and a space through string concatenation, so an
            // entry a mapped to 1 gives "a: 1", and a null key or value prints as "null".
            case 8: {
                Map.Entry entry = (Map.Entry) obj;
                entry.getClass();
                Object key = entry.getKey();
                Object value = entry.getValue();
                return key + ": " + value;
            }
            case 9: {
                AdminRoom room = (AdminRoom) obj;
                room.getClass();
                return room.roomId;
            }
            case 10: {
                ((AdminRoom) obj).getClass();
                return "room";
            }
            // Unlike the other variants, this one neither reads nor null-checks the EventID.
            case 11: {
                EventID eventID = (EventID) obj;
                return unit;
            }
            case 12: {
                Map map = (Map) obj;
                return new ServiceApi(map);
            }
            // Returns the argument unchanged, null included.
            case 13:
                return obj;
            // Expects four saved entries at indexes 0 to 3, restored through OFFSET_SAVER into
            // face, zone, modifier and style in that order; a shorter list throws
            // IndexOutOfBoundsException. For example [a, false, null, d] fills face and style and
            // leaves zone and modifier null.
            case 14: {
                obj.getClass();
                List list = (List) obj;
                Object obj2 = list.get(0);
                Saver offsetSaver = Savers.OFFSET_SAVER;
                Boolean no = Boolean.FALSE;
                // A value stored as false or null is restored as null
                Offset rawOffset = !CoreUtils.areEqual(obj2, no) && obj2 != null ? (Offset) ((BooleanCallback) offsetSaver.restore).invoke(obj2) : null;
                Object obj3 = list.get(1);
                Offset rawOffset2 = !CoreUtils.areEqual(obj3, no) && obj3 != null ? (Offset) ((BooleanCallback) offsetSaver.restore).invoke(obj3) : null;
                Object obj4 = list.get(2);
                Offset rawOffset3 = !CoreUtils.areEqual(obj4, no) && obj4 != null ? (Offset) ((BooleanCallback) offsetSaver.restore).invoke(obj4) : null;
                Object obj5 = list.get(3);
                Offset rawOffset4 = !CoreUtils.areEqual(obj5, no) && obj5 != null ? (Offset) ((BooleanCallback) offsetSaver.restore).invoke(obj5) : null;
                StyleSet styleSet = new StyleSet();
                styleSet.face = rawOffset;
                styleSet.zone = rawOffset2;
                styleSet.modifier = rawOffset3;
                styleSet.style = rawOffset4;
                // The store-store fence orders the four field writes before any later store, such
                // as the one that publishes the returned reference.
                VarHandle.storeStoreFence();
                return styleSet;
            }
            // Index 1 holds the saved list, restored through LIST_SAVER or left null when stored
            // as false or null. Index 0 holds the name, which must be a non-null String or
            // getClass throws NullPointerException.
            case 15: {
                obj.getClass();
                List list2 = (List) obj;
                Object obj6 = list2.get(1);
                Saver listSaver = Savers.LIST_SAVER;
                List loaded = !CoreUtils.areEqual(obj6, Boolean.FALSE) && obj6 != null ? (List) ((BooleanCallback) listSaver.restore).invoke(obj6) : null;
                Object obj7 = list2.get(0);
                String str = null;
                if (obj7 != null) {
                    str = (String) obj7;
                }
                str.getClass();
                return new GroupState(loaded, str);
            }
            // Unboxes an Integer into a Height; a Long or other Number fails the cast.
            case 16: {
                obj.getClass();
                int intValue = (Integer) obj;
                return new Height(intValue);
            }
            // Any Number works at indexes 0 and 1 through floatValue, so [1, 2.5] yields
            // Band(1.0f, 2.5f).
            case 17: {
                obj.getClass();
                List list3 = (List) obj;
                float floatValue = ((Number) list3.get(0)).floatValue();
                float floatValue2 = ((Number) list3.get(1)).floatValue();
                return new Band(floatValue, floatValue2);
            }
            // Restores two saved epochs through EPOCH_SAVER and keeps only each one's long value.
            // A null entry at either index makes the following getClass throw
            // NullPointerException.
            case 18: {
                obj.getClass();
                List list4 = (List) obj;
                Object rangeDefault = TimeRange.DEFAULT;
                Object obj8 = list4.get(0);
                EpochUnit[] units = UnixEpoch.UNITS;
                ValueSaver epochSaver = Savers.EPOCH_SAVER;
                Boolean no = Boolean.FALSE;
                UnixEpoch start;
                if (CoreUtils.areEqual(obj8, no) && epochSaver == null || obj8 == null) {
                    start = null;
                } else {
                    start = (UnixEpoch) epochSaver.restore.invoke(obj8);
                }
                start.getClass();
                long startValue = start.value;
                Object obj9 = list4.get(1);
                UnixEpoch end = null;
                if ((!CoreUtils.areEqual(obj9, no) || epochSaver != null) && obj9 != null) {
                    end = (UnixEpoch) epochSaver.restore.invoke(obj9);
                }
                end.getClass();
                long endValue = end.value;
                return new TimeRange(startValue, endValue);
            }
            case 19: {
                Object boundsDefault = Bounds.DEFAULT;
                obj.getClass();
                int intValue = (Integer) obj;
                return new Bounds(intValue);
            }
            // Needs a boxed Float, not a Double; the fence orders the val write before the Opacity
            // reference escapes.
            case 20: {
                obj.getClass();
                float floatValue3 = (Float) obj;
                Opacity opacity = new Opacity();
                opacity.val = floatValue3;
                VarHandle.storeStoreFence();
                return opacity;
            }
            // Both indexes must hold non-null Integers, and the two ints go to Bits.packInts, so
            // [3, 4] becomes IntPair.box(Bits.packInts(3, 4)).
            case 21: {
                obj.getClass();
                List list5 = (List) obj;
                Object obj10 = list5.get(0);
                Number first;
                if (obj10 != null) {
                    first = (Integer) obj10;
                } else {
                    first = null;
                }
                first.getClass();
                int firstValue = first.intValue();
                Object obj11 = list5.get(1);
                Integer second = null;
                if (obj11 != null) {
                    second = (Integer) obj11;
                }
                second.getClass();
                return IntPair.box(Bits.packInts(firstValue, second.intValue()));
            }
            // The stored order is color at index 0, position at index 1 and a Float at index 2,
            // but the DropShadow constructor takes the float first, then the color and position
            // long values. Each entry must restore to a non-null value or getClass throws
            // NullPointerException.
            case 22: {
                obj.getClass();
                List list6 = (List) obj;
                Object shadowDefault = DropShadow.NONE;
                Object obj12 = list6.get(0);
                int colorBits = ColorUtils.DEFAULT_BITS;
                ValueSaver colorSaver = Savers.COLOR_SAVER;
                Boolean no = Boolean.FALSE;
                ColorUtils color;
                if (CoreUtils.areEqual(obj12, no) && colorSaver == null || obj12 == null) {
                    color = null;
                } else {
                    color = (ColorUtils) colorSaver.restore.invoke(obj12);
                }
                color.getClass();
                long colorValue = color.value;
                Object obj13 = list6.get(1);
                ValueSaver positionSaver = Savers.POSITION_SAVER;
                Position position;
                if (CoreUtils.areEqual(obj13, no) && positionSaver == null || obj13 == null) {
                    position = null;
                } else {
                    position = (Position) positionSaver.restore.invoke(obj13);
                }
                position.getClass();
                long positionValue = position.value;
                Object obj14 = list6.get(2);
                Float third = null;
                if (obj14 != null) {
                    third = (Float) obj14;
                }
                third.getClass();
                float floatValue4 = third.floatValue();
                return new DropShadow(floatValue4, colorValue, positionValue);
            }
            // Variants 23 and 28 and the default each box a non-null Integer into a different
            // value type.
            case 23: {
                obj.getClass();
                return AlignValue.box((Integer) obj);
            }
            // Index 0 must be a non-null String key. Index 1 is a saved StyleSet restored through
            // STYLE_SET_SAVER, and it is null when stored as false or null, so a link can carry no
            // styles.
            case 24: {
                obj.getClass();
                List list7 = (List) obj;
                Object obj15 = list7.get(0);
                String key;
                if (obj15 != null) {
                    key = (String) obj15;
                } else {
                    key = null;
                }
                key.getClass();
                Object obj16 = list7.get(1);
                Saver styleSetSaver = Savers.STYLE_SET_SAVER;
                StyleSet styles = !CoreUtils.areEqual(obj16, Boolean.FALSE) && obj16 != null ? (StyleSet) ((BooleanCallback) styleSetSaver.restore).invoke(obj16) : null;
                LinkTarget linkTarget = new LinkTarget();
                linkTarget.key = key;
                linkTarget.styles = styles;
                VarHandle.storeStoreFence();
                return linkTarget;
            }
            // Variants 25 and 26 both wrap an Integer, into LineOption and BreakOption, with a
            // fence before the reference escapes.
            case 25: {
                obj.getClass();
                int intValue = (Integer) obj;
                LineOption lineOption = new LineOption();
                lineOption.value = intValue;
                VarHandle.storeStoreFence();
                return lineOption;
            }
            case 26: {
                obj.getClass();
                int intValue = (Integer) obj;
                BreakOption breakOption = new BreakOption();
                breakOption.value = intValue;
                VarHandle.storeStoreFence();
                return breakOption;
            }
            // Restores each element through ENTRY_SAVER into a list of matching capacity; an empty
            // input gives an empty list. An element stored as false or null makes getClass throw
            // NullPointerException, so no null entry reaches the result.
            case 27: {
                obj.getClass();
                List list8 = (List) obj;
                int size = list8.size();
                ArrayList result = new ArrayList<>(size);
                int count = list8.size();
                for (int i = 0; i < count; i++) {
                    Object item = list8.get(i);
                    Saver entrySaver = Savers.ENTRY_SAVER;
                    GroupEntry entry;
                    if (!CoreUtils.areEqual(item, Boolean.FALSE) && item != null) {
                        entry = (GroupEntry) ((BooleanCallback) entrySaver.restore).invoke(item);
                    } else {
                        entry = null;
                    }
                    entry.getClass();
                    result.add(entry);
                }
                return result;
            }
            case 28: {
                obj.getClass();
                return WeightValue.box((Integer) obj);
            }
            // Any type outside 0 to 28, including a negative byte, lands here.
            default: {
                obj.getClass();
                return StyleValue.box((Integer) obj);
            }
        }
    }
}
