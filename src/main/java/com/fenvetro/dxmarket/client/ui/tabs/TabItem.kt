package com.fenvetro.dxmarket.client.ui.tabs

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import unnamed.ValueType

/**
 * Identifies a bottom tab by its tabId; icon and title are Android resource ids.
 */
data class TabItem(
    val tag: String,
    val analyticsName: ValueType,
    @DrawableRes val iconRes: Int,
    @StringRes val titleRes: Int)
