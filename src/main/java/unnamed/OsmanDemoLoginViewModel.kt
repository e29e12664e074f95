/*
 * Extends the demo registration model with the agreement model. errorCode calls getErrorMessage
 * again on every read, and openAgreement navigates to a dialog holding a new OsmAgreementFragment.
 */
package unnamed

import com.fenvetro.dxmarket.client.DXMarketApplication
import com.fenvetro.dxmarket.client.auth.model.demo.DemoRegistrationViewModel
import com.fenvetro.dxmarket.client.auth.model.demo.DemoSignUpModel
import com.fenvetro.dxmarket.client.navigation.DialogRequest

/**
 * The brand's demo login model: the demo sign-up, with the agreement model the login screens share.
 */
class OsmanDemoLoginViewModel(
    private val app: DXMarketApplication,
    model: DemoSignUpModel,
    val osmAgreementModel: AgreementModel
) : DemoRegistrationViewModel(app, model) {

    val errorCode get() = getErrorMessage()

    /**
     * This is not cached: every read asks the agreement model, so it follows that model's current
     * state.
     */
    val isAgreementAccepted get() = osmAgreementModel.areAllAccepted()

    /** Shows the agreement screen, which stays until the agreements are accepted. */
    fun openAgreement() = app.navigator.navigate(DialogRequest(OsmAgreementFragment(), null))
}
