/*
 * Converts one value per call, with the case chosen by $r8$classId. Most cases come in pairs that
 * turn a packed-long type into a two-float VectorValue2D and back: 6/7 for BoxedOffset, 8/9 for BoxedSize, 10/11 for BoxedDpOffset,
 * 12/13 for BoxedIntOffset and 14/15 for BoxedIntSize. Cases 16/17 convert between BoundsRect and VectorValue4D, and 1/2/3 between
 * numbers and VectorValue1D. Each long keeps the first value in its high 32 bits and the second in its low 32
 * bits.
 */
package unnamed;

import com.raldevex.synapsectrl.data.admin.AdminUser;

import java.lang.invoke.VarHandle;

public final class ConverterLambda implements ValueHandler {
    public final byte $r8$classId;

    public ConverterLambda(byte b) {
        this.$r8$classId = b;
    }

    @Override
    public final Object invoke(Object value) {
        // Case 0 throws NullPointerException for a null user through getClass and otherwise always
        // returns "user"; the default case does the same check and returns its PassThroughValue unchanged.
        switch (this.$r8$classId) {
            case 0:
                ((AdminUser) value).getClass();
                return "user";
            case 1:
                float num = (Float) value;
                return new VectorValue1D(num);
            case 2:
                int num2 = (Integer) value;
                return new VectorValue1D(num2);
            case 3:
                // The int cast truncates toward zero: 2.9 gives 2 and -2.9 gives -2.
                return Integer.valueOf((int) ((VectorValue1D) value).value);
            case 4:
                BoxedDp db = (BoxedDp) value;
                return new VectorValue1D(db.value);
            case 5:
                return BoxedDp.box(((VectorValue1D) value).value);
            case 6:
                long packed = ((BoxedOffset) value).packedValue;
                return new VectorValue2D(Float.intBitsToFloat((int) (packed >> 32)), Float.intBitsToFloat((int) (4294967295L & packed)));
            case 7: {
                VectorValue2D vector = (VectorValue2D) value;
                float a = vector.v1;
                float b = vector.v2;
                // Masking the low half with 0xffffffffL stops sign extension. The raw bits of
                // -1.0f, 0xBF800000, form a negative int, which without the mask would set all 32
                // high bits and overwrite a.
                long bits = (long) Float.floatToRawIntBits(a) << 32 | Float.floatToRawIntBits(b) & 0xffffffffL;
                BoxedOffset result = new BoxedOffset();
                result.packedValue = bits;
                VarHandle.storeStoreFence();
                return result;
            }
            case 8:
                long packed2 = ((BoxedSize) value).packedValue;
                return new VectorValue2D(Float.intBitsToFloat((int) (packed2 >> 32)), Float.intBitsToFloat((int) (4294967295L & packed2)));
            case 9: {
                VectorValue2D vector2 = (VectorValue2D) value;
                float a = vector2.v1;
                float b = vector2.v2;
                return BoxedSize.box((long) Float.floatToRawIntBits(a) << 32 | Float.floatToRawIntBits(b) & 0xffffffffL);
            }
            case 10:
                long packed3 = ((BoxedDpOffset) value).packedValue;
                return new VectorValue2D(Float.intBitsToFloat((int) (packed3 >> 32)), Float.intBitsToFloat((int) (4294967295L & packed3)));
            case 11: {
                VectorValue2D vector3 = (VectorValue2D) value;
                float a = vector3.v1;
                float b = vector3.v2;
                return BoxedDpOffset.box((long) Float.floatToRawIntBits(a) << 32 | Float.floatToRawIntBits(b) & 0xffffffffL);
            }
            case 12:
                long packed5 = ((BoxedIntOffset) value).packedValue;
                return new VectorValue2D((int) (packed5 >> 32), (int) (packed5 & 4294967295L));
            case 13:
                VectorValue2D vector4 = (VectorValue2D) value;
                // Case 13 rounds before packing, so VectorValue2D(1.4, 2.6) gives 1 and 3, packed as (1 <<
                // 32) | 3 = 4294967299.
                return BoxedIntOffset.box((long) Math.round(vector4.v1) << 32 | Math.round(vector4.v2) & 0xffffffffL);
            case 14:
                long packed6 = ((BoxedIntSize) value).packedValue;
                return new VectorValue2D((int) (packed6 >> 32), (int) (packed6 & 4294967295L));
            case 15:
                VectorValue2D vector5 = (VectorValue2D) value;
                // Case 15 also clamps each rounded half at 0, so VectorValue2D(-2.0, 5.2) packs 0 and 5.
                int iRound = Math.round(vector5.v1);
                if (iRound < 0) {
                    iRound = 0;
                }
                int iRound2 = Math.round(vector5.v2);
                if (iRound2 < 0) {
                    iRound2 = 0;
                }
                return BoxedIntSize.box((long) iRound << 32 | iRound2 & 0xffffffffL);
            case 16:
                BoundsRect bounds = (BoundsRect) value;
                return new VectorValue4D(bounds.left, bounds.top, bounds.right, bounds.bottom);
            case 17:
                VectorValue4D box = (VectorValue4D) value;
                return new BoundsRect(box.v1, box.v2, box.v3, box.v4);
            case 18:
                return Float.valueOf(((VectorValue1D) value).value);
            case 19:
                return Float.valueOf(((FloatQuad) value).g);
            case 20:
                return Float.valueOf(((FloatQuad) value).f);
            case 21:
                return Float.valueOf(((FloatQuad) value).c);
            case 22:
                return Float.valueOf(((FloatQuad) value).e);
            default:
                PassThroughValue item = (PassThroughValue) value;
                item.getClass();
                return item;
        }
    }
}
