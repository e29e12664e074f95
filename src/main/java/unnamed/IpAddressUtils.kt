/*
 * Walks every network interface and each of its addresses in enumeration order, and returns the
 * first non-loopback IPv4 address as text.
 */
package unnamed

import android.util.Log
import java.net.Inet4Address
import java.net.NetworkInterface
import java.net.SocketException

class IpAddressUtils {
    companion object {
        fun getLocalIpAddress(): String {
            try {
                val en = NetworkInterface.getNetworkInterfaces()
                while (en.hasMoreElements()) {
                    val networkInterface = en.nextElement()
                    val enumerationIpAddr = networkInterface.inetAddresses
                    while (enumerationIpAddr.hasMoreElements()) {
                        val inetAddress = enumerationIpAddr.nextElement()
                        if (!inetAddress.isLoopbackAddress && inetAddress is Inet4Address) {
                            return inetAddress.hostAddress
                        }
                    }
                }
            } catch (e: SocketException) {
                Log.e("DXM-MOBTR", "Couldn't resolve client ip address", e)
            }
            // Reached when nothing matches or after a SocketException is logged, so callers get an
            // empty string rather than an exception.
            return ""
        }
    }
}
