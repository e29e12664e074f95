/*
 * Extension that creates a new ViewAttachedLiveData for this View on each call.
 */
package unnamed

import android.view.View

fun View.toAttachedLiveData(): ViewAttachedLiveData {
    return ViewAttachedLiveData(this)
}
