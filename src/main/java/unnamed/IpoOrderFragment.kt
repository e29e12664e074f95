/*
 * Screen fragment for an IPO order. It supplies its layout and title resources and gets the IPO
 * component by casting the application's base component. It injects itself through that component.
 * It builds a navigation holder and an IpoOrderViewHolder from its secondaryVisible and symbol
 * fields. Both fields must be assigned before the view is created, because createViewHolders reads
 * them only then.
 */
package unnamed

import android.view.View

import com.fenvetro.dxmarket.client.DaggerApplication
import com.fenvetro.dxmarket.client.navigation.NavigationViewHolder
import com.fenvetro.dxmarket.client.platform.BaseTitledFragment
import com.fenvetro.dxmarket.client.ui.ipo.IpoComponent

class IpoOrderFragment : BaseTitledFragment() {
    var secondaryVisible = false
    var symbol: String = ""

    /**
     * Resolved on first access. The fragment must be attached by then, because a null activity
     * makes the non-null cast throw.
     */
    private val daggerApplicationHolder by createLazy {
        activity?.application as DaggerApplication
    }

    val ipoComponentHolder by createLazy {
        // The base app component must also implement IpoComponent, or the cast throws on first
        // use, which is inject().
        daggerApplicationHolder.getBaseAppComponent() as IpoComponent
    }

    override fun getLayoutId(): Int {
        return AppResources.layout.fragment_ipo_order
    }

    override fun getTitleResId(): Int {
        return AppResources.string.ipo_order_title
    }

    override fun createViewHolders(rootView: View): List<@JvmSuppressWildcards BaseViewHolder<*>> {
        // The holders are listed in order: navigation first, then the order form built from the
        // values set by the navigator.
        return listOfNotNull(
            NavigationViewHolder(rootView, requireActivity()),
            IpoOrderViewHolder(secondaryVisible, symbol, rootView, viewLifecycleOwner)
        )
    }

    override fun inject() {
        ipoComponentHolder.inject(this)
    }
}
