package unnamed

/**
 * One choice of the login switcher: the switcher's items are the login types of its SwitcherItems.
 */
typealias LoginSwitcherItem = LoginType
