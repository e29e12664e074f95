package unnamed

import android.view.View
import androidx.lifecycle.LifecycleOwner

/**
 * Binds OsmanLoginScreenViewModel to the purchase-style button holder.
 */
class LoginStatusBinder(rootView: View, viewLifecycleOwner: LifecycleOwner) : PurchaseButtonHolder<OsmanLoginScreenViewModel>(rootView, viewLifecycleOwner)
