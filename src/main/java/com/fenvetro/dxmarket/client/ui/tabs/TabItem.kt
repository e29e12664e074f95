package com.fenvetro.dxmarket.client.ui.tabs

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import unnamed.ValueType

/**
 * Identifies a bottom tab by its tabId; icon and title are Android resource ids.
 */
data class TabItem(
    val tabId: String,
    val elementId: ValueType,
    @DrawableRes val iconSource: Int,
    @StringRes val nameRes: Int)
