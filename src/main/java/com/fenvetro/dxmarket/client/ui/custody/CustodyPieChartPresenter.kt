/*
 * Draws a pie chart of custody positions from the model's update stream. Each non-placeholder
 * response is stored and turned into up to five slices, largest first. Subclasses decide each
 * slice's percent and label through createSlice. An "others" slice is added when more than five
 * positions exist. The constructor sets the chart styling once and throws if the chart view is
 * missing or of another type.
 */
package com.fenvetro.dxmarket.client.ui.custody

import android.graphics.Color
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.fenvetro.mobtr.api.DecimalValue
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.PercentFormatter
import unnamed.BaseViewHolder
import unnamed.Custody
import unnamed.CustodyResponse
import unnamed.R
import io.reactivex.disposables.CompositeDisposable

abstract class CustodyPieChartPresenter<T: CustodyViewModel> : BaseViewHolder<T> {

    /**
     * Exposed to subclasses through chartDisposables; nothing in this class adds to or clears it.
     */
    private val disposables = CompositeDisposable()

    private val chart: PieChart
    /**
     * The last response drawn; a placeholder response leaves it as it was.
     */
    private var currentData: CustodyResponse? = null

    protected val chartDisposables: CompositeDisposable
        get() = disposables

    override fun onModelChanged() {
        model.updates.observe(lifecycleOwner, Observer { onCustodiesChanged(it) })
    }

    constructor(rootView: View, lifecycleOwner: LifecycleOwner) : super(rootView, lifecycleOwner) {
        chart = when (val target = rootView.findViewById<View>(R.id.custody_pie_chart)) {
            is PieChart -> target
            null -> throw RuntimeException("View not found! " + rootView.context.resources.getResourceName(R.id.custody_pie_chart))
            else -> throw RuntimeException("Wrong id. Found: ${target.javaClass.canonicalName}")
        }

        chart.description.isEnabled = false
        chart.isHighlightPerTapEnabled = false
        chart.legend.isEnabled = false
        // Hole and transparent circle share the same radius, so no translucent ring shows around
        // the hole.
        chart.holeRadius = 30f
        chart.transparentCircleRadius = 30f
        chart.setHoleColor(getColor(android.R.color.transparent))

        chart.isRotationEnabled = false
        chart.rotationAngle = 0f

        chart.setEntryLabelTextSize(10f)
        chart.setEntryLabelColor(getColor(R.color.pie_entry_label))

        chart.setExtraOffsets(10f, 10f ,10f ,10f)

        chart.setNoDataText(getString(R.string.pie_chart_no_data))
    }

    private fun onCustodiesChanged(it: CustodyResponse) {
        // CustodyResponse.INSTANCE is treated as the empty placeholder: the chart is hidden, and
        // the earlier data stays in currentData.
        if (it == CustodyResponse.INSTANCE) {
            chart.visibility = View.INVISIBLE
        } else {
            chart.visibility = View.VISIBLE
            currentData = it
            refreshChart()
        }
    }

    private fun refreshChart() {
        val data = currentData
        if (data != null) {
            // Sorting by endVolume, largest first, makes take(5) below pick the biggest positions.
            val portfolio = data.custodies.mapTo(ArrayList<Custody>()) { it as Custody }
                    .sortedByDescending { DecimalValue.toDouble(it.endVolume) }

            val biggestItems = portfolio.take(5)
                    .map { createSlice(it) }

            // Example: slices 40, 30, 20, 10 and 5 sum to 105, so others gets 5. Slices 30, 20,
            // 10, 5 and 5 sum to 70, so others gets 30.
            val sumOfPercents = biggestItems.sumByDouble { it.percent }
            // The remaining slice always keeps at least 5 percent
            val percentOfOthers = 100f - if (sumOfPercents < 95) sumOfPercents.toFloat() else 95f

            val chartPieces: MutableList<PieEntry> = biggestItems.map { PieEntry(it.percent.toFloat(), it.label) }
                    .toMutableList()

            // The others slice is added only past five positions, but percentOfOthers still drives
            // the rotation below either way.
            if (portfolio.size > 5) {
                chartPieces.add(PieEntry(percentOfOthers, getString(R.string.pie_chart_others)))
            }

            val dataSet = PieDataSet(chartPieces, "")
            // Colours are produced only for the top slices, indices 0 to 4.
            dataSet.colors = biggestItems.indices.map { colorForIndex(it) }
            dataSet.valueTextColor = Color.TRANSPARENT
            dataSet.setXValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE)
            dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE)
            dataSet.sliceSpace = 0.6f

            val chartData = PieData(dataSet)
            chartData.setValueFormatter(PercentFormatter())
            chartData.setDrawValues(false)
            chart.data = PieData(dataSet)

            // Example: others at 70 gives -(30 * 90 / 50) = -54. Others at 5 with a top slice of
            // 60 gives 30. An empty portfolio makes others 100, so the first branch wins and
            // biggestItems[0] is never read.
            chart.rotationAngle = when {
                percentOfOthers > 50 -> -(((100 - percentOfOthers) * 90) / 50)
                biggestItems[0].percent > 50 -> 30f
                else -> 0f
            }

            chart.invalidate()
        }
    }

    abstract fun createSlice(custody: Custody) : ChartEntry

    /**
     * Labels longer than 10 characters keep their first 9 and get the ellipsis string. For
     * example, an 11-character label becomes 9 characters plus the ellipsis.
     */
    protected fun shortenLabel(label: String): String {
        return if (label.length > 10) {
            "${label.substring(0, 9)}${getString(R.string.label_ellipsis)}"
        } else {
            label
        }
    }

    /**
     * Indices 0 to 4 map to their own slice colours, and any other index maps to pie_slice_6.
     */
    private fun colorForIndex(index: Int): Int {
        val colorRes = when (index) {
            0 -> R.color.pie_slice_1
            1 -> R.color.pie_slice_2
            2 -> R.color.pie_slice_3
            3 -> R.color.pie_slice_4
            4 -> R.color.pie_slice_5
            else -> R.color.pie_slice_6
        }

        return getColor(colorRes)
    }

}
