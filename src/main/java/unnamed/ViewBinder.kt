package unnamed

import android.view.View
import android.widget.TextView

/**
 * Any view left null is skipped by ViewStateRenderer.
 */
class ViewBinder {
  var contentView : View? = null
  var progressView : View? = null
  var errorView : TextView? = null
}
