/*
 * Builds the settings page for one chart study. It reads the study being edited from
 * ChartDataHolder, fills a two-column grid with one input per parameter range, and adds one color
 * row per plot. Edits are written back into each StudyParameterRange by replacing its value with a
 * changed clone. Parameters of type 3 get a spinner whose choices come from the bound item, and
 * all others get a text field that clamps input to the range's bounds. bindData must run before
 * any spinner row is built or reset is pressed, because both read serverStudy.
 */
package com.fenvetro.dxmarket.client.ui.quote.study.viewholder

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.method.DigitsKeyListener
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatSpinner
import androidx.gridlayout.widget.GridLayout

import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder
import com.fenvetro.dxmarket.client.ui.misc.ContextArrayAdapter
import com.fenvetro.dxmarket.client.ui.misc.SimpleTextWatcher
import com.fenvetro.dxmarket.client.ui.misc.color.MultiColorView
import com.fenvetro.dxmarket.client.ui.quote.details.ChartDataHolder
import com.fenvetro.dxmarket.client.ui.quote.details.MockChartView
import com.fenvetro.dxmarket.client.ui.quote.study.StudyRequest
import com.fenvetro.dxmarket.client.ui.quote.study.StudyScreen
import com.fenvetro.dxmarket.client.util.BundleUtils
import com.fenvetro.dxmarket.client.util.Utils
import com.fenvetro.dxmarket.client.util.ResourceUtils
import com.fenvetro.dxmarket.client.util.ViewUtils

import java.text.ParseException
import java.util.Arrays

import unnamed.ConstantIntSeries
import unnamed.DefaultChartStyle
import unnamed.FormattingApi
import unnamed.Indicator
import unnamed.Listener
import unnamed.DecimalSeparatorFilter
import unnamed.R
import unnamed.StudyParameter
import unnamed.StudyParameterRange
import unnamed.PageSwitchEvent

/**
 * class StudySettingsViewHolder
 *
 * viewholder for indicator settings
 */

class StudySettingsViewHolder(context: Context, view: View, listener: Listener, private val formatter: FormattingApi) : GenericViewHolder<Indicator>(context, view, listener) {

    /**
     * Every view lookup goes through findViewOrThrow, so a missing id or a wrong view type fails
     * while the holder is being built rather than on first use.
     */
    private val parametersContainer: LinearLayout = view.findViewOrThrow<LinearLayout>(R.id.parameters_container)
    private val parametersGrid: GridLayout = view.findViewOrThrow<GridLayout>(R.id.parameters_grid)
    private val titleView: TextView = view.findViewOrThrow<TextView>(R.id.study_settings_title)
    private val descriptionView: TextView = view.findViewOrThrow<TextView>(R.id.study_settings_description)
    private val chartView: MockChartView = view.findViewOrThrow<MockChartView>(R.id.header_chart)
    private val inflater: LayoutInflater = LayoutInflater.from(context)
    private val doneIcon = getContext().resources.getDrawable(R.drawable.ic_done_pressed)

    /**
     * Assigned only in bindData; createSpinnerRow and onResetClick read it, so calling either
     * before the first bind throws.
     */
    private lateinit var serverStudy: Indicator

    companion object {
        //characters allowed in a decimal parameter: digits, a point or a comma
        private val NUMERIC_CHARS = "0123456789,."
    }

    init {
        // The preview chart gets its study description once, at construction; later binds only add
        // plots to it.
        chartView.setStudyDescription(dxApplication.dataComponent.get(ChartDataHolder::class.java).indicator.studyDesc)
        view.findViewOrThrow<View>(R.id.study_settings_reset_btn).setOnClickListener{onResetClick(it)}
        view.findViewOrThrow<View>(R.id.study_settings_apply_btn).setOnClickListener{onApplyClick(it)}
    }

    /**
     * Any update object that is not an Indicator yields null.
     */
    override fun convertUpdate(updateObject: Any): Indicator? {
        return updateObject as? Indicator
    }

    //bind study to the views
    override fun bindData(item: Indicator) {
        // editStudy is the holder's working copy; it supplies the parameter and plot counts, and
        // the bound item only receives its settings.
        val editStudy = dxApplication.dataComponent.get(ChartDataHolder::class.java).indicator
        serverStudy = item
        serverStudy.settings = editStudy.settings
        val paramsCount = editStudy.studyDesc.parameterRangeCount
        val plotsCount = editStudy.studyDesc.plotCount
        // The title hides when there are no parameters and the description hides when there are no
        // plots.
        ViewUtils.setVisible(titleView, paramsCount != 0)
        ViewUtils.setVisible(descriptionView, plotsCount != 0)
        // Clearing first keeps a rebind, such as after reset, from stacking duplicate rows.
        parametersGrid.removeAllViews()
        val horizontalMargin = ViewUtils.dpToPxInt(context, 16f)
        val verticalMargin = ViewUtils.dpToPxInt(context, 8f)
        for (i in 0 until paramsCount) {
            val view = createParamView(parametersGrid, editStudy.studyDesc.getParameterRange(i), i)
            val params = GridLayout.LayoutParams()
            // A width of 0 combined with weight 1 on the column spec makes the two columns share
            // the width equally.
            params.width = 0
            params.height = context.resources.getDimensionPixelSize(R.dimen.indicator_param_height)
            // Parameters fill rows two at a time: index 0 goes to row 0 column 0, index 1 to row 0
            // column 1, and index 4 to row 2 column 0.
            params.rowSpec = GridLayout.spec(i / 2, GridLayout.FILL, 1f)
            params.columnSpec = GridLayout.spec(i % 2, GridLayout.FILL, 1f)
            params.setMargins(horizontalMargin, verticalMargin, horizontalMargin, verticalMargin)
            view.layoutParams = params
            parametersGrid.addView(view)
        }

        //add all plots to the container
        val styleHelper = DefaultChartStyle()
        parametersContainer.removeAllViews()
        for (i in 0 until plotsCount) {
            val plot = editStudy.studyDesc.getPlot(i)
            // Inflating with a null parent drops the layout params set on the XML root, so addView
            // gives the row the container's defaults.
            val view = inflater.inflate(R.layout.item_study_plot, null) as FrameLayout
            (view.findViewOrThrow<View>(R.id.plot_title) as TextView).text = plot.name
            val color = view.findViewOrThrow<MultiColorView>(R.id.chart_plot_tilesbutton)
            color.setAdapter(ConstantIntSeries(styleHelper.getColor(plot.color)))
            // The lambda captures i, so each color tile reports its own plot index.
            color.setOnClickListener { onColorClick(i, it) }
            parametersContainer.addView(view)
            // Dividers go only between rows, so three plots get two dividers.
            if (i < plotsCount - 1) {
                parametersContainer.addView(inflater.inflate(R.layout.divider_horizontal, parametersContainer, false))
            }
        }

        // Every bind passes each plot and its index to the preview again.
        for (i in 0 until editStudy.studyDesc.plotCount) {
            chartView.addPoint(editStudy.studyDesc.getPlot(i), i)
        }
    }

    //list parameters get a spinner, the rest an edit field
    private fun createParamView(parent: ViewGroup, param: StudyParameterRange, plotNum: Int): View = when (param.value.type) {
        // plotNum is the parameter's index in the grid loop, and createSpinnerRow uses it to look
        // up choices on serverStudy.
        3 -> createSpinnerRow(parent, param, plotNum)
        else -> createEditRow(parent, param)
    }

    private fun createSpinnerRow(parent: ViewGroup, param: StudyParameterRange, plotNum: Int): View {
        val view = inflater.inflate(R.layout.item_ma_settings_spinner, parent, false) as LinearLayout
        val indicatorParam = param.value
        view.findViewOrThrow<TextView>(R.id.ma_settings_row_label).text = indicatorParam.localizedName

        // The choices come from the bound item's range at the same index, not from param. The
        // string is split on "/" with trailing empties dropped, so "sma/ema/" gives [sma, ema].
        val values = serverStudy.studyDesc.getParameterRange(plotNum).delimitedValues.split("/".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        val spinner = view.findViewById<AppCompatSpinner>(R.id.ma_settings_spinner)
        val spinnerAdapter = StudyParameterAdapter(param, context, Arrays.asList(*values))
        spinner.adapter = spinnerAdapter
        // If the current value is not among the choices, the first entry is selected.
        val index = values.indices.firstOrNull { values[it] == indicatorParam.value } ?: 0
        spinner.setSelection(index)
        // The listener is attached after setSelection, and on selection it stores the raw,
        // uncapitalized entry.
        spinner.onItemSelectedListener = ParamSelectionListener(param,spinnerAdapter)

        return view
    }

    private fun createEditRow(parent: ViewGroup, param: StudyParameterRange): View {
        val indicatorParam = param.value
        val view = inflater.inflate(R.layout.item_ma_settings_row_edittext, parent, false) as LinearLayout
        view.findViewOrThrow<TextView>(R.id.ma_settings_row_label).text = indicatorParam.localizedName
        val valueView = view.findViewOrThrow<EditText>(R.id.ma_settings_row_value)
        // The field shows the stored value in comma-decimal form.
        valueView.setText(formatter.toCommaDecimal(indicatorParam.value))
        // Type 2 parameters accept decimals: the keys are limited to NUMERIC_CHARS and a separator
        // filter is added.
        if (indicatorParam.type == 2) {
            valueView.setInputType(valueView.getInputType() or InputType.TYPE_NUMBER_FLAG_DECIMAL)
            valueView.setKeyListener(DigitsKeyListener.getInstance(NUMERIC_CHARS))
            BundleUtils.addInputFilter(valueView, DecimalSeparatorFilter())
        }
        //get min and max values from parameter
        val fromStr = param.from
        val toStr = param.till
        // An empty bound string means that side has no limit.
        val hasFrom = fromStr.isNotEmpty()
        val from = if (hasFrom) BundleUtils.parseDouble(fromStr, 0.0) else 0.0
        val hasTill = toStr.isNotEmpty()
        val till = if (hasTill) BundleUtils.parseDouble(toStr, 0.0) else 0.0

        //change parameter value when user input text
        valueView.addTextChangedListener(object : SimpleTextWatcher() {
            // Each change is clamped against the bounds. With from "1" and till "100", typing 250
            // stores "100" and typing 0 stores "1". The stored value is the bound string itself,
            // and the visible text is left as typed.
            override fun afterTextChanged(s: Editable) {
                var tempValue = s.toString()
                try {
                    val value = formatter.parseNumber(tempValue)
                    if (hasFrom && value < from) {
                        tempValue = fromStr
                    }
                    if (hasTill && value > till) {
                        tempValue = toStr
                    }
                } catch (e: ParseException) {

                    if (hasFrom)
                        tempValue = fromStr
                    else if (hasTill)
                        tempValue = toStr
                    else
                        tempValue = "0"
                }
                // The parameter is cloned and swapped in rather than changed in place, so the
                // previous StudyParameter object stays untouched.
                val newParam = param.value.clone() as StudyParameter
                // The value is stored in dot-decimal form, the reverse of the comma form shown in
                // the field.
                newParam.value = formatter.toDotDecimal(tempValue)
                param.value = newParam

            }
        })
        return view
    }

    /**
     * The holder restores defaults on serverStudy, and then the whole page is rebuilt from it,
     * discarding the current rows.
     */
    private fun onResetClick(view: View) {
        val chartHolder = dxApplication.dataComponent.get(ChartDataHolder::class.java)
        chartHolder.restoreToDefault(serverStudy)
        this.bindData(serverStudy)
    }

    private fun onApplyClick(view: View) {
        val chartHolder = dxApplication.dataComponent.get(ChartDataHolder::class.java)
        // Commits the edited study to the chart's indicators.
        chartHolder.finishEdit()
        // The page switch is dispatched only after the holder has finished the edit.
        observerRegistry.dispatch(PageSwitchEvent(this, false))
    }

    private fun onColorClick(plotIndex: Int, view: View) {
        val chartDataHolder = dxApplication.dataComponent.get(ChartDataHolder::class.java)
        // The plot index is stored in the shared holder before navigating, since the request
        // itself carries only the screen.
        chartDataHolder.setSelectedStudyPlotIndex(plotIndex)

        val studyRequest: StudyRequest = StudyRequest(StudyScreen.COLOR_PALETTE)
        dxApplication.navigator.navigate(studyRequest)
    }

    /**
     * Holds the parameter range so the dropdown can mark the entry equal to its current value.
     */
    class StudyParameterAdapter : ContextArrayAdapter<String> {

        private val indicatorParam: StudyParameterRange
        internal constructor(indicatorParam: StudyParameterRange, context: Context, list: List<String>) : super(context, list) {
            this.indicatorParam = indicatorParam
        }
        
        override fun formatItem(item: String): String {
            return Utils.capitalize(item)
        }

        override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
            var convertView = convertView
            if (convertView == null) {
                // A new row is inflated only when there is no recycled view to reuse.
                convertView = LayoutInflater.from(context).inflate(R.layout.item_spinner_drowdown, null)
            }
            convertView!!.findViewById<TextView>(R.id.all_info_primary)
            .text = formatItem(getItem(position))
            // The check mark compares the stored value with the formatted label, so it shows only
            // when capitalizing the item yields exactly the stored string.
            val name = formatItem(getItem(position))
            ViewUtils.setVisible(convertView.findViewById<View>(R.id.checked), indicatorParam.value.value == name)
            return convertView
        }

        /**
         * Dropdown text uses the secondary text size in pixels, is shown in all caps, and takes
         * the theme's secondary text color.
         */
        override fun styleDropDownText(text: TextView) {
            text.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(R.dimen.spinner_secondary_text_size))
            text.setAllCaps(true)
            text.setTextColor(ResourceUtils.getColor(context, R.attr.secondary_text))
        }
    }

    class ParamSelectionListener(private val indicatorParam: StudyParameterRange,
                                 private val spinnerAdapter: StudyParameterAdapter
    ) : AdapterView.OnItemSelectedListener {

        override fun onItemSelected(parent: AdapterView<*>, view: View?,
                                    position: Int, id: Long) {
            // The raw list entry is stored, not the capitalized label shown to the user.
            val newParam = indicatorParam.value.clone() as StudyParameter
            newParam.value = spinnerAdapter.getItem(position)
            indicatorParam.value = newParam
        }

        /**
         * With nothing selected, the parameter keeps its last value.
         */
        override fun onNothingSelected(parent: AdapterView<*>) {
        }
    }

}

//finds a child view of the expected type or fails with a descriptive message
private inline fun <reified T : View> View.findViewOrThrow(id: Int): T {
    // The reified T allows a runtime type check on the found view.
    val target = findViewById<View>(id)
    if (target is T) {
        return target
    }
    // A null result fails the type test above, so this branch separates a missing id from a view
    // of the wrong type and reports the resource name.
    if (target == null) {
        throw RuntimeException("View not found! " + context.resources.getResourceName(id))
    }
    // Reached only when a view was found but is not a T; the message names its actual class.
    throw RuntimeException("Wrong id. Found: " + target.javaClass.canonicalName)
}
