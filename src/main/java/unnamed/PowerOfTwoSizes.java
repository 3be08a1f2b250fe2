/*
 * Singleton with a shared SizeTable built once at class load; the fence orders the table's
 * construction before it is published in the static field.
 */
package unnamed;

import kotlin.collections.CollectionsKt;

import java.lang.invoke.VarHandle;

public final class PowerOfTwoSizes {
    public static final PowerOfTwoSizes INSTANCE = new PowerOfTwoSizes();
    public static final SizeTable sizeTable;

    static {
        final SizeTable sizeTable2 = new SizeTable();
        CollectionsKt.listOf(new Integer[] { 1, 2, 4, 8, 16, 32, 64, 128 });
        VarHandle.storeStoreFence();
        sizeTable = sizeTable2;
    }
}
