/*
 * Holds the table and alert mini chart themes, each defaulting to a freshly built instance.
 */
package unnamed

import com.fenvetro.dxmarket.client.ui.alert.chart.AppAlertMiniChartTheme
import com.fenvetro.dxmarket.client.ui.misc.table.AppTableTheme

data class ThemeSettings(
    val tableTheme: AppTableTheme = AppTableTheme(),
    val alertMiniChartTheme: AppAlertMiniChartTheme = AppAlertMiniChartTheme()
)
