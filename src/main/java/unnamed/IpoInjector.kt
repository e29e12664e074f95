/*
 * Implements every IPO injection and handling entry point of IpoEventHandler and IpoComponent with
 * one private bind. bind gives each screen the result of ipoViewModelFactory, so subclasses supply
 * only that factory.
 */
package unnamed

import com.fenvetro.dxmarket.client.platform.BaseFragment
import com.fenvetro.dxmarket.client.ui.ipo.IpoComponent
import com.fenvetro.dxmarket.client.ui.ipo.IpoEventHandler
import com.fenvetro.dxmarket.client.ui.ipo.IpoFragment as IpoListFragment

/**
 * Member injection of the IPO screens for the application component: each screen gets the app's
 * view model factory, as every other screen does. Kept in Kotlin because IpoEventHandler names some
 * screens by type aliases, which the Java component cannot name.
 */
abstract class IpoInjector : IpoEventHandler, IpoComponent {

    /** The view model factory the IPO screens are given. */
    protected abstract fun ipoViewModelFactory(): PlatformContext

    /**
     * Calls ipoViewModelFactory on every bind rather than keeping the first result.
     */
    private fun bind(screen: BaseFragment) {
        screen.viewModelFactory = ipoViewModelFactory()
    }

    /**
     * IpoListFragment is an import alias for the imported IpoFragment, which keeps it apart from
     * this package's IpoFragment handled by inject below.
     */
    override fun handle(value: IpoListFragment) = bind(value)
    override fun handle(value: IpoOrderFragment) = bind(value)
    override fun handle(value: IpoConfirmationFragment) = bind(value)
    override fun handle(value: IpoDetailsFragment) = bind(value)
    override fun handle(value: IpoAgreementsFragment) = bind(value)
    override fun handle(value: IpoOrderResultFragment) = bind(value)
    override fun handle(value: IpoRequestEditFragment) = bind(value)
    override fun inject(value: IpoBidTypeFragment) = bind(value)
    override fun inject(value: UserSelectBottomSheet) = bind(value)

    /**
     * These inject and attach overloads do exactly what the handle ones above do; only the
     * interface method names differ.
     */
    override fun inject(fragment: IpoFragment) = bind(fragment)
    override fun inject(fragment: IpoOrderFragment) = bind(fragment)
    override fun inject(fragment: CancelOrderApprovalFragment) = bind(fragment)
    override fun inject(fragment: IpoDialogFragment) = bind(fragment)
    override fun attach(dialog: IpoInfoBottomDialog) = bind(dialog)
    override fun attach(dialog: PublicApprovalDialog) = bind(dialog)
}
