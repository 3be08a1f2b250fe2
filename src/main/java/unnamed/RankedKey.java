/*
 * Pair whose equality needs both an equal key pair and the same rank.
 */
package unnamed;

import kotlin.Pair;

public final class RankedKey {
    public Pair key;
    public int rank;

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof RankedKey) {
            RankedKey rankedKey = (RankedKey) obj;
            if (rankedKey.key.equals(this.key) && rankedKey.rank == this.rank) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // With rank 2 and a key hash of 5, this gives 2 * 31 + 5 = 67.
        return (this.rank * 31) + this.key.hashCode();
    }
}
