/*
 * Static view holder that finds a ScrollView by id in the fragment's activity. When scrollToTop is
 * called, it also asks a ScrollEdgeController to scroll that view UP.
 */
package unnamed

import android.view.View
import android.widget.ScrollView
import androidx.fragment.app.Fragment
import com.fenvetro.dxmarket.client.util.view.ScrollController
import com.fenvetro.dxmarket.client.util.view.ScrollEdgeController

class ScrollToTopViewHolder(view: View, fragment: Fragment, scrollViewId: Int) : StaticViewHolder(view) {

  /**
   * Resolved at construction, and requireActivity throws if the fragment has no activity yet.
   */
  private val scrollView = fragment.requireActivity().findViewById<ScrollView>(scrollViewId)
  private val scroller = ScrollEdgeController(scrollView)

  override fun scrollToTop() {
    super.scrollToTop()
    scroller.scrollTo(ScrollController.ScrollDirection.UP)
  }

}
