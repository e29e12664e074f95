package unnamed

import java.io.Serializable

class TextState : Serializable {
    /**
     * rawText is lateinit, so reading it before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    @JsonKey(name = "rawText")
    lateinit var rawText: String

    /**
     * Declared as a val initialised to null, so only deserialization can set it.
     */
    @JsonKey(name = "loginWithPinDescription")
    val loginWithPinDescription: LoginWithPinText? = null
}
