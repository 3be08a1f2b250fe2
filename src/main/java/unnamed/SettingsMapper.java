/*
 * Merges a loaded SettingsBackup into an existing state object. Kind 0 treats the input as
 * SettingsState and ORs in the backup's screenshot and recents flags. Any other kind treats it as
 * ConfigState and takes the interval, event set and media threshold from the backup when they pass
 * validation. The backup field is read on every call, so it must be assigned before transform
 * runs.
 */
package unnamed;

import com.raldevex.synapsectrl.data.settings.SettingsBackup;

import java.util.Set;

public final class SettingsMapper implements BooleanCallback {
    /**
     * Fixed at construction; only 0 is singled out, and every other value takes the ConfigState
     * branch.
     */
    public final byte kind;
    public SettingsBackup backup;

    public SettingsMapper(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        byte kind = this.kind;
        SettingsBackup backup = this.backup;
        switch (kind) {
            case 0:
                SettingsState settingsState = (SettingsState) obj;
                settingsState.getClass();
                // A flag that is already true stays true, because the backup can only switch it
                // on; a null backup value counts as not TRUE.
                return SettingsState.copy(settingsState, settingsState.hideScreenshots || KeyUtils.equalsSafe(backup.hideScreenshots, Boolean.TRUE), settingsState.hideRecents || KeyUtils.equalsSafe(backup.hideRecents, Boolean.TRUE), null, false, 51);
            default:
                ConfigState configState = (ConfigState) obj;
                configState.getClass();
                Integer interval = backup.intervalMinutes;
                if (interval != null) {
                    int intervalValue = interval.intValue();
                    ConfigState.Companion.getClass();
                    if (!ConfigState.validIntervals.contains(intervalValue)) {
                        interval = null;
                    }
                } else {
                    interval = null;
                }
                // A null interval, or one not in validIntervals, falls back to defaultInterval, so
                // an unsupported backup value never reaches the copy.
                int resolvedInterval = interval != null ? interval.intValue() : configState.defaultInterval;
                Set events = backup.parseEvents();
                // A null result from parseEvents keeps defaultEvents; a non-null set, even an
                // empty one, replaces them.
                Set set = events == null ? configState.defaultEvents : events;
                Integer threshold = backup.mediaThresholdGb;
                if (threshold != null) {
                    int thresholdValue = threshold.intValue();
                    ConfigState.Companion.getClass();
                    if (!ConfigState.validThresholds.contains(thresholdValue)) {
                        threshold = null;
                    }
                }
                // The threshold follows the same rule as the interval: if it is null or not in
                // validThresholds, defaultThreshold is used.
                return ConfigState.copy(configState, false, resolvedInterval, false, set, threshold != null ? threshold.intValue() : configState.defaultThreshold, 5);
        }
    }
}
