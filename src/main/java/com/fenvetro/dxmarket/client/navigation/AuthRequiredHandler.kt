/*
 * Handles ShowMessageAction by showing a RegistrationPromptDialog that carries the request's
 * message resource id in its arguments under KEY_MESSAGE_RES. When the request asks for the
 * activity to close, confirming the dialog calls cancelAndFinish on a navigation created from the
 * application.
 */
package com.fenvetro.dxmarket.client.navigation

import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import com.fenvetro.dxmarket.client.DXMarketApplication
import unnamed.RegistrationPromptDialog

/**
 * Tag the dialog is added under in the activity's support fragment manager.
 */
const val AUTHENTICATION_REQUIRED_DIALOG_FRAGMENT_TAG = "AUTHENTICATION_REQUIRED_DIALOG_FRAGMENT_TAG"

class AuthRequiredHandler(val app: DXMarketApplication) : NavigationHandler<ShowMessageAction> {

    override fun getRequestType(): Class<ShowMessageAction> = ShowMessageAction::class.java

    override fun openTyped(
        activity: AppCompatActivity,
        request: ShowMessageAction
    ) {
        val dialogFragment = RegistrationPromptDialog()
        bundleOf("KEY_MESSAGE_RES" to request.message).also { bundle ->
            dialogFragment.arguments = bundle
        }

        // Without this flag no confirm listener is set, so confirming only closes the prompt as
        // the dialog itself decides.
        if (request.shouldCloseActivity) {
            dialogFragment.setOnConfirmListener {
                app.createNavigation().cancelAndFinish()
            }
        }

        dialogFragment.show(
            activity.supportFragmentManager,
            AUTHENTICATION_REQUIRED_DIALOG_FRAGMENT_TAG
        )
    }
}
