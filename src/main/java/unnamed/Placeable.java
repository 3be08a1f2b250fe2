/*
 * What a measure gives (Compose's Placeable): the constraints it was measured with and its
 * measured size, packed (width in the high 32 bits, height in the low).
 */
package unnamed;

public abstract class Placeable {
    public long constraints;
    public long measuredSize;
}
