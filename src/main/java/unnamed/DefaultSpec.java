/*
 * The shared empty spec that SpecDefaults.DEFAULT names.
 */
package unnamed;

public final class DefaultSpec {
    public static final DefaultSpec EMPTY = new DefaultSpec();
}
