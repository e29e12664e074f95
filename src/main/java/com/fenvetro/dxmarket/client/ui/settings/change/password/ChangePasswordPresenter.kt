/*
 * Runs the change password flow: a ChangePasswordRequest posted by a view holder reaches handle,
 * which starts loading and launches a PasswordChangeAction. The application's live flag picks the
 * layout, the view holder and the token handed to the result listener, so all three must stay in
 * step. A response without an error clears the repository, shows a success message and goes back.
 * On an error the token is sent to the view holders, and the matching holder re-enables its submit
 * button.
 */
package com.fenvetro.dxmarket.client.ui.settings.change.password

import android.content.Context
import android.view.View
import com.fenvetro.dxmarket.client.data.ChangePasswordRepository
import com.fenvetro.dxmarket.client.ui.auth.DisconnectHandler
import com.fenvetro.dxmarket.client.ui.generic.LoadingPresenter
import unnamed.AbstractVisitor
import unnamed.LiveObject
import unnamed.AppDetailsController
import unnamed.AppResources
import unnamed.ChangePasswordResponseTO
import unnamed.ConnectionHelper
import unnamed.InflatingController
import unnamed.PasswordChangeAction
import unnamed.Visitable

open class ChangePasswordPresenter(context: Context) : AppDetailsController(context) {

    /**
     * Shows and hides the loading state through startLoading and stopLoading. getLoadingCallback
     * hands this same instance to the base class.
     */
    private val holderFactory = LoadingPresenter(context, this)

    override fun getLoadingCallback(): LoadingPresenter? {
        return holderFactory
    }

    override fun handle(event: Visitable): Boolean {
        // The local visitor gets the event first, and the base handler sees it only when accept
        // returns false.
        return event.accept(eventHandler) || super.handle(event)
    }

    private val eventHandler = object : AbstractVisitor() {
        public override fun visit(event: ChangePasswordRequest): Boolean {
            startLoading()
            val connectionHelper = ConnectionHelper(context, DisconnectHandler(application))
            // Both branches start the same action with the same passwords. Only the token differs,
            // and it equals the SUCCESS_TOKEN of the holder that createComponents builds for this
            // live flag.
            return if (application.appComponentHolder.isLive())
                    PasswordChangeAction(connectionHelper, newDataListener(GedikBaseChangePasswordLiveViewHolder.SUCCESS_TOKEN),
                            event.currentPassword, event.newPassword).start()
                else
                    PasswordChangeAction(connectionHelper, newDataListener(GedikChangePasswordDemoViewHolder.SUCCESS_TOKEN),
                            event.currentPassword, event.newPassword).start()
        }
    }

    /**
     * One holder is created, matching the layout chosen in getLayoutId for the same live flag.
     */
    override fun createComponents(resultView: View): Array<com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder<*>?>? {
        return if (application.getAppComponentHolder().isLive()) {
            arrayOf<com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder<*>?>(
                    GedikBaseChangePasswordLiveViewHolder(context, resultView, this))
        } else {
            arrayOf<com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder<*>?>(
                    GedikChangePasswordDemoViewHolder(context, resultView, this))
        }
    }

    protected override fun getLayoutId(): Int {
        return if (application.getAppComponentHolder().isLive())
            AppResources.layout.changePasswordLive
        else
            AppResources.layout.changePasswordDemo
    }

    private fun newDataListener(retryValue: Any?): InflatingController.ControllerDataListener {
        return ChangePasswordResultListener(retryValue)
    }

    /**
     * Reacts to the change password response, handling success and error.
     */
    private inner class ChangePasswordResultListener(private val value: Any?) : InflatingController.ControllerDataListener() {

        override fun dataChanged(liveObject: LiveObject) {
            // The cast throws if the record is not a ChangePasswordResponseTO.
            val response = liveObject.getRecord() as ChangePasswordResponseTO
            // Loading stops on both outcomes, before success or error handling.
            stopLoading()
            if (response.errorTO.isDefault()) {
                application.dataComponent.get(ChangePasswordRepository::class.java).clear()
                application.configStore.showFormattedMessage(AppResources.string.changePasswordSuccess)
                application.createNavigation().goBack()
            } else {
                // On error the token goes to the view holders before the error is shown.
                notifyComponents(value)
                application.configStore.showError(response.errorTO)
            }
        }
    }
}
