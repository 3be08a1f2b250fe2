/*
 * A placement candidate; ValueAdapter 0 only checks it for null.
 */
package unnamed;

public final class CandidatePlacement {
}
