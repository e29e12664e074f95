/*
 * Builds the alert mini-chart theme, taking its background and selected-label colors from theme
 * attributes through ColorScope.
 */
package unnamed

import com.fenvetro.dxmarket.client.ui.alert.chart.AppAlertMiniChartTheme

object ChartAlertFactory {
    fun create() = AppAlertMiniChartTheme(
            background = ColorScope.themeColorResource(AppResources.Attr.alertChartBackground),
            selectedLabel = ColorScope.themeColorResource(AppResources.Attr.alertChartSelectedLabel)
    )
}
