package unnamed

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

    /**
     * Defaults to a no-op so the dialog works if no action is supplied.
     */
    var confirmAction: () -> Unit = {}
    var fromEdit: Boolean? = null

    override fun createViewHolders(rootView: View): List<BaseViewHolder<*>> =
        listOf(PublicApprovalDetailHolder(rootView, this))
}
