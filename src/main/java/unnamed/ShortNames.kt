/*
 * The list AdminApiCall.kt makes of a LinkedHashSet (which keeps the first of equal items in
 * order): ListCopy.toList lists them.
 */
package unnamed

object ListCopy {
    fun <T> toList(items: Iterable<T>): List<T> = items.toList()
}
