/*
 * Callback that pairs the search toggle notification with a query for the screen's landscape
 * orientation.
 */
package unnamed

/**
 * Screen told when its search is switched on or off.
 */
interface SearchToggleListener {

    /**
     * Returns true when the screen handled the toggle itself.
     */
    fun onSearchToggled(active: Boolean): Boolean

    fun isLandscape(): Boolean
}
