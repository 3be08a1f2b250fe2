/*
 * One restored part of a StyleSet (ValueAdapter 14).
 */
package unnamed;

public final class Offset {
}
