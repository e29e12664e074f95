/*
 * Hosts the IPO screen. It supplies the title and layout and builds three view holders on one root
 * view: navigation, the offer list and the request list. Injection goes through the application's
 * base component.
 */
package com.fenvetro.dxmarket.client.ui.ipo

import android.view.View
import androidx.lifecycle.ViewModel
import com.fenvetro.dxmarket.client.DaggerApplication
import com.fenvetro.dxmarket.client.navigation.NavigationViewHolder
import com.fenvetro.dxmarket.client.platform.BaseTitledFragment
import unnamed.BaseViewHolder
import unnamed.IpoRequestsElementUi
import unnamed.R

class IpoFragment : BaseTitledFragment() {

    private val daggerApplication: DaggerApplication by lazy { activity?.application as DaggerApplication }
    /**
     * The cast throws ClassCastException if the component does not implement IpoEventHandler.
     */
    val ipoComponent: IpoEventHandler by lazy { daggerApplication.getBaseAppComponent() as IpoEventHandler }

    override fun getTitleResId() = R.string.ipo_common_ipo

    override fun getLayoutId() = R.layout.fragment_ipo

    override fun createViewHolders(rootView: View): List<BaseViewHolder<out ViewModel>> =
        listOf(
            NavigationViewHolder(rootView, requireActivity()),
            IpoElementUi(rootView, viewLifecycleOwner),
            IpoRequestsElementUi(rootView, viewLifecycleOwner)
        )

    override fun inject() = ipoComponent.handle(this)
}
