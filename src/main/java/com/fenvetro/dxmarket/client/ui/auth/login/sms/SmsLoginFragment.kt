/*
 * Hosts the SMS verification screen as a GedikBaseScreenFragment built around a
 * SmsVerificationPresenter for the given login name. Before handing view creation to the base
 * class, it inflates a separate action-bar title layout, sets its title text and installs it as
 * the activity's custom action bar view. On destroy it clears the title.
 */
package com.fenvetro.dxmarket.client.ui.auth.login.sms

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.fenvetro.dxmarket.client.util.ViewUtils
import unnamed.AppResources
import unnamed.BaseController
import unnamed.GedikBaseScreenFragment

class SmsLoginFragment(private val loginName: String) : GedikBaseScreenFragment() {

  override fun getTitleResId(): Int {
    return AppResources.string.sms_verification_title
  }

  override fun createPresenter(): BaseController {
    // context!! throws if the fragment is not attached when the presenter is created.
    return SmsVerificationPresenter(context!!, viewLifecycleOwner, loginName)
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    // This view is inflated without a parent and serves only as the action bar's custom view. The
    // fragment's own content comes from the super call.
    val view = inflater.inflate(getLayoutId(), null, false)
    (ViewUtils.findView(view, AppResources.id.toolbar_title) as TextView).setText(getTitleResId())
    initActionBar(view)
    return super.onCreateView(inflater, container, savedInstanceState)
  }

  /**
   * Throws if the activity is not an AppCompatActivity that has a support action bar.
   */
  private fun initActionBar(view: View) {
    (activity as AppCompatActivity?)!!.supportActionBar!!.setCustomView(view)
  }

  override fun onDestroy() {
    super.onDestroy()
    titleController.setTitle("")
  }

  override fun isBackEnabled(): Boolean = true

  private fun getLayoutId(): Int {
    return AppResources.layout.action_bar_title
  }

}
