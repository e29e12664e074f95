package unnamed

import android.os.Bundle
import android.view.View
import com.fenvetro.dxmarket.client.DaggerApplication
import com.fenvetro.dxmarket.client.platform.BaseBottomSheetFragment
import com.fenvetro.dxmarket.client.ui.ipo.IpoComponent

/**
 * Bottom sheet listing the orders of a multi order for approval.
 */
class PublicApprovalDialog : BaseBottomSheetFragment() {
    private val appComponent by lazy { activity?.application as DaggerApplication }
    val ipoComponent by lazy { appComponent.getBaseAppComponent() as IpoComponent }
    /**
     * Set by the navigator; it does nothing by default.
     */
    var onConfirm: () -> Unit = {}

    override val layoutId: Int = AppResources.layout.dialog_public_approval

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Recreated by the system (rotation, process restore): the navigator's onConfirm is gone, so
        // this dialog closes at once rather than confirm without issuing the order.
        if (savedInstanceState != null) {
            showsDialog = false
            dismissAllowingStateLoss()
        }
    }

    override fun inject() {
        ipoComponent.attach(this)
    }

    override fun createViewHolders(rootView: View): List<BaseViewHolder<*>> =
        listOf(PublicApprovalListHolder(rootView, this))
}
