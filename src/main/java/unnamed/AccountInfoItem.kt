/*
 * One label/value row: key is a string resource, and highlight makes the label bold.
 */
package unnamed

import androidx.annotation.StringRes

data class AccountInfoItem(
    @StringRes
    val key: Int,
    val value: String,
    val highlight: Boolean,
)
