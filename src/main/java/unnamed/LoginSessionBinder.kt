package unnamed

import android.view.View
import androidx.lifecycle.LifecycleOwner

/**
 * Binds OsmanLoginScreenViewModel notifications to the login view.
 */
class LoginSessionBinder(rootView: View, viewLifecycleOwner: LifecycleOwner) : NotificationHolder<OsmanLoginScreenViewModel>(rootView, viewLifecycleOwner)
