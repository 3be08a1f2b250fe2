/*
 * A room's details as its actions read them: its block status, or null when unknown.
 */
package unnamed;

import com.raldevex.synapsectrl.data.admin.BlockStatus;

public final class RoomDetails {
    public BlockStatus blockStatus;
}
