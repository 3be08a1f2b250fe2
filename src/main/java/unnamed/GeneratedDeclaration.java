/*
 * Marker annotation left by the compiler on generated serializable types; it has no runtime effect.
 */
package unnamed;

public @interface GeneratedDeclaration {
}
