/*
 * Bottom sheet that shows the payment type picker. It injects itself through the
 * MoneyTransfersComponent taken from the hosting application, inflates the payment type sheet
 * layout, and passes its root view to a single MoneyTransfersPaymentTypePresenter.
 */
package unnamed

import android.view.View
import com.fenvetro.dxmarket.client.DaggerApplication
import com.fenvetro.dxmarket.client.platform.BaseBottomSheetFragment

class MoneyTransfersCashBottomSheet : BaseBottomSheetFragment() {

    val daggerApplication by createLazy { activity?.application as DaggerApplication }
    /**
     * This cast needs the base app component to implement MoneyTransfersComponent. Reading it also
     * needs an attached activity, because a null application cannot be cast to DaggerApplication.
     */
    val moneyTransfersComponent by createLazy { daggerApplication.getBaseAppComponent() as MoneyTransfersComponent }

    override val layoutId: Int
        get() = R.layout.view_bottom_sheet_payment_type

    override fun inject() {
        moneyTransfersComponent.inject(this)
    }

    override fun createViewHolders(rootView: View): List<BaseViewHolder<*>> {
        return listOf(MoneyTransfersPaymentTypePresenter(rootView, this))
    }
}
