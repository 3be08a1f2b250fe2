/*
 * The settings-style action row (SettingsRows.actionRow) under the name ReportsAndTokensContent
 * calls it by.
 */
package unnamed;

public final class ButtonComposableKt {
    private ButtonComposableKt() {
    }

    public static void actionRow(String title, String subtitle, ImageVector icon, long contentColor, long iconColor, boolean opens,
            Action onClick, Object trailing, Composer composer, int changed, int defaults) {
        SettingsRows.actionRow(title, subtitle, icon, contentColor, iconColor, opens, onClick, trailing, composer, changed, defaults);
    }
}
