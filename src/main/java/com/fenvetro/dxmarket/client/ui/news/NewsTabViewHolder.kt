/*
 * News list view holder for AnalysisNewsViewModel that, after each model change, passes bottom-tab
 * selection updates to the state manager under the key "NEWS".
 */
package com.fenvetro.dxmarket.client.ui.news

import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.fenvetro.dxmarket.client.ui.tabs.BottomTabModel
import com.fenvetro.dxmarket.client.ui.tabs.TabSelectionObserver

internal open class NewsTabViewHolder(rootView: View, lifecycleOwner: LifecycleOwner) :
  NewsListView<AnalysisNewsViewModel>(rootView, lifecycleOwner, false) {

  override fun onModelChanged() {
    super.onModelChanged()

    val tabModel = model.bottomTabModel
    // The cast throws if bottomTabModel is not a BottomTabModel. A further observer is added each
    // time onModelChanged runs.
    tabModel.tabSelectedUpdate
        .observe(lifecycleOwner, TabSelectionObserver(stateManager, "NEWS", tabModel as BottomTabModel))
  }
}
