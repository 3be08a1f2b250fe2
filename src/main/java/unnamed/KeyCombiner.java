/*
 * combine computes a long key from three SharedState states with computeKey and hands it, with the same
 * three states, to applyKey; implementers supply both, plus isEmpty and applyKeyInverse.
 */
package unnamed;

public interface KeyCombiner {
    default SharedState combine(SharedState sharedState, SharedState sharedState2, SharedState sharedState3) {
        return applyKey(computeKey(sharedState, sharedState2, sharedState3), sharedState, sharedState2, sharedState3);
    }

    boolean isEmpty();

    long computeKey(SharedState sharedState, SharedState sharedState2, SharedState sharedState3);

    SharedState applyKey(long j, SharedState sharedState, SharedState sharedState2, SharedState sharedState3);

    SharedState applyKeyInverse(long j, SharedState sharedState, SharedState sharedState2, SharedState sharedState3);
}
