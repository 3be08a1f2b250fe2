/*
 * Room action rows in one class (make me admin 18, remove members 19, quarantine media 20, purge
 * history 21), each capturing the dialog state in value1. The room screen is not in the build yet,
 * so they are not wired.
 */
package unnamed;

public final class RoomActionLambda implements Action {
    public final byte kind;
    public Object value1;

    public RoomActionLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            default:
                throw new IllegalStateException("RoomActionLambda kind " + kind);
        }
    }
}
