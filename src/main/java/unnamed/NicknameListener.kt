/*
 * Callbacks that report whether a nickname change succeeded, was cleared or failed with error
 * details.
 */
package unnamed

/**
 * Told how a change of the user's comment nickname went.
 */
interface NicknameListener {
    fun onNicknameChanged()

    fun onNicknameCleared()

    fun onNicknameChangeError(error: ErrorDetails)
}
