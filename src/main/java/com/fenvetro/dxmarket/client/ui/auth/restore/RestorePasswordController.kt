/*
 * Controls a restore-password screen: it inflates a layout holding a
 * GedikRestorePasswordViewHolder and points the server selection at "demo" each time the screen is
 * shown. RestorePasswordRequest events reach a visitor that starts a RestorePasswordAction. The
 * response arrives in RestorePasswordResponseListener, which reports success and goes back, or
 * notifies the components of the SMS step they need, or shows the error.
 */
package com.fenvetro.dxmarket.client.ui.auth.restore

import android.content.Context
import android.view.View
import com.fenvetro.dxmarket.client.net.address.ServerAddressDataHolder
import com.fenvetro.dxmarket.client.ui.auth.DisconnectHandler
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder
import unnamed.AbstractVisitor
import unnamed.LiveObject
import unnamed.AppResources
import unnamed.ConnectionHelper
import unnamed.DetailsController
import unnamed.InflatingController
import unnamed.RestorePasswordAction
import unnamed.RestorePasswordResponseTO
import unnamed.Visitable
import unnamed.Visitor

class RestorePasswordController(context: Context) : DetailsController(context) {

    override fun getLayoutId(): Int {
        return AppResources.layout.login_first_of_restore_password_layout
    }

    override fun createComponents(resultView: View): Array<GenericViewHolder<*>> {
        return arrayOf(
                GedikRestorePasswordViewHolder(context, resultView, this))
    }

    override fun onShow() {
        super.onShow()
        // With no ServerAddressDataHolder attached this step is skipped; otherwise selectServer
        // gets the holder's current key and "demo".
        val addintionalDataHolder = getData(ServerAddressDataHolder::class.java)
        if (addintionalDataHolder != null) {
            addintionalDataHolder.selectServer(addintionalDataHolder.selectedKey, "demo")
        }
    }

    override fun handle(event: Visitable): Boolean {
        // The visitor gets the first chance, and the superclass handles the event only when accept
        // returns false.
        return event.accept(visitor) || super.handle(event)
    }

    private val visitor: Visitor = object : AbstractVisitor() {
        override fun visit(event: RestorePasswordRequest): Boolean {
            // Each request gets a fresh ConnectionHelper with a DisconnectHandler, and the visitor
            // returns true so the event counts as handled.
            RestorePasswordAction.create(
                    ConnectionHelper(context, DisconnectHandler(application)),
                    RestorePasswordResponseListener(),
                    event.phone,
                    event.password,
                    event.code
            ).start()
            return true
        }
    }

    inner class RestorePasswordResponseListener : InflatingController.ControllerDataListener() {
        override fun dataChanged(liveObject: LiveObject) {
            // The cast assumes the live object holds a RestorePasswordResponseTO; any other type
            // throws ClassCastException.
            val result = liveObject.data as RestorePasswordResponseTO
            when {
                // A default error object means success: a message is shown and the screen closes.
                result.errorTO.isDefault() -> {
                    application.configStore.showFormattedMessage(
                        AppResources.string.restore_password_success
                    )
                    application.navigator.goBack()
                }
                result.errorTO.errorCode == "error_need_sms_verification" -> {
                    // Only this branch shows no error; the components just receive
                    // NEED_SMS_VERIFICATION.
                    notifyComponents(GedikRestorePasswordViewHolder.NEED_SMS_VERIFICATION)
                }
                result.errorTO.errorCode == "error_sign_up_phone_not_confirmed" -> {
                    // Here the components are told PHONE_NOT_CONFIRMED and the error is shown as
                    // well.
                    notifyComponents(GedikRestorePasswordViewHolder.PHONE_NOT_CONFIRMED)
                    application.configStore.showError(result.errorTO)
                }
                else -> {
                    application.configStore.showError(result.errorTO)
                }
            }
        }
    }
}
