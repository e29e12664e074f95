/*
 * ThemeStyleMapper that returns 0 for every theme.
 */
package com.fenvetro.dxmarket.client.ui.settings.theme

import androidx.annotation.StyleRes

class DefaultThemeStyleMapper : ThemeStyleMapper {
    @StyleRes
    override fun getStyleRes(theme: AppTheme): Int = 0
}
