/*
 * Full-screen fragment whose presenter builds the study settings screen: one view holder that is
 * given the default chart cache, and on every show the study held in ChartDataHolder is pushed to
 * the components.
 */
package unnamed

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder
import com.fenvetro.dxmarket.client.ui.quote.details.ChartDataHolder
import com.fenvetro.dxmarket.client.ui.quote.study.viewholder.StudySettingsViewHolder

/**
 * The parameters and plot colours of the study being edited.
 */
class StudySettingsFragment : FullscreenFragmentBase() {

    override fun getScreenAnalytics(): ScreenIdentifier = AppScreen.studyProperties

    override fun createPresenter(): BaseController = StudySettingsScreen(requireActivity())

    private class StudySettingsScreen(context: FragmentActivity) : DetailsController(context) {

        override fun onShow() {
            super.onShow()
            // The study StudyEditorScreen stored with startEdit.
            notifyComponents(getApplication().getDataComponent().get(ChartDataHolder::class.java).indicator)
        }

        override fun createComponents(contentView: View): Array<GenericViewHolder<*>> = arrayOf(
            StudySettingsViewHolder(getContext(), contentView, this, getApplication().getRootModule().getDefaultChartCache())
        )

        override fun getLayoutId(): Int = AppResources.layout.study_settings
    }
}
