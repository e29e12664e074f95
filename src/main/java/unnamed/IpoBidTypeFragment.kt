/*
 * Shows the IPO bid type screen under the IPO order title. It builds a navigation toolbar holder
 * and an IpoOrderView tied to the view lifecycle, and injects itself through the application
 * component cast to IpoEventHandler. Both lazy properties resolve once and reuse the same
 * component afterwards.
 */
package unnamed

import android.view.View
import com.fenvetro.dxmarket.client.DaggerApplication
import com.fenvetro.dxmarket.client.navigation.NavigationViewHolder
import com.fenvetro.dxmarket.client.platform.BaseTitledFragment
import com.fenvetro.dxmarket.client.ui.ipo.IpoEventHandler

class IpoBidTypeFragment : BaseTitledFragment() {

    /**
     * Resolved on first use; before the fragment is attached, activity is null and the cast
     * throws.
     */
    private val appProvider by lazy {
        activity?.application as DaggerApplication
    }

    private val ipoComponentProvider: IpoEventHandler by lazy {
        // Throws ClassCastException if the application component does not implement
        // IpoEventHandler.
        appProvider.getBaseAppComponent() as IpoEventHandler
    }

    /**
     * Controllers are built in this order: toolbar first, then the order view bound to the view
     * lifecycle.
     */
    override fun createViewHolders(rootView: View): List<BaseViewHolder<*>> {
        // requireActivity throws when the fragment is not attached, so holders can only be built
        // while it is.
        return listOf(
            NavigationViewHolder(rootView, requireActivity()),
            IpoOrderView(rootView, viewLifecycleOwner)
        )
    }

    override fun inject() {
        // Injection goes through the same lazily resolved component, so it needs an attached
        // activity.
        getIpoComponent().inject(this)
    }

    fun getIpoComponent(): IpoEventHandler {
        // The first call from anywhere resolves both lazy values, so this getter also needs an
        // attached activity.
        return ipoComponentProvider
    }

    override fun getTitleResId(): Int = R.string.ipo_order_title

    override fun getLayoutId(): Int = R.layout.fragment_ipo_order2
}
