/*
 * Bottom sheet for choosing a bank. It gets MoneyTransfersComponent from the application for
 * injection, inflates the select bank layout and passes the root view to BankListDelegate, which
 * fills the list and closes this sheet after a choice.
 */
package unnamed

import android.view.View
import com.fenvetro.dxmarket.client.DaggerApplication
import com.fenvetro.dxmarket.client.platform.BaseBottomSheetFragment

class SelectBankDialog
    : BaseBottomSheetFragment()
{
    private val applicationComponent by lazy { activity?.application as DaggerApplication }

    val component: MoneyTransfersComponent by lazy {
        applicationComponent.getBaseAppComponent() as MoneyTransfersComponent
    }

    override val layoutId: Int
        get() = AppResources.layout.dialog_select_bank

    override fun inject() {
        component.inject(this)
    }

    override fun createViewHolders(rootView: View): List<BaseViewHolder<*>> {
        return listOf(BankListDelegate(rootView, this))
    }
}
