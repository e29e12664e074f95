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
  /** The error view, as the market view holders name it: it shows the state's message. */
  var messageView : TextView?
    get() = errorView
    set(value) { errorView = value }
}
