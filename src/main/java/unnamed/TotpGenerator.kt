/*
 * Derives a numeric code from a Base64 server key and a millisecond timestamp. It HMAC-hashes the
 * time-step counter and cuts the last three hash bytes down to a set number of digits. On each
 * call, stored settings override the in-memory defaults, and the setters write both.
 */
package unnamed

import android.util.Base64
import java.nio.ByteBuffer
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import kotlin.math.pow

class TotpGenerator(sharedPref: SecretPrefs) {
    private val prefs: SecretPrefs = sharedPref
    private var algorithm: String = "HmacSHA512"
    private var digits: Int = 6
    private var timeWindow: Long = 60

    fun generate(keyCode: Long): Int {
        val key = prefs.getServerKey()
        val encodedKey = Base64.decode(key, Base64.DEFAULT)

        // A zero window, a zero factor or an empty algorithm from prefs counts as unset, so the
        // field value is used.
        val timeWindowValue = prefs.getTimeWindow().takeIf { it != 0L } ?: timeWindow
        val digitsToWrite = prefs.getFactor().takeIf { it != 0 } ?: digits
        val hashingAlgorithm = prefs.getHashingAlgorithm().takeIf { it.isNotEmpty() } ?: algorithm

        val n = try {
            // The counter is milliseconds divided by (window × 1000), so keyCode 125000 with a
            // 60-second window gives 2. A zero window throws inside the try, and the method
            // returns -1.
            val hash: ByteArray = hmac(hashingAlgorithm, encodedKey, toBytes(keyCode / (timeWindowValue * 1000)))
            // big-endian value of the last three bytes of the hash
            var code = 0
            val shift = 8
            val keyStart = Math.max(0, hash.size - 3)
            val keyEnd = hash.size - 1
            for (i in keyStart..keyEnd) {
                val value = hash.get(i).toInt() and 0xff
                code = (code shl shift) + value
            }
            code
        } catch (e: Exception) {
            return -1
        }

        // With 6 digits, the bytes 0x0F 0x42 0x40 make 1000000, so the code is 0. Leading zeros
        // are lost in the Int.
        return n % 10.0.pow(digitsToWrite).toInt()
    }

    fun setTimeWindow(window: Long) {
        timeWindow = window
        prefs.setTimeWindow(timeWindow)
    }

    fun setDigits(count: Int) {
        digits = count
        prefs.setFactor(digits)
    }

    private fun hmac(crypto: String, keyBytes: ByteArray, message: ByteArray): ByteArray {
        val mac: Mac = Mac.getInstance(crypto)
        val macBytes = crypto
        val macKey: SecretKeySpec = SecretKeySpec(keyBytes, macBytes)
        mac.init(macKey)
        return mac.doFinal(message)
    }

    private fun toBytes(input: Long): ByteArray {
        val buffer = ByteBuffer.allocate(8).also { it.putLong(input) }
        return buffer.array()
    }

    companion object
}
