/*
 * Manages the study search-and-add screen. On each show it resets the shared ChartDataHolder (mode
 * 2, no selection, no available studies), registers itself as menu listener and starts loading
 * unless permissionHelper.start(this) returns true. The result arrives in onResult, which wraps
 * each StudyDesc in an Indicator, keeps the full list plus a separate filtered copy, publishes the
 * full list to the holder and stops loading. Search events refilter that copy and push it to the
 * components; selection events store holder indexes looked up by study name, and AddStudiesEvent
 * appends the matching indicators to the chart params unless the indicator limit would be
 * exceeded.
 */
package unnamed

import android.content.Context
import android.view.Menu
import android.view.MenuItem
import android.view.View
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder
import com.fenvetro.dxmarket.client.ui.generic.LoadingPresenter
import com.fenvetro.dxmarket.client.ui.generic.activity.ActivityMenuListener
import com.fenvetro.dxmarket.client.ui.quote.details.ChartDataHolder
import com.fenvetro.dxmarket.client.ui.quote.study.StudyEvent
import com.fenvetro.dxmarket.client.ui.quote.study.viewholder.StudiesListViewHolder
import com.fenvetro.mobtr.api.ElementList
import java.util.Locale

/**
 * A screen of indicators search results.
 */
class StudySelectionScreen constructor(context: Context) :
    DetailsController(context),
    ResultCallback,
    ActivityMenuListener {
    /**
     * Assigned in the init block at the end of the class; start(this) is called on every onShow.
     */
    private val permissionHelper: ResultCollector
    /**
     * Created in init with this screen and returned by getLoadingCallback.
     */
    private val adapterFactory: LoadingPresenter
    /**
     * Cleared by a search submit and set by each new query; read in onBackPressed.
     */
    private var refreshOnResume = true
    /**
     * Both lists stay null until the first onResult; until then a search clears nothing and
     * notifies components with null.
     */
    private var filteredStudies: MutableList<Indicator>? = null
    private var availableStudies: List<Indicator>? = null
    protected override fun getLoadingCallback(): LoadingPresenter? {
        return adapterFactory
    }

    private fun sendStudySearchEvent() {
        val holder: ChartDataHolder =
            getApplication().getDataComponent().get(ChartDataHolder::class.java)
        val query = holder.studySearchQuery
        // A null query is reported to analytics as an empty string.
        getApplication().getAnalytics().getTracker().trackEvent(
            AnalyticsCategory.STUDY_SEARCH, AppScreen.studies,
            AnalyticsAction.SEARCH, query ?: ""
        )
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

    override fun getLayoutId(): Int {
        return AppResources.layout.study_selection
    }

    override fun handle(event: Visitable): Boolean {
        return event.accept(studyEventListener) || super.handle(event)
    } // Handles events from ViewHolders.

    private val studyEventListener: BaseVisitor = object : BaseVisitor() {
        override fun visit(event: StudySelectionEvent): Boolean {
            val holder: ChartDataHolder =
                getApplication().getDataComponent().get(ChartDataHolder::class.java)
            val selectedStudyIndexes: MutableList<Int> = holder.selectedStudyIndexes
            if (event.isSelected) {
                // Only selecting is tracked, and the current search query is reported alongside
                // it; deselecting just removes the index by value.
                getApplication().getAnalytics().getTracker().trackEvent(
                    AnalyticsCategory.STUDY_SELECTION, AppScreen.studies,
                    AnalyticsAction.SELECT, event.studyName
                )
                sendStudySearchEvent()
                selectedStudyIndexes.add(
                    getApplication().getDataComponent().get(ChartDataHolder::class.java)
                        .getStudyIndexByName(event.studyName)
                )
            } else {
                selectedStudyIndexes.remove(
                    getApplication().getDataComponent().get(ChartDataHolder::class.java)
                        .getStudyIndexByName(event.studyName)
                )
            }
            return true
        }

        override fun visit(event: StudySearchSubmitEvent): Boolean {
            // Tracking here and clearing the flag keeps a later back press from reporting the same
            // query again.
            refreshOnResume = false
            sendStudySearchEvent()
            return true
        }

        override fun visit(event: AddStudiesEvent): Boolean {
            val holder: ChartDataHolder =
                getApplication().getDataComponent().get(ChartDataHolder::class.java)
            val studyParams: IndicatorManager = holder.getParams().getIndicators()
            // Example: 2 selected plus 4 already on the chart is 6; with a maximum of 5 the
            // message is shown and nothing is added or switched, while a total of exactly 5
            // passes.
            if (holder.selectedStudyIndexes.size + studyParams.copyIndicators().size > studyParams.getMaxIndicators()) {
                getApplication().getConfigStore().showMessage(getContext().getString(AppResources.string.study_limit_reached))
                return true
            }
            // Selected values are used as positions in availableStudies; if no result has arrived
            // yet nothing is added, but the page still switches.
            availableStudies?.let { studies ->
                for (i in holder.selectedStudyIndexes) {
                    studyParams.addIndicator(studies[i])
                }
            }
            getEventBus().dispatch(PageSwitchEvent(this@StudySelectionScreen, false))
            return true
        }

        override fun visit(event: StudySearchEvent): Boolean {
            // Search request.
            val query: String = event.query
            // Storing the query on the holder lets sendStudySearchEvent report it, and setting the
            // flag marks it as not yet tracked.
            getApplication().getDataComponent().get(ChartDataHolder::class.java).studySearchQuery = query
            refreshOnResume = true
            filteredStudies?.let { filtered ->
                filtered.clear()
                availableStudies?.let { studies ->
                    for (study in studies) {
                        // Case-insensitive substring match in the default locale: "mov" matches a
                        // study named "Moving Average", and an empty query matches every study.
                        if (study.studyDesc.fullName.lowercase(Locale.getDefault()).contains(
                                query.lowercase(Locale.getDefault())
                            )
                        ) {
                            filtered.add(study)
                        }
                    }
                }
            }
            notifyComponents(filteredStudies)
            return true
        }

        override fun visit(event: CloseStudyAddEvent): Boolean {
            // Clears the pending flag so onCreateMenu shows the add item again.
            studyAddPending = false
            getEventBus().dispatch(EventVisitable(this@StudySelectionScreen))
            getEventBus().dispatch(SecondEvent(this@StudySelectionScreen))
            return true
        }
    }

    /**
     * Process search result callback
     * @param elementList result
     */
    override fun onResult(elementList: ElementList) {
        val indicators: MutableList<Indicator> =
            ArrayList<Indicator>(elementList.size)
        for (o in elementList) {
            // The cast throws when an element is not a StudyDesc.
            val desc: StudyDesc = o as StudyDesc
            indicators.add(Indicator(desc))
        }
        // The filtered list is a separate copy, so clearing it during a search leaves
        // availableStudies intact.
        filteredStudies = ArrayList(indicators)
        availableStudies = indicators
        getApplication().getDataComponent().get(ChartDataHolder::class.java)
            .setAvailableStudies(availableStudies)
        notifyComponents(filteredStudies)
        stopLoading()
    }

    /**
     * Set by the add menu item and cleared by CloseStudyAddEvent or a back press; while true the
     * add item is left out of the menu.
     */
    private var studyAddPending = false
    override fun onShow() {
        super.onShow()
        val holder: ChartDataHolder =
            getApplication().getDataComponent().get(ChartDataHolder::class.java)
        holder.studyItemMode = 2
        holder.clearSelectedStudyIndexes()
        holder.clearAvailableStudies()
        if (!permissionHelper.start(this)) {
            startLoading()
        }
        // Registration here is paired with removal in onHide, so menu callbacks arrive only while
        // the screen is shown.
        getApplication().addActivityMenuListener(this)
    }

    override fun onHide() {
        super.onHide()
        getApplication().removeActivityMenuListener(this)
    }

    override fun onCreateMenu(menu: Menu) {
        if (!studyAddPending) {
            val item = menu.add(
                Menu.NONE,
                308,
                Menu.NONE,
                AppResources.string.study_add
            )
            item.setIcon(AppResources.drawable.ic_study_add).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        }
    }

    override fun onMenuItemSelected(item: MenuItem): Boolean {
        if (item.getItemId() == 308) {
            // The flag is set before the events are dispatched, and SecondEvent goes out before
            // StudyEvent.
            studyAddPending = true
            val firstEvent: Visitable = SecondEvent(this)
            getEventBus().dispatch(firstEvent)
            getEventBus().dispatch(StudyEvent(this))
            return true
        }
        return false
    }

    override fun onBackPressed(): Boolean {
        // Tracks the query only when a search is pending, and the flag is cleared on every back press;
        // returning false does not consume the back press.
        if (refreshOnResume && studyAddPending) {
            sendStudySearchEvent()
        }
        if (studyAddPending) {
            studyAddPending = false
        }
        return false
    }

    init {
        // Kotlin runs property initialisers and init blocks in declaration order, so this runs
        // after studyEventListener and studyAddPending have been set.
        permissionHelper = ResultCollector(getApplication().getServiceLocator())
        adapterFactory = LoadingPresenter(context, this)
    }
}
