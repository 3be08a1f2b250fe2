/*
 * The table of sizes that PowerOfTwoSizes publishes; it holds nothing of its own.
 */
package unnamed;

public final class SizeTable {
}
