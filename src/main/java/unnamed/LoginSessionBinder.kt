package unnamed

import android.view.View
import androidx.lifecycle.LifecycleOwner

/**
 * Binds LoginViewModel3 notifications to the login view.
 */
class LoginSessionBinder(rootView: View, viewLifecycleOwner: LifecycleOwner) : NotificationHolder<LoginViewModel3>(rootView, viewLifecycleOwner)
