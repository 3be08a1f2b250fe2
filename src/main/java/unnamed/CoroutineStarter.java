/*
 * Where a lookahead delegate's alignment line lies: where its coordinator's child puts it.
 */
package unnamed;

public final class CoroutineStarter {
    private CoroutineStarter() {
    }

    public static int resolve(CursorBase delegate, AlignmentLine line) {
        return OverviewContent.calculateAlignmentFallback(delegate.coordinator, line);
    }
}
