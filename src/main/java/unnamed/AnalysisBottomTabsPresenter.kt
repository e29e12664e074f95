/*
 * Binds the chart screen's bottom tab strip to its view model. The constructor makes the
 * bottom_tabs view the content view of the state manager's settings. Each model change then
 * registers a TabSelectionObserver, keyed "BIG_CHART", on the model's tab selection updates for
 * the lifecycle owner.
 */
package unnamed

import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.fenvetro.dxmarket.client.ui.tabs.AnalysisBottomTabsViewModel
import com.fenvetro.dxmarket.client.ui.tabs.TabSelectionObserver

class AnalysisBottomTabsPresenter(rootView: View,
                                  lifecycleOwner: LifecycleOwner) : BaseViewHolder<AnalysisBottomTabsViewModel>(rootView, lifecycleOwner) {

    init {
        stateManager.settings.apply {
            val view = rootView.findViewById<View>(R.id.bottom_tabs)
            if (view is View) {
                contentView = view
            } else {
                // A missing view throws with the resource name, and a view of another class throws
                // with that class name, so the construction of the presenter fails at once.
                if (view == null) {
                    throw RuntimeException("View not found! " + rootView.context.resources.getResourceName(R.id.bottom_tabs))
                }
                throw RuntimeException("Wrong id. Found: " + view.javaClass.canonicalName)
            }
        }
    }

    override fun onModelChanged() {
        // A new observer is added on every model change, and LiveData keeps all of them while the
        // lifecycle owner is active.
        model.tabSelectedUpdate.observe(lifecycleOwner,
                TabSelectionObserver(
                        stateManager,
                        "BIG_CHART",
                        model
                ))
    }
}
