package unnamed

import com.fenvetro.dxmarket.client.DXMarketApplication

/**
 * The brand's login model: the switcher offers its login types, and a login starts only once the
 * agreement model reports the current agreement accepted.
 */
class OsmanLoginViewModel(
    platformContext: DXMarketApplication,
    authManager: DataSession,
    switcherItems: SwitcherItems,
    private val osmAgreementModel: AgreementModel
) : LoginViewModel(platformContext, authManager, switcherItems) {

    /**
     * Title of the login type selected in the switcher.
     */
    fun getTitleRes(): Int = getSwitcher().selectedLoginType.value.value!!.title

    override fun login() {
        if (osmAgreementModel.ensureAccepted()) {
            super.login()
        }
    }
}
