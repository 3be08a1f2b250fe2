/*
 * Sort keys of the admin API's user and room lists; value is what order_by carries.
 */
package unnamed

enum class UserOrder(val value: String) {
    NAME("name"),
}

enum class RoomSort(val value: String) {
    NAME("name"),
}
