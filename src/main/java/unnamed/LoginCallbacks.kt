package unnamed

import android.content.Context

/**
 * Default methods do nothing and isOtpRequired() returns false; subclasses override what their
 * screen supports.
 */
interface LoginCallbacks {
    fun showMessage(message: (Context) -> String) { /* no-op here */
    }

    fun onAccountNotSelected(data: AuthData) { /* no-op here */
    }

    fun onSmsVerificationRequired(data: AuthData) { /* no-op here */
    }

    fun onSmsVerificationFailed(data: AuthData) { /* no-op here */
    }

    fun isOtpRequired() = false
}
