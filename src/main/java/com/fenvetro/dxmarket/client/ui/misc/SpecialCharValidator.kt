/*
 * Rejects text containing a semicolon, vertical bar, apostrophe or slash by returning a localized
 * error message; null signals that the content passed.
 */
package com.fenvetro.dxmarket.client.ui.misc

import android.content.Context
import unnamed.AppResources

object SpecialCharValidator {

    /**
     * Exposed as a static field for Java callers.
     */
    @JvmField
    val validator: FieldValidator.Validator = FieldValidator.Validator { context, content ->
        getErrorMessage(context, content)
    }

    private fun getErrorMessage(context: Context, content: CharSequence): String? {
        return if (content.contains(";") ||
            content.contains("|") ||
            content.contains("'") ||
            content.contains("/")
        ) {
            context.getString(AppResources.string.special_chars_error)
        } else {
            null
        }
    }
}
