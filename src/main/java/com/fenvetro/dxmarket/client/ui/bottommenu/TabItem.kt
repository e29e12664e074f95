package com.fenvetro.dxmarket.client.ui.bottommenu

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * What one tab of the bottom bar shows: an icon and a label, both resource ids.
 */
data class TabItem(@DrawableRes val icon: Int, @StringRes val title: Int)
