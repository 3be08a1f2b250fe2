/*
 * An alignment line under the name the lookahead delegate (DelegatingCursor) gives it.
 */
package unnamed;

public interface LineMarker extends AlignmentLine {
}
