package unnamed

import com.fenvetro.dxmarket.client.DXMarketApplication
import com.fenvetro.dxmarket.client.auth.model.demo.DemoRegistrationViewModel
import com.fenvetro.dxmarket.client.auth.model.demo.DemoSignUpModel

/**
 * The brand's demo login model: the demo sign-up, with the agreement model the login screens share.
 */
class OsmanDemoLoginViewModel(
    app: DXMarketApplication,
    model: DemoSignUpModel,
    val osmAgreementModel: AgreementModel
) : DemoRegistrationViewModel(app, model)
