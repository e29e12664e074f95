/*
 * Wraps SecretPrefs and TotpGenerator for one-time codes: setters store the key id, server key,
 * digit count and time window, and generateOtp turns a millisecond timestamp into a code. Both
 * helpers are created lazily on first use.
 */
package unnamed

import android.content.Context
import android.util.Log

class OtpManager(context: Context) {
    private val sharedPrefs by lazy { SecretPrefs(context) }
    private val generator by lazy { TotpGenerator(sharedPrefs) }
    fun generateOtp(keyCode: Long): Int {
        return try {
            generator.generate(keyCode)
        }catch (e:Exception){
            // Any exception, such as a server key that is not valid Base64, is logged and reported
            // as -1.
            Log.e("failure otp:", e.message.toString());
            -1
        }
    }
    fun setTimeWindow(window: Long) {
        generator.setTimeWindow(window)
    }

    fun setFactor(factor: Int) {
        generator.setDigits(factor)
    }
    fun setServerKey(serverKey: String) {
        sharedPrefs.setServerKey(serverKey)
    }
    fun getServerKey(): String {
        return sharedPrefs.getServerKey()
    }

    fun setOtpKeyId(deviceId: String) {
        sharedPrefs.setOtpKeyId(deviceId)
    }

    fun getOtpKeyId(): String {
        return sharedPrefs.getOtpKeyId()
    }

    fun clear(){
        sharedPrefs.clear();
    }
    fun isConfigured(): Boolean {
        // Turns false after clear, because clear removes the server key though it keeps the key
        // id.
        return getOtpKeyId().isNotEmpty() && getServerKey().isNotEmpty();
    }
}
