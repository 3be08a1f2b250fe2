/*
 * A library object under one of the decompiled code's renamed types: the code declares locals and
 * fields of the renamed type, and the adapters hand `real` to the library. Equal when the real
 * objects are equal, so the composer's change checks see through the wrapper.
 */
package unnamed;

import java.util.Objects;

public abstract class LibraryValue {
    public final Object real;

    protected LibraryValue(Object real) {
        this.real = unwrap(real);
    }

    /** The real object behind value, or value itself. */
    public static Object unwrap(Object value) {
        return value instanceof LibraryValue ? ((LibraryValue) value).real : value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof LibraryValue && Objects.equals(real, ((LibraryValue) other).real);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(real);
    }
}
