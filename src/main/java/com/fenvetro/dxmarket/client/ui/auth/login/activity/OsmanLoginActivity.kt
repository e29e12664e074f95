/*
 * Login activity. On first creation it routes the agreement request, and it also routes a
 * registration request when the intent's AuthScreen extra names REGISTRATION. Navigation is bound
 * to the application on every creation. showDialogIfNeeded shows one alert with the session-closed
 * reason held by the app component holder, then clears that reason. The screen uses a titleless
 * login toolbar with toolbar and money-transfer notification view holders.
 */
package com.fenvetro.dxmarket.client.ui.auth.login.activity

import android.content.DialogInterface
import android.content.res.AssetManager
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.fenvetro.dxmarket.client.DXMarketApplication
import com.fenvetro.dxmarket.client.navigation.RegistrationRequest
import com.fenvetro.dxmarket.client.platform.OsmanActivity
import com.fenvetro.dxmarket.client.ui.auth.AuthScreen
import unnamed.AppResources as R
import unnamed.BaseViewHolder
import unnamed.bindNavigation
import unnamed.MoneyTransfersNotificationPresenter
import unnamed.OsmanAgreementRequest
import unnamed.SessionClosedReason
import unnamed.ToolbarBinder

class OsmanLoginActivity : OsmanActivity() {

	/**
	 * Non-null while the session-closed alert is showing. The dismiss listener resets it, so a
	 * later reason can open a new alert.
	 */
	private var dialog: AlertDialog? = null

	override fun injectDependencies() {
		osmanApplication.appComponent.inject(this)
	}

	override fun showDialogIfNeeded() {
		super.showDialogIfNeeded()
		val reason = osmanApplication.appComponentHolder.sessionClosedReason.value as SessionClosedReason?
		if (reason != null) {
			if (dialog == null) {
				dialog = AlertDialog.Builder(this)
					.setMessage(reason.errorMessage)
					.setPositiveButton(android.R.string.ok, ::onDialogOkClicked)
					.setOnDismissListener(::onDialogDismissed)
					.create()
				dialog!!.show()
			}
			// The reason is cleared even when an alert was already up, so a reason that arrives
			// while one is showing is never displayed.
			osmanApplication.appComponentHolder.clearSessionClosedReason()
		}
	}

	private fun onDialogDismissed(dialog: DialogInterface) {
		this.dialog = null
	}

	/**
	 * OK adds nothing. The button closes the alert, and the dismiss listener then clears the
	 * field.
	 */
	private fun onDialogOkClicked(dialogInterface: DialogInterface, i: Int) {}

	override fun createViewHolders(rootView: View): List<BaseViewHolder<*>> {
		val viewControllers: List<BaseViewHolder<*>> = listOf(
			ToolbarBinder(this, rootView, this),
			MoneyTransfersNotificationPresenter(rootView, this),
		)
		return viewControllers
	}

	override fun getAssets(): AssetManager {
		val assets = resources.assets
		return assets
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		if (savedInstanceState == null) {
			osmanApplication.router.route(OsmanAgreementRequest())
			val authScreen = intent.getStringExtra(AuthScreen.key)
			// A missing extra gives null, which never matches, so only the agreement route runs.
			if (AuthScreen.REGISTRATION.name == authScreen) {
				osmanApplication.router.route(RegistrationRequest())
			}
		}
		// Runs after recreation too, unlike the routing above.
		bindNavigation(osmanApplication as DXMarketApplication, this)
	}

	override fun shouldShowTitle(): Boolean {
		return false
	}

	override fun getCustomViewLayoutId(): Int {
		return R.layout.layout_login_toolbar
	}

	override fun getLayoutId(): Int {
		return R.layout.activity_login
	}
}
