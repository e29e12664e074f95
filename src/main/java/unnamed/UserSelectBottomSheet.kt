/*
 * Bottom sheet that hosts the user picker. It injects itself through the IPO component, which it
 * reaches by casting the activity's application. Its only view holder is a
 * UserSelectSheetPresenter, which receives onUserSelected.
 */
package unnamed

import android.view.View
import com.fenvetro.dxmarket.client.DaggerApplication
import com.fenvetro.dxmarket.client.platform.BaseBottomSheetFragment
import com.fenvetro.dxmarket.client.ui.ipo.IpoEventHandler

class UserSelectBottomSheet : BaseBottomSheetFragment() {

    override val layoutId: Int
        get() = R.layout.bottomsheet_select_user
    override fun inject() = ipoComponentLazy.inject(this)

    /**
     * Must be assigned before createViewHolders runs, because the presenter keeps the value that
     * this property has at that moment.
     */
    var onUserSelected: (User) -> Unit = {}

    override fun createViewHolders(rootView: View) = listOf(
        UserSelectSheetPresenter(onUserSelected, rootView, this)
    )

    /**
     * Evaluated on first access, so that access has to happen while the fragment is attached to an
     * activity.
     */
    private val appComponentLazy by lazy {
        activity?.application as DaggerApplication
    }

    val ipoComponentLazy by lazy {
        appComponentLazy.getBaseAppComponent() as IpoEventHandler
    }


}
