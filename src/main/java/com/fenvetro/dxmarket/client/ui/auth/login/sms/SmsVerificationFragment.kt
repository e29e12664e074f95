/*
 * Titled fragment for SMS verification that inflates fragment_sms_verification and splits it
 * between a title holder and a form holder, both tied to the view lifecycle. The Dagger component
 * is resolved lazily from the activity's application, and the title is cleared on destroy.
 */
package com.fenvetro.dxmarket.client.ui.auth.login.sms

import android.os.Bundle
import android.view.View
import unnamed.AppComponent
import com.fenvetro.dxmarket.client.DaggerApplication
import com.fenvetro.dxmarket.client.platform.BaseTitledFragment
import unnamed.AppResources
import unnamed.BaseViewHolder

class SmsVerificationFragment : BaseTitledFragment() {

  /**
   * The cast runs on first access. Without an attached activity the value is null, and the cast to
   * the non-null type throws, so inject() needs an activity.
   */
  private val applicationLazy = lazy {
    activity?.application as DaggerApplication
  }

  private val applicationComponent: DaggerApplication by applicationLazy

  private val componentLazy = lazy {
    applicationComponent.getBaseAppComponent() as AppComponent
  }

  private val component: AppComponent by componentLazy


  override fun getLayoutId(): Int {
    return AppResources.layout.fragment_sms_verification
  }

  override fun createViewHolders(rootView: View): List<BaseViewHolder<*>> {
    return listOf(
      SmsTitleHolder(requireActivity(), rootView, viewLifecycleOwner),
      SmsFormHolder(rootView, viewLifecycleOwner),
    )
  }

  override fun inject() {
    component.inject(this)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    view.findViewById<View>(AppResources.id.toolbar_title)
  }

  override fun onDestroy() {
    super.onDestroy()
    titleController.setTitle("")
  }

}
