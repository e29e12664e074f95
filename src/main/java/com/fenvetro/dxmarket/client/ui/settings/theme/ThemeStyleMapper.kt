/*
 * Maps an AppTheme to an Android style resource id.
 */
package com.fenvetro.dxmarket.client.ui.settings.theme

import androidx.annotation.StyleRes

interface ThemeStyleMapper {
    @StyleRes
    fun getStyleRes(theme: AppTheme): Int
}
