/*
 * The result-registry restore part of ComponentActivity's constructor as MainActivity's inlined copy builds it; the real
 * androidx ComponentActivity under BaseActivity does the work, so this copy only holds its values.
 */
package unnamed;


public final class ResultLauncherHolder {
    public BaseActivity activity;
    public BaseActivity attachedTo;

    public void attach(BaseActivity owner) {
        attachedTo = owner;
    }
}
