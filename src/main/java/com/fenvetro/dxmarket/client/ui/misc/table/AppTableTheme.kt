/*
 * Holds table cell styling defaults: a text color from app resources, centered gravity and text
 * size 12.
 */
package com.fenvetro.dxmarket.client.ui.misc.table

import android.view.Gravity
import unnamed.AppResources

data class AppTableTheme(
        val cellTextColor: Int = AppResources.color.tableCellText,
        val tableColumnViewGravity: Int = Gravity.CENTER,
        val textSize: Int = 12
)
