package unnamed

/**
 * One choice of the login switcher: the platform to sign in to and its title.
 */
class LoginSwitcherItem(val type: Type, val title: Int) {

    /**
     * The platform a login goes to; [id] is what the login type preference stores.
     */
    enum class Type(val id: Int, val isLive: Boolean) {
        DEMO(1, false),
        LIVE(2, true)
    }

    val isLive: Boolean get() = type.isLive
}
