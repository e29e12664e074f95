package unnamed

import android.content.Context

import androidx.annotation.StringRes

/**
 * Links to be displayed in agreement screen
 */
abstract class AgreementLink(
        /**
         * Text to be displayed for the link
         */
        @field:StringRes @param:StringRes val linkLabel: Int,
        /**
         * Toolbar title to be displayed for agreement toolbar title
         */
        @field:StringRes @param:StringRes val screenTitle: Int) {
    /**
     * Resolves the URL to open for this link, which may depend on the context.
     */
    abstract fun resolveUrl(context: Context): String
}
