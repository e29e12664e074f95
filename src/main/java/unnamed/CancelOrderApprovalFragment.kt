/*
 * Bottom sheet that asks the user to confirm cancelling an IPO order. Confirming reads the order
 * passed in the arguments under "order", hands it to the orders view model, and closes the sheet.
 * Declining only closes it. Injection goes through the application component cast to IpoComponent.
 */
package unnamed

import com.fenvetro.dxmobile.osmanli.databinding.FragmentBsIpoCancelOrderRequestApprovalBinding
import android.os.Bundle
import android.view.View
import com.fenvetro.dxmarket.client.DaggerApplication
import com.fenvetro.dxmarket.client.platform.BaseBottomSheetFragment
import com.fenvetro.dxmarket.client.ui.ipo.IpoComponent
import com.fenvetro.dxmarket.client.util.binding.viewBinding

class CancelOrderApprovalFragment : BaseBottomSheetFragment () {
    /**
     * Resolved on first use from the fragment's own view model provider via ViewModelLazyInit.
     */
    private val viewModel by lazy { ViewModelLazyInit(this).create() }
    val component by createLazy { daggerApp.getBaseAppComponent() as IpoComponent }

    private val binding by viewBinding(FragmentBsIpoCancelOrderRequestApprovalBinding::bind)

    override val layoutId = AppResources.layout.fragment_bs_ipo_cancel_order_request_approval

    override fun inject() = component.inject(this)

    override fun createViewHolders(rootView: View) = emptyList<Nothing>()

    /**
     * Only read while the fragment is attached; with no activity, the cast has nothing to cast.
     */
    private val daggerApp by createLazy { activity?.application as DaggerApplication }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.negativeButton.setOnClickListener {
            dismiss()
        }
        binding.positiveButton.setOnClickListener {
            // Both buttons are disabled first so that repeated taps cannot start a second cancel
            // before the sheet closes.
            binding.negativeButton.isEnabled = false
            binding.positiveButton.isEnabled = false
            val viewModel = this.viewModel
            // If the argument is missing or is not an IpoOrderTo, the click stops here after the
            // buttons have been disabled.
            val order = arguments?.getSerializable("order") as? IpoOrderTo ?: return@setOnClickListener
            viewModel.cancelOrder(order)
            dismiss()
        }
    }
}
