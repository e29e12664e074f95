/*
 * A loading view holder fixed to ScreenModel. Its model class and model-change hook are final, so
 * subclasses cannot change either.
 */
package unnamed

import android.view.View
import androidx.lifecycle.LifecycleOwner

abstract class TypedViewHolder(
    rootView: View,
    lifecycleOwner: LifecycleOwner,
    stateManager: StateManager = StateManager()
) : LoadingViewHolder<ScreenModel>(rootView, lifecycleOwner, stateManager) {

    final override fun getModelClass() = ScreenModel::class.java

    final override fun onModelChanged() = super.onModelChanged()

}
