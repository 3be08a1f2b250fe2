/*
 * List filters in one class; the kind picks the test. Kind 14 keeps the devices a user sees as
 * theirs: dehydrated devices are left out.
 */
package unnamed;

import com.raldevex.synapsectrl.data.admin.AdminDevice;
import kotlin.jvm.functions.Function1;

public final class DeviceFilter implements Function1<Object, Boolean> {
    public final byte kind;

    public DeviceFilter(byte kind) {
        this.kind = kind;
    }

    @Override
    public Boolean invoke(Object item) {
        switch (kind) {
            case 14:
                return !((AdminDevice) item).dehydrated;
            default:
                throw new IllegalStateException("DeviceFilter kind " + kind);
        }
    }
}
