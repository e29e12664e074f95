/*
 * Builds ThemeSettings whose alert mini-chart theme comes from ChartAlertFactory.
 */
package unnamed

object AlertModelFactory {
    fun create() = ThemeSettings(
            alertMiniChartTheme = ChartAlertFactory.create()
    )
}
