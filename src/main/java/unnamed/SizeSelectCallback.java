/*
 * Choice callbacks of the notification settings in one class; the kind picks the body. Kind 2
 * saves the chosen media size limit (in GB) in the settings store.
 */
package unnamed;

import kotlin.Unit;

public final class SizeSelectCallback implements BooleanCallback {
    public final byte kind;
    public AppConfig config;

    public SizeSelectCallback(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object selected) {
        switch (kind) {
            case 2:
                NotifySettings.setMediaThreshold(config, (Integer) selected);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("SizeSelectCallback kind " + kind);
        }
    }
}
