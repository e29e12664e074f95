/*
 * Content view provider that delegates view creation to a lambda and gives every item one view
 * type. createView ignores its contentType argument.
 */
package unnamed

import android.content.Context
import android.view.View
import androidx.lifecycle.LiveData

class SimpleItemViewFactory<T>(
    private val createItemView: (Context, LiveData<T>) -> View,
    private val viewType: Int): ContentViewProvider<T> {
  override val T.contentType : Int
    get() = viewType

  override fun createView(context: Context, content: LiveData<T>, contentType: Int): View {
    return createItemView(context, content)
  }
}
