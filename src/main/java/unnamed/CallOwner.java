/*
 * The owner of a suspended call (ResumableCall).
 */
package unnamed;

public interface CallOwner {
}
