/*
 * Builds the IPO screen fragment. It supplies the layout and title resources and two view holders:
 * one for navigation and one IpoSectionPresenter for the media list and approve button. It injects
 * itself through an IpoComponent obtained by casting the application's base component. The casts
 * throw if the activity is missing or the application or component has another type.
 */
package unnamed

import android.view.View

import com.fenvetro.dxmarket.client.DaggerApplication
import com.fenvetro.dxmarket.client.navigation.NavigationViewHolder
import com.fenvetro.dxmarket.client.platform.BaseTitledFragment
import com.fenvetro.dxmarket.client.ui.ipo.IpoComponent

class IpoFragment : BaseTitledFragment() {

    private val appComponent: DaggerApplication by createLazy {
        activity?.application as DaggerApplication
    }

    val ipoComponent: IpoComponent by createLazy {
        appComponent.getBaseAppComponent() as IpoComponent
    }

    override fun getLayoutId(): Int = R.layout.fragment_ipo

    override fun getTitleResId(): Int = R.string.ipo_title

    /**
     * The presenter gets viewLifecycleOwner, so its LiveData observers follow the fragment's view
     * lifecycle rather than the fragment's own.
     */
    override fun createViewHolders(rootView: View): List<BaseViewHolder<*>> {
        return listOf(
            NavigationViewHolder(rootView, requireActivity()),
            IpoSectionPresenter(rootView, viewLifecycleOwner)
        )
    }

    override fun inject() {
        ipoComponent.inject(this)
    }
}
