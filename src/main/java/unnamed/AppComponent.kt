/*
 * Declares the application's injection component by joining the base, money transfers, navigation,
 * IPO and video player components into one interface. Each inject overload takes one screen,
 * fragment or the application itself and fills in its dependencies. An implementation must also
 * provide every inherited member. Kotlin picks the overload by the argument's declared type, so
 * callers pass the exact screen type.
 */
package unnamed

import com.fenvetro.dxmarket.client.BaseAppComponent
import com.fenvetro.dxmarket.client.NavigationHandler
import com.fenvetro.dxmarket.client.ui.account.my.OsmMyAccountFragment
import com.fenvetro.dxmarket.client.ui.auth.login.activity.OpenAccountWebActivity
import com.fenvetro.dxmarket.client.ui.auth.login.activity.OsmanLoginActivity
import com.fenvetro.dxmarket.client.ui.auth.login.activity.WebAgreementContentActivity
import com.fenvetro.dxmarket.client.ui.auth.restore.RestorePasswordFragment
import com.fenvetro.dxmarket.client.ui.auth.restore.RestorePasswordLiveActivity
import com.fenvetro.dxmarket.client.ui.ipo.IpoComponent
import com.fenvetro.dxmarket.client.ui.ipo.IpoEventHandler
import com.fenvetro.dxmarket.client.ui.onboarding.OnboardingActivity
import com.fenvetro.dxmarket.client.ui.player.VideoPlayerComponent
import com.fenvetro.dxmarket.client.ui.settings.MainSettingsFragment
import com.fenvetro.dxmarket.client.ui.settings.OsmanSettingsActivity
import com.fenvetro.dxmarket.client.ui.settings.theme.ThemeSettingsScreen
import com.fenvetro.dxmarket.client.ui.tutorial.TutorialActivity
import com.fenvetro.dxmarket.client.ui.tutorial.TutorialFragment
import com.fenvetro.dxmobile.osmanli.OsmanApplication

interface AppComponent : BaseAppComponent, MoneyTransfersComponent, NavigationHandler, IpoEventHandler, IpoComponent,
    VideoPlayerComponent {
    fun inject(fragment: OnboardingPageFragment)
    fun inject(fragment: OsmanLoginFragment)
    fun inject(fragment: OsmAgreementFragment)
    /**
     * Order editor tabs and language settings come from this package; the other screens come from
     * imported UI packages.
     */
    fun inject(el: OrderEditorTabsFragment)
    fun inject(el: LanguageSettingsFragment)
    fun inject(el: OsmMyAccountFragment)
    fun inject(el: OpenAccountWebActivity)
    fun inject(el: OsmanLoginActivity)
    fun inject(el: WebAgreementContentActivity)
    fun inject(el: RestorePasswordLiveActivity)
    fun inject(el: RestorePasswordFragment)
    fun inject(el: OnboardingActivity)
    fun inject(el: OsmanSettingsActivity)
    fun inject(el: MainSettingsFragment)
    fun inject(el: ThemeSettingsScreen)
    fun inject(el: TutorialActivity)
    fun inject(el: TutorialFragment)
    /**
     * The application itself is injected here too, by the same component that serves its screens.
     */
    fun inject(el: OsmanApplication)
}
