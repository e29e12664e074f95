/*
 * Bottom-sheet fragment that hosts the single-select list. It takes its view model provider from
 * the host activity, injects itself through the app component and creates one
 * SingleSelectDialogView over its layout.
 */
package unnamed

import android.view.View
import androidx.annotation.LayoutRes
import androidx.lifecycle.ViewModelProvider
import com.fenvetro.dxmarket.client.DaggerApplication
import com.fenvetro.dxmarket.client.platform.BaseBottomSheetFragment

class WatchlistFragment : BaseBottomSheetFragment() {

    companion object {
        private val TAG = "BottomSheetDialog"

        fun getTag(): String {
            return TAG
        }
    }

    /**
     * Built from requireActivity, so view models are shared with the host activity and the
     * provider can only be used once the fragment is attached.
     */
    override val viewModelProvider by lazy {
        ViewModelProvider(requireActivity(), requireActivity().defaultViewModelProviderFactory)
    }
    public override fun getViewModel(): ViewModelProvider {
        return viewModelProvider
    }

    val component: OsmBottomSingleSelectDialogAppComponent by lazy {
        (app as DaggerApplication).getBaseAppComponent() as OsmBottomSingleSelectDialogAppComponent
    }

    override fun createViewHolders(rootView: View): List<BaseViewHolder<*>> {
        return listOf(SingleSelectDialogView(rootView, this))
    }

    public override fun inject() {
        component.inject(this)
    }

    @get:LayoutRes
    override val layoutId: Int get() {
        return R.layout.f_generic_selection_bottom_sheet
    }

}
