package unnamed

import android.view.View
import androidx.lifecycle.LifecycleOwner

/**
 * The login type switcher of the login screen.
 */
class OsmanLoginViewHolder(rootView: View, lifecycleOwner: LifecycleOwner) :
    BaseSwitcherHolder<OsmanLoginScreenViewModel>(rootView, lifecycleOwner) {

    // A getter, not a stored value: the base class reads it during its own init.
    override val switcherId: Int
        get() = R.id.switcher
}
