/*
 * Connects the login and logout responses held by the app component holder to dialog navigation
 * for one activity. A login response always shows an update popup, while a logout response shows
 * an optional popup only when the helper builds one.
 */
@file:JvmName("LoginNavigator")

package unnamed

import androidx.appcompat.app.AppCompatActivity
import com.fenvetro.dxmarket.client.DXMarketApplication
import com.fenvetro.dxmarket.client.navigation.ShowDialogCommand

fun bindNavigation(app: DXMarketApplication, activity: AppCompatActivity) {
    val loginResponse = app.getAppComponentHolder().loginResponse
    // Each call registers new observers with the activity as owner, so calling this twice for one
    // activity would show every dialog twice.
    loginResponse.observe(activity, NonNullObserver<LoginResponse> { response ->
        showResponseDialog(
            activity,
            app,
            response
        )
    })
    app.getAppComponentHolder().logoutResponse
        .observe(
            activity,
            NonNullObserver<LoginResponse> { response -> showOptionalDialog(activity, app, response) })
}

private fun showResponseDialog(
    activity: AppCompatActivity,
    app: DXMarketApplication,
    response: LoginResponse
) {
    // The empty lambda passes a callback that does nothing.
    val dialog: PopupDialogFragment = LoginResponseActionsHelper
        .createUpdatePopup(
            activity,
            response,
            {})
    app.navigator.execute(
        ShowDialogCommand(dialog)
    )
}

private fun showOptionalDialog(
    activity: AppCompatActivity,
    app: DXMarketApplication,
    response: LoginResponse
) {
    val dialog: PopupDialogFragment? = LoginResponseActionsHelper
        .createOptionalUpdatePopup(
            activity,
            response,
            {})
    // A null dialog means no optional popup applies, so nothing is shown.
    if (dialog != null) {
        app.navigator.execute(
            ShowDialogCommand(dialog)
        )
    }
}
