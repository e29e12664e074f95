/*
 * Builds a content Uri for sharing a file through FileProvider, using the authority from the
 * client config.
 */
package unnamed

import android.net.Uri
import androidx.core.content.FileProvider
import com.fenvetro.dxmarket.client.DXMarketApplication
import java.io.File

class FileUriHelper {
	companion object {

		fun getShareUri(app: DXMarketApplication, file: File): Uri {
			val config = app.clientConfig
			// FileProvider.getUriForFile throws IllegalArgumentException when the file lies
			// outside the provider's configured paths.
			return FileProvider.getUriForFile(app, config.fileProviderAuthority, file)
		}
	}
}
