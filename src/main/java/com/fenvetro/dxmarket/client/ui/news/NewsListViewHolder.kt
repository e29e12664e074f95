/*
 * News list view bound to CategoryNewsViewModel that draws dividers between the rows of its
 * recycler.
 */
package com.fenvetro.dxmarket.client.ui.news

import android.view.View
import androidx.lifecycle.LifecycleOwner
import unnamed.DividerDecoration

class NewsListViewHolder(rootView: View, lifecycleOwner: LifecycleOwner) :
  NewsListView<CategoryNewsViewModel>(rootView, lifecycleOwner, true) {
  init {
    recyclerView.addItemDecoration(DividerDecoration())
  }
}
