/*
 * Hides the activity content's quick_navigation_layout view while this holder is started and shows
 * it again on stop.
 */
package unnamed

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.fenvetro.dxmarket.client.util.extensions.ActivityViewExt
import com.fenvetro.dxmarket.client.util.extensions.setVisibleOrGone

class LoadingOverlayHolder(
    rootView: View,
    activity: FragmentActivity)
    : StaticViewHolder(rootView) {

    /**
     * This throws during construction if the activity has no content child.
     */
    private val overlayView = ActivityViewExt.getContentChild(activity)!!.findTypedView<View>(R.id.quick_navigation_layout)

    override fun onStart() {
        overlayView.setVisibleOrGone(false)
    }

    override fun onStop() {
        overlayView.setVisibleOrGone(true)
    }
}
