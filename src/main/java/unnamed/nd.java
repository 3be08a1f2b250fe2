/*
 * The shared state that KeyCombiner combines, under its obfuscated name: a type with no members
 * that the code calls.
 */
package unnamed;

public final class nd {
}
