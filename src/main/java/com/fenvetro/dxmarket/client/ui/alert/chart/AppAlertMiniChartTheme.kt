/*
 * Holds four theme color lookups for the alert mini chart. Each field defaults to a resolver built
 * from a theme attribute and is evaluated against a Context, so the colors follow the current
 * theme.
 */
package com.fenvetro.dxmarket.client.ui.alert.chart

import android.content.Context
import unnamed.AppResources
import unnamed.ColorScope
import unnamed.themeColorResource

data class AppAlertMiniChartTheme(
    val background: (Context) -> Int = ColorScope.themeColorResource(AppResources.attr.alertChartBackground),

    val selectedLabel: (Context) -> Int = ColorScope.themeColorResource(AppResources.attr.alertChartSelectedLabel),

    val candleColor: (Context) -> Int = ColorScope.themeColorResource(AppResources.attr.alert_mini_chart_candle_color),

    val lastLineColor: (Context) -> Int = ColorScope.themeColorResource(AppResources.attr.alert_mini_chart_last_line_color)
)
