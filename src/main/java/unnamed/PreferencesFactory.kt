/*
 * Opens SharedPreferences either as the plain platform store or as EncryptedSharedPreferences
 * under an AES-256-GCM master key. It falls back to the plain store of the same name when
 * encryption is unavailable or fails. getPreferences forwards to openPreferences and leaves mode
 * at its default.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys

object PreferencesFactory {

    enum class PrefsMode {
        REGULAR,
        ENCRYPTED
    }

    fun openPreferences(
        type: PrefsMode = PrefsMode.REGULAR,
        name: String = "DXprefs",
        context: Context,
        mode: Int = Context.MODE_PRIVATE
    ): SharedPreferences {
        return when (type) {
            PrefsMode.REGULAR -> context.getSharedPreferences(name, mode)
            // EncryptedSharedPreferences needs API 23 (M), so older devices go straight to the
            // plain store and log a warning.
            PrefsMode.ENCRYPTED -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                try {
                    val masterKeyAlias = MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC)
                    // Keys use AES256_SIV, which is deterministic so lookups by key name still
                    // match, and values use AES256_GCM.
                    EncryptedSharedPreferences.create(
                        name,
                        masterKeyAlias,
                        context,
                        EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                        EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
                    )
                } catch (t: Exception) {
                    Logger.instance.warn(
                        "Device does not support EncryptedSharedPreferences using regular instead: %s",
                        t.message
                    )
                    // The fallback passes no mode, so the default MODE_PRIVATE applies whatever
                    // mode was requested.
                    openPreferences(PrefsMode.REGULAR, name, context)
                }
            } else {
                Logger.instance.warn(
                    "Device does not support EncryptedSharedPreferences using regular instead: Min API " + Build.VERSION_CODES.M
                )
                openPreferences(PrefsMode.REGULAR, name, context)
            }
        }
    }

    fun getPreferences(
        type: PrefsMode,
        name: String,
        context: Context
    ) = openPreferences(type, name, context)
}
