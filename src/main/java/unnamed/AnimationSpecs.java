/*
 * Static helpers: in serializers, the nullable wrapper and the empty serializer array of
 * kotlinx.serialization; in animations, Compose's tween; in screens, the title, a section with a
 * footer note and the primary button (Title, FooterSection, PrimaryButton); in settings sections,
 * the action, switch and dropdown rows; a graphics layer (wrap).
 */
package unnamed;

import androidx.compose.animation.core.Animatable;
import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.EasingKt;
import androidx.compose.animation.core.TweenSpec;
import androidx.compose.ui.graphics.GraphicsLayerModifierKt;
import kotlin.jvm.functions.Function1;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

public final class AnimationSpecs {
    /** A tween of [durationMillis] with the standard easing. */
    public static TweenSpec<Float> tween(int durationMillis) {
        return AnimationSpecKt.tween(durationMillis, 0, EasingKt.getFastOutSlowInEasing());
    }

    private AnimationSpecs() {
    }

    /** Animates a real Animatable to target with the library's default spring (AuthContinuation's call). */
    public static Object animate(Object animatable, Object target, kotlin.coroutines.Continuation<Object> completion) {
        Animatable<Object, ?> real = (Animatable<Object, ?>) animatable;
        return real.animateTo(target, AnimationSpecKt.spring(1f, 1500f, null), real.getVelocity(), null, completion);
    }

    public static <T> KSerializer<T> nullable(KSerializer<T> serializer) {
        return BuiltinSerializersKt.getNullable(serializer);
    }

    public static final KSerializer<?>[] EMPTY_SERIALIZERS = PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;

    public static final KSerializer<?>[] EMPTY_SERIALIZER_ARRAY = PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;

    public static final KSerializer<?>[] NO_SERIALIZERS = PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;

    public static final KSerializer<?>[] emptyArray = PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;

    /** The screen's title; the flag and the slot are left out (defaults bits 1 and 2). */
    public static void Title(String title, boolean flag, Object slot, Composer composer, int changed, int defaults) {
        ScreenBodies.title(composer, title);
    }

    /** Title and a section card (FooterSection) under the names EventReportScreen gives them. */
    public static void titleBar(String title, boolean flag, Object slot, Composer composer, int changed, int defaults) {
        Title(title, flag, slot, composer, changed, defaults);
    }

    public static void sectionCard(Object title, Object modifier, String footer, Object content, Composer composer, int changed, int defaults) {
        ScreenBodies.sectionCard(composer, (String) title, footer, content);
    }

    /** A titled section with an optional footer (MediaSections.section); the modifier is left out. */
    public static void Section(String title, Object modifier, String footer, Object content, Composer composer, int changed, int defaults) {
        MediaSections.section(composer, title, footer, content);
    }

    /** content with the footer note below; the first two arguments are left out (defaults bits 0 and 1). */
    public static void FooterSection(Object title, Object modifier, String footer, Object content, Composer composer, int changed, int defaults) {
        ScreenBodies.footerSection(composer, footer, content);
    }

    /** The screen's main button, open while enabled; the fourth argument is left out (defaults bit 3). */
    public static void PrimaryButton(String label, Action onClick, Object modifier, Object icon, boolean enabled, Composer composer, int changed, int defaults) {
        ScreenBodies.primaryButton(composer, label, onClick, modifier, (defaults & 16) != 0 || enabled);
    }

    /** A settings action row (SettingsRows.actionRow). */
    public static void actionRow(String title, String subtitle, ImageVector icon, long contentColor, long iconColor, boolean opens,
            Action onClick, Object trailing, Composer composer, int changed, int defaults) {
        SettingsRows.actionRow(title, subtitle, icon, contentColor, iconColor, opens, onClick, trailing, composer, changed, defaults);
    }

    /** A settings switch row (SettingsRows.switchRow). */
    public static void switchRow(String title, String subtitle, boolean checked, ImageVector icon, BooleanCallback onCheckedChange,
            Composer composer, int changed, int defaults) {
        SettingsRows.switchRow(title, subtitle, checked, icon, onCheckedChange, composer, changed, defaults);
    }

    /** A settings dropdown row (SettingsRows.dropdownRow). */
    @SuppressWarnings("unchecked")
    public static void dropdownRow(String title, java.util.List options, Object selected, ImageVector icon, BooleanCallback onSelect,
            Composer composer, int changed, int defaults) {
        SettingsRows.dropdownRow(title, options, selected, icon, onSelect, composer, changed, defaults);
    }

    /** ContentLambda's settings row: actionRow with a VectorIcon. */
    public static void item(String title, String subtitle, VectorIcon icon, long contentColor, long iconColor, boolean opens,
            Action onClick, Object trailing, Composer composer, int changed, int defaults) {
        SettingsRows.actionRow(title, subtitle, icon == null ? null : icon.getVector(), contentColor, iconColor, opens, onClick, trailing,
                composer, changed, defaults);
    }

    /** ContentLambda's choice row: dropdownRow without an icon. */
    @SuppressWarnings("unchecked")
    public static void choice(String title, java.util.List options, Object selected, VectorIcon icon, BooleanCallback onSelect,
            Composer composer, int changed, int defaults) {
        SettingsRows.dropdownRow(title, options, selected, icon == null ? null : icon.getVector(), onSelect, composer, changed, defaults);
    }

    /** ContentLambda's switch row: switchRow with a VectorIcon. */
    public static void toggle(String title, String subtitle, boolean checked, VectorIcon icon, BooleanCallback onCheckedChange,
            Composer composer, int changed, int defaults) {
        SettingsRows.switchRow(title, subtitle, checked, icon == null ? null : icon.getVector(), onCheckedChange, composer, changed, defaults);
    }

    /** graphicsLayer: block sets the layer's properties. */
    public static AnimatedContentScope wrap(Object modifier, BooleanCallback block) {
        return new AnimatedContentScope(GraphicsLayerModifierKt.graphicsLayer(UiModifier.of(modifier), (Function1) block));
    }

    /** UserDetailsContent's profile row: the value under its label, tapped to edit when an action is given. */
    public static void detailRow(String label, String value, ComposeSlot icon, long contentColor, long iconColor, boolean editable,
            Action onEdit, Object trailing, Composer composer, int changed, int defaults) {
        SettingsRows.actionRow(value, label, icon == null ? null : new ImageVector(icon.vector), contentColor, iconColor, false,
                editable ? onEdit : null, trailing, composer, changed, defaults);
    }
}
