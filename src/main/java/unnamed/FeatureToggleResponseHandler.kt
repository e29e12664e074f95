/*
 * Extends feature toggle handling with the login page PIN option, publishing it to the shared
 * repository after the base handling has run.
 */
package unnamed

import com.fenvetro.dxmarket.client.net.rest.FeatureToggleFetcher
import com.fenvetro.dxmarket.client.net.rest.FeatureToggleRepository
import com.fenvetro.dxmobile.osmanli.OsmanApplication

class FeatureToggleResponseHandler(private val appOsmanli: OsmanApplication) :
    FeatureToggleFetcher(appOsmanli) {

    override fun onResponseReceived(featureResponse: TextState) {
        super.onResponseReceived(featureResponse)

        val loginPageUiState = LoginPageUiState(
            featureResponse.loginWithPinDescription?.getEnabled(),
            featureResponse.loginWithPinDescription?.getMessage(),
        )

        // A missing PIN description yields nulls, and a null showPinOnLoginPage skips the update,
        // leaving the last published value in place.
        if (loginPageUiState.showPinOnLoginPage != null) {
            appOsmanli.getDataComponent().get(FeatureToggleRepository::class.java).featureToggleUpdated.setValue(loginPageUiState)
        }
    }
}
