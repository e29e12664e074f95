/*
 * A titled fragment that shows the bid screen for one bid type, with the navigation bar and an
 * IpoRequestScreen as its view holders.
 */
package unnamed

import android.view.View
import com.fenvetro.dxmarket.client.DaggerApplication
import com.fenvetro.dxmarket.client.navigation.NavigationViewHolder
import com.fenvetro.dxmarket.client.platform.BaseTitledFragment
import com.fenvetro.dxmarket.client.ui.ipo.IpoEventHandler

/**
 * The IPO bid for the chosen bid type: lots or amount, payment type, client, and for
 * multiple-price bids the list of orders (IpoRequestScreen).
 */
class IpoRequestEditFragment : BaseTitledFragment() {
    /**
     * Must be set before the view is built, because createViewHolders reads it; null is passed on
     * unchanged.
     */
    var bidType: IPOBidTypeEnum? = null

    override fun createViewHolders(rootView: View): List<BaseViewHolder<*>> = listOf(
        NavigationViewHolder(rootView, requireActivity()),
        IpoRequestScreen(bidType, rootView, viewLifecycleOwner)
    )

    /**
     * Injection goes through the app component, which must implement IpoEventHandler, or the cast
     * throws.
     */
    override fun inject() =
        ((activity?.application as DaggerApplication).getBaseAppComponent() as IpoEventHandler).handle(this)

    override fun getTitleResId(): Int = R.string.ipo_order_title

    override fun getLayoutId(): Int = R.layout.fragment_ipo_request
}
