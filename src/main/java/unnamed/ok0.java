/*
 * The focus owner under its obfuscated name: f is its active focus target.
 */
package unnamed;

public interface ok0 {
    FocusableTarget f();
}
