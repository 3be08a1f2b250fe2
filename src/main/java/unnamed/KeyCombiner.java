/*
 * combine computes a long key from three nd states with computeKey and hands it, with the same
 * three states, to applyKey; implementers supply both, plus isEmpty and applyKeyInverse.
 */
package unnamed;

public interface KeyCombiner {
    default nd combine(nd sharedState, nd sharedState2, nd sharedState3) {
        return applyKey(computeKey(sharedState, sharedState2, sharedState3), sharedState, sharedState2, sharedState3);
    }

    boolean isEmpty();

    long computeKey(nd sharedState, nd sharedState2, nd sharedState3);

    nd applyKey(long j, nd sharedState, nd sharedState2, nd sharedState3);

    nd applyKeyInverse(long j, nd sharedState, nd sharedState2, nd sharedState3);
}
