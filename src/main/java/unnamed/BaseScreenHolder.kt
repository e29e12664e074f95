/*
 * Narrows LiveDataViewHolder to holders whose model is a LoginScreenViewModel type and adds no
 * members of its own.
 */
package unnamed

import android.view.View
import androidx.lifecycle.LifecycleOwner

abstract class BaseScreenHolder<T : LoginScreenViewModel>(
    rootView: View, lifecycleOwner: LifecycleOwner
) : LiveDataViewHolder<T>(rootView, lifecycleOwner)
