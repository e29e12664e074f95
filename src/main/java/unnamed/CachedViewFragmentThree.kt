/*
 * A settings screen fragment that gives the base fragment its analytics screen, layout and title.
 * It empties its view cache after the base class destroys the view.
 */
package unnamed

import android.view.View

open class CachedViewFragmentThree : BaseScreenFragment() {
    val viewCache = mutableMapOf<Int, View>()

    override fun getScreenAnalytics() = AppScreen.settingPlatformNotification
    override fun getLayoutResId(fullscreen: Boolean) = AppResources.layout.fragmentCachedViewThree
    override fun getTitleResId() = AppResources.string.cachedViewThreeTitle

    override fun clearViews() {
        viewCache.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs after super so the map drops its references to the destroyed views.
        clearViews()
    }
}
