/*
 * Screens a ScreenRequest can target; ScreenNavigator acts on WATCHLIST only.
 */
package unnamed

enum class ScreenType {
    WATCHLIST,
    ORDERS,
    POSITIONS
}
