/*
 * Builds a plain Spanned reading "<selected key>: <selected address>" from the application's
 * server address holder; SpannedString carries no styling spans here.
 */
package unnamed

import android.text.Spanned
import android.text.SpannedString
import com.fenvetro.dxmarket.client.DXMarketApplication

/**
 * The line that names the server the login goes to: the selected server key and its address.
 */
object ServerSummary {
    fun format(application: DXMarketApplication): Spanned {
        val servers = application.serverAddressHolder
        return SpannedString("${servers.selectedKey}: ${servers.selectedAddress}")
    }
}
