/*
 * A snapshot state with the policy that decides when two writes merge.
 */
package unnamed;

import androidx.compose.runtime.SnapshotMutationPolicy;

public interface SnapshotState {
    SnapshotMutationPolicy policy();
}
