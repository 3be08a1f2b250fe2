/*
 * A bound function reference (as Kotlin's FunctionReferenceImpl holds one: its receiver and what
 * names the function) whose invoke runs the subclass's run (ActionRunner).
 */
package unnamed;

public abstract class BoundReference {
    protected final Object receiver;
    public final int arity;
    public final Class owner;
    public final String name;
    public final String signature;
    public final int flags;

    public BoundReference(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        this.arity = arity;
        this.receiver = receiver;
        this.owner = owner;
        this.name = name;
        this.signature = signature;
        this.flags = flags;
    }

    public abstract Object run();

    public Object invoke() {
        return run();
    }
}
