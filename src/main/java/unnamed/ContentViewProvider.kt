package unnamed

import android.content.Context
import android.view.View
import androidx.lifecycle.LiveData

/**
 * An abstract view provider that is capable to tell a content type of its view.
 * Content type is identified as integer to match [RecyclerView] API
 */
interface ContentViewProvider<T> {
  /**
   * Lets one provider create different views, chosen by the type each item reports.
   */
  val T.contentType: Int

  /**
   * The content type of the item is passed in so the view matching it can be built.
   */
  fun createView(
      context: Context,
      content: LiveData<T>,
      contentType: Int
  ): View

  // Created as object to allow calling static methods on the interface
  companion object
}
