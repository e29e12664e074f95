/*
 * Full-screen base for the study lists: createPresenter writes the subclass's mode into the
 * ChartDataHolder and only then asks createScreen, which subclasses may override, for the
 * controller.
 */
package unnamed

import com.fenvetro.dxmarket.client.ui.quote.details.ChartDataHolder

/**
 * The chart's studies. Each study list screen sets the study item mode its rows are shown in
 * (list, edit or add) before its screen is built.
 */
open class StudyListFragment : FullscreenFragmentBase() {

    protected open val studyItemMode: Int = ChartDataHolder.STUDY_MODE_LIST

    override fun getScreenAnalytics(): ScreenIdentifier = AppScreen.studies

    override fun createPresenter(): BaseController {
        // Read here, after construction, so a subclass's overriding mode is already initialised.
        dxApplication.getDataComponent().get(ChartDataHolder::class.java).setStudyItemMode(studyItemMode)
        return createScreen()
    }

    protected open fun createScreen(): BaseController = StudyEditorScreen(requireActivity())
}
