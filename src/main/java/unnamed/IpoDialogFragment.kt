package unnamed

import android.os.Bundle
import android.view.View
import com.fenvetro.dxmarket.client.DaggerApplication
import com.fenvetro.dxmarket.client.platform.BaseBottomSheetFragment
import com.fenvetro.dxmarket.client.ui.ipo.IpoComponent

class IpoDialogFragment : BaseBottomSheetFragment() {
    override val layoutId = R.layout.fragment_ipo
    /**
     * Lazy, so the activity is read only on first use, after the fragment is attached.
     */
    private val application by lazy { activity?.application as DaggerApplication }
    val ipoComponent by lazy { application.getBaseAppComponent() as IpoComponent }

    override fun inject() = ipoComponent.inject(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Recreated by the system (rotation, process restore): the navigator's confirmAction is gone,
        // so this dialog closes at once rather than confirm without issuing the order.
        if (savedInstanceState != null) {
            showsDialog = false
            dismissAllowingStateLoss()
        }
    }

    /**
     * Defaults to a no-op so the dialog works if no action is supplied.
     */
    var confirmAction: () -> Unit = {}
    var fromEdit: Boolean? = null

    override fun createViewHolders(rootView: View): List<BaseViewHolder<*>> =
        listOf(PublicApprovalDetailHolder(rootView, this))
}
