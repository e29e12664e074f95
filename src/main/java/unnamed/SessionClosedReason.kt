/*
 * Maps server error codes for a closed session to reasons carrying a string resource id for the
 * user message.
 */
package unnamed

enum class SessionClosedReason(private val errorCode: String, val errorMessage: Int) {

    SESSION_CLOSED("session_closed_reason_default", R.string.session_closed_default),
    SESSION_EXPIRED("session_closed_expired", R.string.session_closed_expired),
    LOGIN_FROM_ANOTHER_DEVICE("session_closed_reason_forceout", R.string.session_closed_forceout);

    companion object {

        val map = values().map { it.errorCode to it }.toMap()

        /**
         * An unknown code returns null rather than a default reason.
         */
        fun fromErrorCode(errorCode: String): SessionClosedReason? = map[errorCode]
    }

}
