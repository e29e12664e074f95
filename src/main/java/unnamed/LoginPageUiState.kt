/*
 * Nullable login-page options, a PIN display flag and a UI-change message, as an
 * AppStartFeatureSet.
 */
package unnamed

class LoginPageUiState(
    val showPinOnLoginPage: Boolean?,
    val onUiChangeMessage: String?
) : AppStartFeatureSet()
