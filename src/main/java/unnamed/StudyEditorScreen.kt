/*
 * Manages the screen listing studies already added to the chart, built from a single
 * StudiesListViewHolder. Selection state lives in the shared ChartDataHolder, not in this class:
 * selection events add or remove indexes there, and the remove action appears in the menu only
 * while that list is non-empty. Removing deletes the selected indicators from the holder's params,
 * clears the selection, pushes a copy of the remaining indicators to the components and dispatches
 * SecondEvent. Events from view holders reach studyEventListener first and fall through to
 * super.handle only when it returns false.
 */
package unnamed

import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder
import com.fenvetro.dxmarket.client.ui.quote.details.ChartDataHolder
import com.fenvetro.dxmarket.client.ui.quote.study.StudyRequest
import com.fenvetro.dxmarket.client.ui.quote.study.StudyScreen
import com.fenvetro.dxmarket.client.ui.quote.study.viewholder.StudiesListViewHolder

/**
 * A screen of added indicators.
 */
class StudyEditorScreen constructor(context: FragmentActivity) : DetailsController(context) {
    override fun onShow() {
        super.onShow()
        notifyComponents(Any())
        val holder: ChartDataHolder =
            getApplication().getDataComponent().get(ChartDataHolder::class.java)
        // Each show starts with an empty selection and studyItemMode 1; StudySelectionScreen sets
        // the same holder to 2 when it shows.
        holder.clearSelectedStudyIndexes()
        holder.studyItemMode = 1
    }

    override fun createComponents(resultView: View): Array<GenericViewHolder<*>> {
        return arrayOf(
            StudiesListViewHolder(
                getContext(),
                resultView,
                this
            )
        )
    }

    override fun handle(event: Visitable): Boolean {
        return event.accept(studyEventListener) || super.handle(event)
    } // Handles events from ViewHolders.

    private val studyEventListener: BaseVisitor = object : BaseVisitor() {
        override fun visit(event: StudySelectionEvent): Boolean {
            // Study is selected or deselected.
            val selectedStudyIndexes: MutableList<Int> =
                getApplication().getDataComponent().get(ChartDataHolder::class.java)
                    .selectedStudyIndexes
            // remove matches by value, so deselecting drops the first stored occurrence of that
            // index.
            if (event.isSelected) {
                selectedStudyIndexes.add(event.index)
            } else {
                selectedStudyIndexes.remove(event.index)
            }
            val firstEvent: Visitable = SecondEvent(this@StudyEditorScreen)
            getEventBus().dispatch(firstEvent)
            return true
        }

        override fun visit(event: AddStudiesEvent): Boolean {
            getEventBus().dispatch(PageSwitchEvent(this@StudyEditorScreen, false))
            return true
        }

        // startEdit is called before navigating so the holder already has the study when the
        // settings screen is requested.
        override fun visit(event: StudyEditEvent): Boolean {
            getApplication().getDataComponent().get(ChartDataHolder::class.java)
                .startEdit(event.study)
            val request = StudyRequest(StudyScreen.SETTINGS)
            getApplication().getNavigator().navigate(request)
            return true
        }
    }

    override fun onCreateMenu(menu: Menu) {
        val holder: ChartDataHolder =
            getApplication().getDataComponent().get(ChartDataHolder::class.java)
        // Item id 307 is the one matched in onMenuItemSelected.
        if (!holder.selectedStudyIndexes.isEmpty()) {
            val item = menu.add(
                Menu.NONE, 307,
                Menu.NONE, AppResources.string.study_remove_selected
            )
            item.setIcon(AppResources.drawable.ic_study_remove).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        }
    }

    // Deletes study from components and params.
    override fun onMenuItemSelected(item: MenuItem): Boolean {
        if (item.getItemId() == 307) {
            val holder: ChartDataHolder =
                getApplication().getDataComponent().get(ChartDataHolder::class.java)
            val studyParams: IndicatorManager = holder.getParams().getIndicators()
            val selectedStudyIndexes: MutableList<Int> = holder.selectedStudyIndexes
            // Sorting reorders the holder's own list; for example [4, 1, 2] becomes [1, 2, 4] and
            // the loop removes 4, then 2, then 1.
            selectedStudyIndexes.sort()
            // Removes from the highest index down so the lower indexes stay valid.
            for (i in selectedStudyIndexes.indices.reversed()) {
                studyParams.removeIndicator(selectedStudyIndexes[i])
            }
            // The stored indexes are cleared because they no longer point at the same indicators
            // after removal.
            holder.clearSelectedStudyIndexes()
            notifyComponents(
                getApplication().getDataComponent().get(ChartDataHolder::class.java)
                    .params.getIndicators().copyIndicators()
            )
            val firstEvent: Visitable = SecondEvent(this)
            getEventBus().dispatch(firstEvent)
            return true
        }
        // Other item ids return false so they are not consumed here.
        return false
    }

    override fun getLayoutId(): Int {
        return AppResources.layout.study_editor
    }
}
