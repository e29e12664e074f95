/*
 * Tabs controller for the order editor's bottom tabs, bound to OsmOrderEditorBottomTabsViewModel.
 * The LinkedHashMap keeps tabs in insertion order, and the flag passed to TabsController is false.
 */
package unnamed

import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.fenvetro.dxmarket.client.ui.oe.viewmodel.OsmOrderEditorBottomTabsViewModel
import com.fenvetro.dxmarket.client.ui.tabs.TabItem
import com.fenvetro.dxmarket.client.ui.tabs.TabsController
import java.util.LinkedHashMap

class OsmOrderEditorBottomTabsView(
    rootView: View,
    lifecycleOwner: LifecycleOwner,
    items: LinkedHashMap<String, TabItem>
) : TabsController(rootView, lifecycleOwner, items, false) {

    override fun getModelClass() = OsmOrderEditorBottomTabsViewModel::class.java
}
