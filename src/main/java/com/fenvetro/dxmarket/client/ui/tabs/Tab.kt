package com.fenvetro.dxmarket.client.ui.tabs

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import unnamed.ValueType

/**
 * Identifies a bottom tab by its tag; icon and title are Android resource ids.
 */
data class Tab(
    val tag: String,
    val analyticsName: ValueType,
    @DrawableRes val icon: Int,
    @StringRes val title: Int)
