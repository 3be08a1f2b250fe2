/*
 * The report-fully-drawn timeout part of ComponentActivity's constructor as MainActivity's inlined copy builds it; the real
 * androidx ComponentActivity under BaseActivity does the work, so this copy only holds its values.
 */
package unnamed;


public final class TimeoutHolder {
    public BaseActivity activity;
    public long deadline;
}
