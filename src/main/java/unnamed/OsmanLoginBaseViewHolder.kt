/*
 * Binds a login screen view to OsmanLoginScreenViewModel for the given lifecycle owner. getString3
 * looks up a string resource through the inherited context.
 */
package unnamed

import android.view.View
import androidx.lifecycle.LifecycleOwner

/**
 * Base of the login screen binders, all bound to the login screen's OsmanLoginScreenViewModel.
 */
abstract class OsmanLoginBaseViewHolder(rootView: View, lifecycleOwner: LifecycleOwner) :
    BaseScreenHolder<OsmanLoginScreenViewModel>(rootView, lifecycleOwner) {

    fun getString3(resId: Int): String = context.getString(resId)
}
