/*
 * Bottom sheet for picking a transfer recipient. It reuses the payment type sheet layout and
 * injects itself through the MoneyTransfersComponent from the application. It then passes its root
 * view to one MoneyTransfersRecipientSelectorPresenter, which fills the sheet.
 */
package unnamed

import android.view.View
import com.fenvetro.dxmarket.client.DaggerApplication
import com.fenvetro.dxmarket.client.platform.BaseBottomSheetFragment

open class MoneyTransfersRecipientSelectorDialog : BaseBottomSheetFragment() {

    private val daggerApplication by createLazy { activity?.application as DaggerApplication }
    val moneyTransfersComponent by createLazy { daggerApplication.getBaseAppComponent() as MoneyTransfersComponent }

    override val layoutId: Int
        get() = R.layout.view_bottom_sheet_payment_type

    override fun inject() {
        moneyTransfersComponent.inject(this)
    }

    override fun createViewHolders(rootView: View) =
        listOf(MoneyTransfersRecipientSelectorPresenter(rootView, this))

}
