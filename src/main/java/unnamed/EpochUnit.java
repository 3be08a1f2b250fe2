/*
 * A unit of a UnixEpoch value.
 */
package unnamed;

public final class EpochUnit {
}
