/*
 * Maps DARK to the Gedik_Dark style and every other theme, which means LIGHT, to Gedik_Light.
 */
package com.fenvetro.dxmarket.client.ui.settings.theme

import androidx.annotation.StyleRes
import unnamed.R

class ResourceThemeStyleMapper : ThemeStyleMapper {
    @StyleRes
    override fun getStyleRes(theme: AppTheme): Int {
        return when (theme) {
            AppTheme.DARK -> R.style.Gedik_Dark
            else -> R.style.Gedik_Light
        }
    }
}
