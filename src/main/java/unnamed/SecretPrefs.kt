/*
 * Stores OTP settings in one preferences file, encrypted on API 23 and above and plain below that.
 * When a key is absent, the getters return an empty string or zero. TotpGenerator reads such an
 * empty or zero value as unset and falls back to its own default.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys

class SecretPrefs(context: Context) {
    private val mPrefs: SharedPreferences = openEncryptedPrefs(context)
    /**
     * One editor serves every setter, and each setter calls apply at once, so a getter sees the
     * new value immediately while the disk write happens asynchronously.
     */
    private val editor = mPrefs.edit();

    private fun openEncryptedPrefs(context: Context): SharedPreferences {
        // MasterKeys needs API 23, so older devices keep the values in a private, unencrypted file
        // of the same name.
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            context.getSharedPreferences(SHARED_PREFS_NAME, Context.MODE_PRIVATE)
        } else {
            val keyGenParameterSpec = MasterKeys.AES256_GCM_SPEC
            // Creates or reuses an AES-256-GCM master key in the Android keystore; preference
            // names are then encrypted with AES-SIV and values with AES-GCM.
            val masterKeyAlias = MasterKeys.getOrCreate(keyGenParameterSpec)
            EncryptedSharedPreferences.create(
                    SHARED_PREFS_NAME,
                    masterKeyAlias,
                    context,
                    EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                    EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
            )
        }
    }

    fun setOtpKeyId(otpKeyId: String) {
        editor.putString(KEY_OTP_KEY_ID, otpKeyId)
        editor.apply()
    }

    fun getOtpKeyId(): String {
        return mPrefs.getString(KEY_OTP_KEY_ID, "") ?: ""
    }

    fun setServerKey(serverKey: String) {
        editor.putString(KEY_SERVER_KEY, serverKey)
        editor.apply()
    }

    fun getServerKey(): String {
        return mPrefs.getString(KEY_SERVER_KEY, "") ?: ""
    }

    fun setFactor(factor: Int) {
        editor.putInt(KEY_FACTOR, factor)
        editor.apply()
    }

    fun getFactor(): Int {
        return mPrefs.getInt(KEY_FACTOR, 0)
    }

    fun setTimeWindow(timeWindow: Long) {
        editor.putLong(KEY_TIME_WINDOW, timeWindow)
        editor.apply()
    }

    fun getTimeWindow(): Long {
        return mPrefs.getLong(KEY_TIME_WINDOW, 0L)
    }

    /**
     * No method in this class writes this key, so an empty result makes TotpGenerator use its own
     * algorithm.
     */
    fun getHashingAlgorithm(): String {
        return mPrefs.getString(KEY_HASHING_ALGORITHM, "") ?: ""
    }

    fun clear() {
        // Uses a fresh editor to remove four keys; the OTP key id stays stored.
        mPrefs.edit().remove(KEY_SERVER_KEY).remove(KEY_HASHING_ALGORITHM).remove(KEY_FACTOR).remove(KEY_TIME_WINDOW).apply();
    }

    private companion object {
        const val SHARED_PREFS_NAME = "secret_shared_prefs"
        const val KEY_OTP_KEY_ID = "otp_key_id"
        const val KEY_SERVER_KEY = "server_key"
        const val KEY_FACTOR = "factor"
        const val KEY_TIME_WINDOW = "time_window"
        const val KEY_HASHING_ALGORITHM = "hashing_algorithm"
    }
}
