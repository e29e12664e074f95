/*
 * Study list fragment that sets the add mode for its rows and swaps the default editor screen for
 * a study selection screen built from the context.
 */
package unnamed

import com.fenvetro.dxmarket.client.ui.quote.details.ChartDataHolder

/**
 * The studies that can be added to the chart, searchable and selectable.
 */
class StudyListAddFragment : StudyListFragment() {

    override val studyItemMode: Int = ChartDataHolder.STUDY_MODE_ADD

    override fun getScreenAnalytics(): ScreenIdentifier = AppScreen.indicatorsAdd

    override fun createScreen(): BaseController = StudySelectionScreen(requireContext())
}
