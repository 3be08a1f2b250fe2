/*
 * Switch callbacks of the notification settings in one class; the variant picks the body. Variant 1
 * turns notifications of one event kind on or off in the settings store, while notifications are
 * on (enabled).
 */
package unnamed;

import kotlin.Unit;

public final class KindToggleCallback implements BooleanCallback {
    public final byte variant;
    public boolean enabled;
    public MediaFilterState filterState;
    public MediaKind kind;
    public AppConfig config;

    public KindToggleCallback(byte variant) {
        this.variant = variant;
    }

    @Override
    public Object invoke(Object checked) {
        switch (variant) {
            case 1:
                if (enabled) {
                    NotifySettings.setKind(config, kind, (Boolean) checked);
                }
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("KindToggleCallback variant " + variant);
        }
    }
}
