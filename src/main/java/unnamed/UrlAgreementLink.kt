/*
 * An agreement link whose URL is the fixed string given at construction; resolveUrl ignores the
 * Context.
 */
package unnamed

import android.content.Context

/**
 * Agreement link from static URL string
 */
class UrlAgreementLink(linkLabel: Int,
                       private val urlString: String,
                       screenTitle: Int) : AgreementLink(linkLabel, screenTitle) {
    override fun resolveUrl(context: Context): String {
        return urlString
    }
}
