/*
 * A settings screen fragment that gives the base fragment its analytics screen, layout and title.
 * It empties its view cache after the base class destroys the view.
 */
package unnamed

import android.view.View

open class CachedViewFragmentTwo : BaseScreenFragment() {
    val viewCache = mutableMapOf<Int, View>()

    override fun getScreenAnalytics() = AppScreen.settingLanguage
    override fun getLayoutResId(fullscreen: Boolean) = AppResources.layout.fragmentCachedViewTwo
    override fun getTitleResId() = AppResources.string.cachedViewTwoTitle

    override fun clearViews() {
        viewCache.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs after super so the map drops its references to the destroyed views.
        clearViews()
    }
}
