/*
 * Holds Gson-mapped pin login text, an enabled flag and a message, each staying null when missing
 * from the JSON.
 */
package unnamed

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class LoginWithPinText : Serializable{
    @SerializedName("enabled")
    private var enabled: Boolean? = null

    @SerializedName("message")
    private var message: String? = null

    fun getEnabled(): Boolean? {
        return enabled
    }

    fun getMessage(): String? {
        return message
    }
}
