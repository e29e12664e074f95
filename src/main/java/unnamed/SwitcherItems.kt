/*
 * Holds login options and finds one by its role's value, falling back to default.
 */
package unnamed

class SwitcherItems(
    val items: List<LoginType>,
    val default: LoginType
) {

    fun findOptionById(id: Int): LoginType {
        return items.find {
            id == it.loginType.value
        } ?: default
    }

}
