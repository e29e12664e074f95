/*
 * Study list fragment that changes only the row mode and the analytics screen, and keeps the base
 * editor screen.
 */
package unnamed

import com.fenvetro.dxmarket.client.ui.quote.details.ChartDataHolder

/**
 * The chart's studies with rows that can be selected for removal.
 */
class StudyListEditFragment : StudyListFragment() {

    override val studyItemMode: Int = ChartDataHolder.STUDY_MODE_EDIT

    override fun getScreenAnalytics(): ScreenIdentifier = AppScreen.indicatorsEdit
}
