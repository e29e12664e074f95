package unnamed

import android.view.View
import androidx.lifecycle.ViewModel

/**
 * Use this ViewHolder in case you know exactly there will be no loading and active onStart/onStop.
 * Useful for static views that are not going to react on model changes.
 */
abstract class StaticViewHolder(rootView: View) :
    BaseViewHolder<ViewModel>(rootView, DestroyedLifecycleOwner) {

    /**
     * Final no-op, so subclasses cannot react to model binding; the holder stays static.
     */
    final override fun onModelChanged() = Unit

}
