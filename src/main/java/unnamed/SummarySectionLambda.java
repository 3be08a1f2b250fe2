/*
 * Overview list items drawn from the summary, in one class; the kind picks the item: 1 the hero
 * (server name, version, user and guest totals), 2 the health item (what is known of the server's
 * state: version, background updates and the health checks). Invoked with the item scope, the composer and the flags.
 */
package unnamed;

public final class SummarySectionLambda implements ComposableFunction3 {
    public final byte kind;
    public ClickableState summary;

    public SummarySectionLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        switch (kind) {
            case 1:
                OverviewSections.hero(summary, (Composer) composer);
                return UnitResult.INSTANCE;
            case 2:
                OverviewSections.health(summary, (Composer) composer);
                HealthSection.checks(summary, (Composer) composer);
                return UnitResult.INSTANCE;
            default:
                throw new IllegalStateException("SummarySectionLambda kind " + kind);
        }
    }
}
