/*
 * A serializable text holder whose Gson names match its properties; rawText must be set before it
 * is read.
 */
package unnamed

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class TextState : Serializable {
    @SerializedName("rawText")
    lateinit var rawText: String

    @SerializedName("loginWithPinDescription")
    val loginWithPinDescription: LoginWithPinText? = null
}
