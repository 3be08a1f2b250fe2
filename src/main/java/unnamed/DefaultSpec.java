/*
 * The shared empty spec that Defaults3.DEFAULT names.
 */
package unnamed;

public final class DefaultSpec {
    public static final DefaultSpec EMPTY = new DefaultSpec();
}
