package unnamed

import android.view.View
import androidx.lifecycle.LifecycleOwner

/**
 * Binds LoginViewModel3 to the purchase-style button holder.
 */
class LoginStatusBinder(rootView: View, viewLifecycleOwner: LifecycleOwner) : PurchaseButtonHolder<LoginViewModel3>(rootView, viewLifecycleOwner)
