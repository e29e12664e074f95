/*
 * Full-screen fragment whose presenter builds the palette screen from the study_color_palette
 * layout and reports the studiesColor screen for analytics.
 */
package unnamed

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder
import com.fenvetro.dxmarket.client.ui.quote.study.viewholder.StudyColorPaletteViewHolder

/**
 * The palette for the plot chosen on the study settings screen.
 */
class StudyColorPaletteFragment : FullscreenFragmentBase() {

    override fun getScreenAnalytics(): ScreenIdentifier = AppScreen.studiesColor

    override fun createPresenter(): BaseController = StudyColorPaletteScreen(requireActivity())

    private class StudyColorPaletteScreen(context: FragmentActivity) : DetailsController(context) {

        // A single component: the palette view holder, which receives this controller along with
        // the inflated content view.
        override fun createComponents(contentView: View): Array<GenericViewHolder<*>> = arrayOf(
            StudyColorPaletteViewHolder(getContext(), contentView, this)
        )

        override fun getLayoutId(): Int = AppResources.layout.study_color_palette
    }
}
