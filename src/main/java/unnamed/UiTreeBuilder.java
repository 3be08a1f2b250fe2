/*
 * The composer under the name ContentLambda gives it: shouldRun is Composer.shouldExecute,
 * startGroup a replace group, skipGroup skipToGroupEnd, readLocal a composition-local read and
 * readRemembered/writeRemembered the remembered slot.
 */
package unnamed;

public final class UiTreeBuilder extends Composer {
    public UiTreeBuilder(androidx.compose.runtime.Composer real) {
        super(real);
    }

    public boolean shouldRun(int flags, boolean parametersChanged) {
        return shouldExecute(flags, parametersChanged);
    }

    public void startGroup(int key) {
        startReplaceGroup(key);
    }

    public void skipGroup() {
        skipToGroupEnd();
    }

    public Object readLocal(Object key) {
        return consume(key);
    }

    public Object readRemembered() {
        return rememberedValue();
    }

    public void writeRemembered(Object value) {
        updateRememberedValue(value);
    }
}
