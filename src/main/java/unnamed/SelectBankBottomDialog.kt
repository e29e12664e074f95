/*
 * Bottom sheet for picking a bank account. It injects itself from the app's money transfers
 * component and hosts a single SelectBankViewHolder.
 */
package unnamed

import android.view.View
import com.fenvetro.dxmarket.client.DaggerApplication
import com.fenvetro.dxmarket.client.platform.BaseBottomSheetFragment

class SelectBankBottomDialog : BaseBottomSheetFragment() {

    /**
     * Evaluated on first use. If the fragment has no activity at that point, the cast of null
     * throws.
     */
    private val application by createLazy { activity?.application as DaggerApplication }

    val component by createLazy {
        // The base component must be a MoneyTransfersComponent, or this cast throws.
        application.getBaseAppComponent() as MoneyTransfersComponent
    }

    override val layoutId: Int
        get() = AppResources.layout.select_bank_bottom_dialog

    override fun inject() {
        component.inject(this)
    }

    override fun createViewHolders(rootView: View): List<BaseViewHolder<*>> {
        return listOf(
                SelectBankViewHolder(
                        rootView,
                        this
                )
        )
    }

}
