/*
 * Default values of composition locals, one class with a byte switch: 1 is the event report
 * screen's local (EventReportScreen.reportLocal), which has no value until provided.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class LocalDefault implements Function0<Object> {
    public final byte kind;

    public LocalDefault(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 1:
                return null;
            default:
                throw new IllegalStateException("LocalDefault kind " + kind);
        }
    }
}
