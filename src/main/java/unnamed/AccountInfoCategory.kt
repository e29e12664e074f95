/*
 * Titled group of account info rows; the category adapter's click toggles isExpanded.
 */
package unnamed

import androidx.annotation.StringRes

data class AccountInfoCategory(
    @StringRes
    val title: Int,
    val items: List<AccountInfoItem>,
    var isExpanded: Boolean,
)
