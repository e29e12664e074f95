/*
 * Wires the chart type and period spinners and the studies and analysis buttons to ChartDataHolder
 * params and the view model. The constructor looks up each view in turn and throws if one is
 * missing or of another class. onModelChanged builds both adapters, and syncSpinners copies the
 * current params into the spinners. A touch listener on each spinner sets a bit in touchFlags, and
 * the selection listener sends analytics only while that bit is set. Selections made in code are
 * therefore not tracked, but they still write params.
 */
package unnamed

import android.util.SparseArray
import android.view.View
import android.widget.AdapterView
import android.widget.Spinner
import androidx.lifecycle.LifecycleOwner
import com.fenvetro.dxmarket.client.ui.quote.details.ChartDataHolder

open class ChartSettingsPresenter(rootView: View, lifecycleOwner: LifecycleOwner, showOpen: Boolean) : BaseViewHolder<ChartSettingsViewModel>(rootView, lifecycleOwner) {
    private val typeSpinner: Spinner
    protected lateinit var typeAdapter: IconTextSpinnerAdapter
    /**
     * Maps each chart type to its analytics event; the adapter item, not the spinner position, is
     * the key.
     */
    private val typeByPosition: SparseArray<ValueType>

    private val periodSpinner: Spinner
    private lateinit var periodAdapter: PeriodSpinnerAdapter

    /**
     * Holds typeTouchFlag and periodTouchFlag bits; either listener clears all bits after
     * tracking.
     */
    private var touchFlags = 0

    init {
        val v = rootView.findViewById<View>(R.id.chart_type_spinner)
        if (v is Spinner) {
            typeSpinner = v
            typeByPosition = SparseArray(3)
            typeByPosition.put(0, ChartEvents.CHART_TYPE_0_SELECTED)
            typeByPosition.put(1, ChartEvents.CHART_TYPE_1_SELECTED)
            typeByPosition.put(2, ChartEvents.CHART_TYPE_2_SELECTED)

            typeSpinner.setOnTouchListener { _, _ ->
                touchFlags = touchFlags or typeTouchFlag
                // Returning false leaves the touch unconsumed, so the spinner still opens
                // normally.
                false
            }
            typeSpinner.onItemSelectedListener = object : DeferredItemSelectListener() {
                override fun onSelectionChanged(parent: AdapterView<*>, view: View, position: Int, id: Long) {
                    // Example: after a period touch touchFlags is 2, and 2 and 1 gives 0, so a
                    // type change is not tracked.
                    if (touchFlags and typeTouchFlag > 0) {
                        touchFlags = 0
                        application.analytics.chartTracker
                                .trackChartType(typeByPosition.get(typeAdapter.getItem(position)))
                    }

                    // The chart type is written on every selection, whether from a touch or from
                    // syncSpinners.
                    application.dataComponent
                            .get(ChartDataHolder::class.java)
                            .params
                            .chartType = typeAdapter.getItem(position)
                }
            }

            val p = rootView.findViewById<View>(R.id.chart_period_spinner)
            if (p is Spinner) {
                periodSpinner = p
                periodSpinner.setOnTouchListener { _, _ ->
                    touchFlags = touchFlags or periodTouchFlag
                    false
                }
                periodSpinner.onItemSelectedListener = object : DeferredItemSelectListener() {
                    override fun onSelectionChanged(parent: AdapterView<*>, view: View, position: Int, id: Long) {
                        val timeframe = periodAdapter.getItem(position)
                        // Unlike the type listener, the period is stored before the analytics
                        // call.
                        application.dataComponent.get(ChartDataHolder::class.java).params
                                .setPeriod(timeframe.period, timeframe.aggregation)
                        if (touchFlags and periodTouchFlag > 0) {
                            touchFlags = 0
                            application.analytics.chartTracker
                                    .trackInterval(timeframe)
                        }
                    }
                }

                val s = rootView.findViewById<View>(R.id.chart_studies)
                if (s is View) {
                    s.setOnClickListener { model.openStudyList() }

                    val btnopen = rootView.findViewById<View>(R.id.procharts)
                    if (btnopen is View) {
                        btnopen.setOnClickListener { model.openAnalysis(showOpen) }
                    } else {
                        if (btnopen == null) {
                            throw RuntimeException("View not found! " + rootView.context.resources.getResourceName(R.id.procharts))
                        }
                        throw RuntimeException("Wrong id. Found: " + btnopen.javaClass.canonicalName)
                    }
                } else {
                    if (s == null) {
                        throw RuntimeException("View not found! " + rootView.context.resources.getResourceName(R.id.chart_studies))
                    }
                    throw RuntimeException("Wrong id. Found: " + s.javaClass.canonicalName)
                }
            } else {
                if (p == null) {
                    throw RuntimeException("View not found! " + rootView.context.resources.getResourceName(R.id.chart_period_spinner))
                }
                throw RuntimeException("Wrong id. Found: " + p.javaClass.canonicalName)
            }
        } else {
            if (v == null) {
                throw RuntimeException("View not found! " + rootView.context.resources.getResourceName(R.id.chart_type_spinner))
            }
            throw RuntimeException("Wrong id. Found: " + v.javaClass.canonicalName)
        }
    }

    override fun onModelChanged() {
        // The three chart types are passed as items, and positionOf maps a type back to its
        // position.
        val types = listOf(0, 1, 2)
        typeAdapter = IconTextSpinnerAdapter(context, types, application.dataComponent.get(ChartDataHolder::class.java).params)
        typeSpinner.adapter = typeAdapter

        // Both adapters are lateinit and are only created here, so syncSpinners and the listeners
        // need onModelChanged to have run first.
        periodAdapter = PeriodSpinnerAdapter(context, ArrayList(application.chartSettings.getIntervals(context)), application.dataComponent.get(ChartDataHolder::class.java).params)
        periodSpinner.adapter = periodAdapter
        syncSpinners()
    }

    override fun onStart() {
        super.onStart()
        // Re-reading params on start lets the spinners show changes made elsewhere while the
        // screen was stopped.
        syncSpinners()
    }

    protected open fun syncSpinners() {
        val params = application.dataComponent.get(ChartDataHolder::class.java).params

        // The period is matched as a template built from the period and aggregation; its third field
        // is left null.
        periodSpinner.setSelection(periodAdapter.positionOf(StudyTemplate(params.period, params.aggregation, null)))
        // Because no touch bit is set, these setSelection calls update params without sending
        // analytics.
        typeSpinner.setSelection(typeAdapter.positionOf(params.chartType))
    }

    companion object {
        /**
         * Distinct bits: type is 1 and period is 2, so both can be set at once.
         */
        private val typeTouchFlag = 1
        private val periodTouchFlag = 1 shl 1
    }
}
