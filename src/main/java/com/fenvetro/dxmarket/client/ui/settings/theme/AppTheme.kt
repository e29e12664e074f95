/*
 * Two themes, each pairing a numeric id with a label resource. fromId maps 1 to DARK and any other
 * id to LIGHT.
 */
package com.fenvetro.dxmarket.client.ui.settings.theme

import unnamed.R

enum class AppTheme(val themeId: Int, val nameResId: Int) {
    LIGHT(0, R.string.theme_light),
    DARK(1, R.string.theme_dark);

    companion object {
        @JvmStatic
        fun fromId(themeId: Int): AppTheme {
            return when (themeId) {
                1 -> DARK
                else -> LIGHT
            }
        }
    }
}
