/*
 * Wires the toolbar's navigation button to a back navigation through the application's navigator.
 */
package unnamed

import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import com.fenvetro.dxmarket.client.navigation.BackAction

/**
 * A screen's own toolbar, found by its id: the navigation button goes back.
 */
class ToolbarHolder(rootView: View, lifecycleOwner: LifecycleOwner, toolbarId: Int) :
    BaseViewHolder<ViewModel>(rootView, lifecycleOwner) {

    /**
     * Because of the safe cast, a missing id or a view that is not a Toolbar leaves the button
     * unset instead of crashing.
     */
    init {
        (rootView.findViewById<View>(toolbarId) as? Toolbar)?.setNavigationOnClickListener {
            application.navigator.navigate(BackAction(true))
        }
    }
}
