/*
 * Converts one value per call, with the case chosen by $r8$classId. Most cases come in pairs that
 * turn a packed-long type into a two-float kd and back: 6/7 for fb0, 8/9 for jj2, 10/11 for rn1,
 * 12/13 for hx0 and 14/15 for px0. Cases 16/17 convert between BoundsRect and md, and 1/2/3 between
 * numbers and jd. Each long keeps the first value in its high 32 bits and the second in its low 32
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
        // returns "user"; the default case does the same check and returns its n63 unchanged.
        switch (this.$r8$classId) {
            case 0:
                ((AdminUser) value).getClass();
                return "user";
            case 1:
                float num = (Float) value;
                return new jd(num);
            case 2:
                int num2 = (Integer) value;
                return new jd(num2);
            case 3:
                // The int cast truncates toward zero: 2.9 gives 2 and -2.9 gives -2.
                return Integer.valueOf((int) ((jd) value).a);
            case 4:
                BoxedDp db = (BoxedDp) value;
                return new jd(db.e);
            case 5:
                return BoxedDp.box(((jd) value).a);
            case 6:
                long packed = ((fb0) value).a;
                return new kd(Float.intBitsToFloat((int) (packed >> 32)), Float.intBitsToFloat((int) (4294967295L & packed)));
            case 7: {
                kd vector = (kd) value;
                float a = vector.a;
                float b = vector.b;
                // Masking the low half with 0xffffffffL stops sign extension. The raw bits of
                // -1.0f, 0xBF800000, form a negative int, which without the mask would set all 32
                // high bits and overwrite a.
                long bits = (long) Float.floatToRawIntBits(a) << 32 | Float.floatToRawIntBits(b) & 0xffffffffL;
                fb0 result = new fb0();
                result.a = bits;
                VarHandle.storeStoreFence();
                return result;
            }
            case 8:
                long packed2 = ((jj2) value).a;
                return new kd(Float.intBitsToFloat((int) (packed2 >> 32)), Float.intBitsToFloat((int) (4294967295L & packed2)));
            case 9: {
                kd vector2 = (kd) value;
                float a = vector2.a;
                float b = vector2.b;
                return jj2.a((long) Float.floatToRawIntBits(a) << 32 | Float.floatToRawIntBits(b) & 0xffffffffL);
            }
            case 10:
                long packed3 = ((rn1) value).a;
                return new kd(Float.intBitsToFloat((int) (packed3 >> 32)), Float.intBitsToFloat((int) (4294967295L & packed3)));
            case 11: {
                kd vector3 = (kd) value;
                float a = vector3.a;
                float b = vector3.b;
                return rn1.a((long) Float.floatToRawIntBits(a) << 32 | Float.floatToRawIntBits(b) & 0xffffffffL);
            }
            case 12:
                long packed5 = ((hx0) value).a;
                return new kd((int) (packed5 >> 32), (int) (packed5 & 4294967295L));
            case 13:
                kd vector4 = (kd) value;
                // Case 13 rounds before packing, so kd(1.4, 2.6) gives 1 and 3, packed as (1 <<
                // 32) | 3 = 4294967299.
                return hx0.a((long) Math.round(vector4.a) << 32 | Math.round(vector4.b) & 0xffffffffL);
            case 14:
                long packed6 = ((px0) value).a;
                return new kd((int) (packed6 >> 32), (int) (packed6 & 4294967295L));
            case 15:
                kd vector5 = (kd) value;
                // Case 15 also clamps each rounded half at 0, so kd(-2.0, 5.2) packs 0 and 5.
                int iRound = Math.round(vector5.a);
                if (iRound < 0) {
                    iRound = 0;
                }
                int iRound2 = Math.round(vector5.b);
                if (iRound2 < 0) {
                    iRound2 = 0;
                }
                return px0.a((long) iRound << 32 | iRound2 & 0xffffffffL);
            case 16:
                BoundsRect bounds = (BoundsRect) value;
                return new md(bounds.left, bounds.top, bounds.right, bounds.bottom);
            case 17:
                md box = (md) value;
                return new BoundsRect(box.a, box.b, box.c, box.d);
            case 18:
                return Float.valueOf(((jd) value).a);
            case 19:
                return Float.valueOf(((h63) value).g);
            case 20:
                return Float.valueOf(((h63) value).f);
            case 21:
                return Float.valueOf(((h63) value).c);
            case 22:
                return Float.valueOf(((h63) value).e);
            default:
                n63 item = (n63) value;
                item.getClass();
                return item;
        }
    }
}
