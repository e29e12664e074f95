/*
 * Wraps a view-building lambda as a provider that gives every item one view type, 0 by default.
 */
package unnamed

import android.content.Context
import android.view.View
import androidx.lifecycle.LiveData

fun <T> ContentViewProvider.Companion.createItemViewFactory(
    viewType: Int = 0,
    createItemView: (Context, LiveData<T>) -> View
): SimpleItemViewFactory<T> =
  SimpleItemViewFactory(createItemView, viewType)
