/*
 * Keeps the arguments of one m40.d call and replays them whenever f is invoked, returning s03.a.
 */
package unnamed;

public final class ContentRecomposer implements tn0 {
    public je1 modifier;
    public ym brush;
    public long color;
    public bs1 spec;
    public ci config;
    public tw content;
    public int changed;
    public byte defaults;

    @Override
    public final Object f(Object obj, Object obj2) {
        je1 modifier = this.modifier;
        ym brush = this.brush;
        long color = this.color;
        bs1 spec = this.spec;
        ci config = this.config;
        tw content = this.content;
        int changed = this.changed;
        byte defaults = this.defaults;
        lo0 composer = (lo0) obj;
        ((Integer) obj2).getClass();
        // obj2 is only type- and null-checked. The stored changed gets its low bit set before
        // zj0.R, so 4 becomes 5.
        m40.d(modifier, brush, color, spec, config, content, composer, zj0.R(changed | 1), defaults);
        return s03.a;
    }
}
