/*
 * Builds login-related models. The main one is an OsmanLoginViewModel wired to the application's
 * authManager, an AgreementModel and a switcher listing the MEMBER and VIEWER login types. It also
 * provides standalone AgreementModel and DemoSignUpModel instances.
 */
package unnamed

import com.fenvetro.dxmarket.client.auth.model.demo.DemoSignUpModel
import com.fenvetro.dxmarket.client.ui.auth.AccountRole
import com.fenvetro.dxmobile.osmanli.OsmanApplication

class ViewModelModule(private val app: OsmanApplication) {
    /**
     * Builds the view model from its app parameter, not the app property, while
     * provideDemoAuthModel uses the property.
     */
    fun provideAgreementViewModel(
        app: OsmanApplication,
        osmAgreementModel: AgreementModel
    ): OsmanLoginViewModel {
        val switcherItems = SwitcherItems(listOf(MEMBER_ITEM, VIEWER_ITEM), MEMBER_ITEM)
        return OsmanLoginViewModel(
            platformContext = app,
            authManager = app.authManager,
            switcherItems = switcherItems,
            osmAgreementModel = osmAgreementModel
        )
    }

    fun provideOsmAgreementModel(app: OsmanApplication) = AgreementModel(app)

    fun provideDemoAuthModel() = DemoSignUpModel(app)

    companion object {

        private val MEMBER_ITEM =
            LoginType(AccountRole.MEMBER, R.string.trader_login_title, R.drawable.ic_avatar_member)

        private val VIEWER_ITEM =
            LoginType(AccountRole.VIEWER, R.string.viewer_login_title, R.drawable.ic_avatar_viewer)
    }
}
