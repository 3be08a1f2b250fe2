/*
 * Library names under the shortened forms AdminApiCall.kt uses: u11 is JsonPrimitive (b() its
 * content) and m11 JsonNull; wq0 keeps the first of equal items in order, and dm0.m lists them.
 */
package unnamed

import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonPrimitive

typealias u11 = JsonPrimitive

typealias m11 = JsonNull

typealias wq0<T> = LinkedHashSet<T>

fun JsonPrimitive.b(): String = content

object dm0 {
    fun <T> m(items: Iterable<T>): List<T> = items.toList()
}
