/*
 * Inflates the settings layout and binds its root view to a LanguageSettingsController typed on
 * the base language model. The fragment acts as the controller's lifecycle owner. The view cache
 * is emptied after the base class tears down the view.
 */
package unnamed

import android.view.View
import com.fenvetro.dxmarket.client.platform.BaseFragment
import com.fenvetro.dxmarket.client.ui.settings.LanguageSettingsModel

/**
 * Hosts one language settings controller; injection happens in inject.
 */
class LanguageSettingsFragment : BaseFragment() {

    val viewCache = mutableMapOf<Int, View>()

    override fun layoutId() = R.layout.fragment_settings

    override fun createViewHolders(rootView: View): List<BaseViewHolder<*>> {
        return listOf(LanguageSettingsController<LanguageSettingsModel>(rootView, this))
    }

    override fun inject() {
        getOsmanApplication().appComponent.inject(this)
    }

    fun clearViewCache() {
        viewCache.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }
}
