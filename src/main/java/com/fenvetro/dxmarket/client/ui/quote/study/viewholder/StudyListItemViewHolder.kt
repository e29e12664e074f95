/*
 * Binds one Indicator into a study list row and reports user actions as events through
 * observerRegistry. The init block reads the study item mode once from ChartDataHolder and uses it
 * to choose which selection control is visible and what a row click does. bindData fills in the
 * title with search highlighting, the parameter summary, the plot colours and the overlay icon,
 * then restores checked states from the holder. Every checked change on the checkbox, index
 * checkbox or switch goes through one shared listener that dispatches StudySelectionEvent. The
 * position supplied by onSelected feeds both the state lookups and the events.
 */
package com.fenvetro.dxmarket.client.ui.quote.study.viewholder

import android.content.Context
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat

import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder
import com.fenvetro.dxmarket.client.ui.generic.IntListener
import com.fenvetro.dxmarket.client.ui.misc.color.MultiColorView
import com.fenvetro.dxmarket.client.ui.quote.details.ChartDataHolder
import com.fenvetro.dxmarket.client.util.ResourceUtils
import com.fenvetro.dxmarket.client.util.Utils
import com.fenvetro.dxmarket.client.util.ViewUtils

import unnamed.AppResources
import unnamed.DefaultChartStyle
import unnamed.FormattingApi
import unnamed.Indicator
import unnamed.Listener
import unnamed.IndexedStudySeries
import unnamed.StudySelectionEvent
import unnamed.StudyClickEvent
import unnamed.StudyDesc
import unnamed.StudyParameter

class StudyListItemViewHolder(context: Context, view: View, listener: Listener, formatter: FormattingApi) : GenericViewHolder<Indicator>(context, view, listener), IntListener {
    /**
     * Set by bindData; any event fired before the first bind would access an uninitialized
     * lateinit property and throw.
     */
    private lateinit var study: Indicator
    private val layout: RelativeLayout
    private val colorView: MultiColorView
    private val titleView: TextView
    private val checkBox: CheckBox
    private val rowView: View
    private val iconView: ImageView
    private val switchView: SwitchCompat
    private val indexCheckBox: CheckBox
    private val statusIcon: ImageView
    private val primaryText: TextView
    private val secondaryText: TextView
    private val contentLayout: View
    /**
     * Stays -1 until onSelected provides a value, and bindData and both events use whatever value
     * it holds at that moment.
     */
    private var position = -1
    /**
     * One listener is shared by all three controls, so the dispatched event cannot tell which
     * control changed.
     */
    private val changeListener: CompoundButton.OnCheckedChangeListener = CompoundButton.OnCheckedChangeListener { buttonView, isChecked -> onStudyChecked(buttonView, isChecked) }
    private val formatter: FormattingApi
    /**
     * A theme colour resolved in init and used to highlight search-query matches in the title.
     */
    private val textColor: Int
    override fun onSelected(position: Int) {
        this.position = position
    }

    // Finds a view of the expected type, failing with a descriptive message otherwise.
    private inline fun <reified T : View> View.findRequiredView(id: Int): T {
        val target = findViewById<View>(id)
        if (target is T) {
            return target
        }
        if (target == null) {
            throw RuntimeException("View not found! " + this.context.resources.getResourceName(id))
        }
        throw RuntimeException("Wrong id. Found: " + target.javaClass.canonicalName)
    }

    /**
     * Joins the value of each parameter range, in index order, using "; " as the separator; a
     * description with no ranges yields an empty string.
     */
    private fun buildParamsText(studyDesc: StudyDesc): String {
        val builder = StringBuilder()
        val count = studyDesc.parameterRangeCount
        for (i in 0 until count) {
            val parameter: StudyParameter = studyDesc.getParameterRange(i).getValue()
            if (builder.length > 0) {
                builder.append("; ")
            }
            builder.append(formatParameter(parameter))
        }
        return builder.toString()
    }

    private fun formatParameter(parameter: StudyParameter): String {
        // Parameters of type 3 are capitalized as text, and every other type is formatted by
        // formatter.toCommaDecimal.
        return if (parameter.getType() == 3) {
            Utils.capitalize(parameter.getValue())
        } else formatter.toCommaDecimal(parameter.getValue())
    }

    override fun bindData(study: Indicator) {
        this.study = study
        val desc: StudyDesc = study.getStudyDesc()
        val paramsText: String = buildParamsText(desc)
        // Text of 25 or more characters picks the tall height; for example, 24 characters keeps
        // study_item_height and 25 switches to study_item_height_tall.
        val isLong = paramsText.length >= TEXT_LENGTH_THRESHOLD
        val minHeight: Int = if (isLong) AppResources.dimen.study_item_height_tall else AppResources.dimen.study_item_height
        layout.setMinimumHeight(context.getResources().getDimension(minHeight).toInt())
        rowView.setMinimumHeight(context.getResources().getDimension(minHeight).toInt())
        val studyDesc: StudyDesc = study.getStudyDesc()
        // The colour strip is hidden when the study has no plots.
        ViewUtils.setVisible(colorView, studyDesc.getPlotCount() > 0)
        colorView.setAdapter(IndexedStudySeries(studyDesc, DefaultChartStyle()))
        val query: String = dxApplication.getDataComponent().get(ChartDataHolder::class.java).getStudySearchQuery()
        titleView.text = formatter.highlightMatches(studyDesc.getFullName(), query, textColor)
        primaryText.text = paramsText
        secondaryText.text = paramsText
        // This is the same test as isLong, so text that makes the row tall also decides which
        // parameter line shows.
        val isSingleLine = paramsText.length >= TEXT_LENGTH_THRESHOLD
        // Exactly one of the two lines is shown: with 2 plots and 30 characters of text only
        // secondaryText shows, while with 0 plots or short text only primaryText shows.
        ViewUtils.setVisible(primaryText, studyDesc.getPlotCount() == 0 || !isSingleLine)
        ViewUtils.setVisible(secondaryText, studyDesc.getPlotCount() > 0 && isSingleLine)
        statusIcon.setImageResource(if (studyDesc.isOverlaying()) AppResources.drawable.ic_study_overlaying else AppResources.drawable.ic_study_not_overlaying)
        // Listeners are detached before restoring checked states, so rebinding a recycled holder
        // does not dispatch StudySelectionEvent for state that was only loaded. They are reattached
        // right after.
        indexCheckBox.setOnCheckedChangeListener(null)
        checkBox.setOnCheckedChangeListener(null)
        val preferences: ChartDataHolder = dxApplication.getDataComponent().get(ChartDataHolder::class.java)
        // The index checkbox is matched by looking up this study's index from its full name,
        // whereas the checkbox below uses the adapter position directly.
        indexCheckBox.isChecked = preferences.getSelectedStudyIndexes().contains(preferences.getStudyIndexByName(this.study.getStudyDesc().getFullName()))
        checkBox.isChecked = preferences.getSelectedStudyIndexes().contains(position)
        indexCheckBox.setOnCheckedChangeListener(changeListener)
        checkBox.setOnCheckedChangeListener(changeListener)
        // The switch is restored only in mode 0, where it is visible, and its state comes from
        // isIndicatorEnabled rather than from the selected indexes.
        if (preferences.getStudyItemMode() == 0) {
            switchView.setOnCheckedChangeListener(null)
            switchView.isChecked = preferences.getParams().getIndicators().isIndicatorEnabled(position)
            switchView.setOnCheckedChangeListener(changeListener)
        }
    }

    private fun onRowClick(v: View?) {
        // Toggling the checkbox fires changeListener, so a row click also dispatches
        // StudySelectionEvent.
        checkBox.isChecked = !checkBox.isChecked
    }

    private fun onStudyChecked(buttonView: CompoundButton, isChecked: Boolean) {
        // The event carries the study's full name, the new checked state and the current position.
        observerRegistry.dispatch(StudySelectionEvent(this, study.getStudyDesc().getFullName(), isChecked, position))
    }

    /**
     * studyItemMode is the value captured in init, so a mode change in the holder affects only
     * holders created afterwards.
     */
    private fun onItemClick(studyItemMode: Int, view: View?) {
        observerRegistry.dispatch(StudyClickEvent(this, study, position))
        // In mode 2 a click dispatches StudyClickEvent first. Toggling the index checkbox then
        // also dispatches StudySelectionEvent.
        if (studyItemMode == 2) {
            indexCheckBox.isChecked = !indexCheckBox.isChecked
        }
    }

    companion object {
        /**
         * Parameter text at or above this length counts as long and changes both the row height
         * and the line used.
         */
        private val TEXT_LENGTH_THRESHOLD: Int = 25
    }

    init {
        layout = view.findRequiredView<RelativeLayout>(AppResources.id.study_item_layout)
        colorView = view.findRequiredView<MultiColorView>(AppResources.id.study_color_view)
        titleView = view.findRequiredView<TextView>(AppResources.id.study_title)
        checkBox = view.findRequiredView<CheckBox>(AppResources.id.study_check_box)
        rowView = view.findRequiredView<View>(AppResources.id.study_check_box_row)
        iconView = view.findRequiredView<ImageView>(AppResources.id.study_icon)
        switchView = view.findRequiredView<SwitchCompat>(AppResources.id.study_switch)
        indexCheckBox = view.findRequiredView<CheckBox>(AppResources.id.study_index_check_box)
        statusIcon = view.findRequiredView<ImageView>(AppResources.id.study_status_icon)
        primaryText = view.findRequiredView<TextView>(AppResources.id.study_params_primary)
        secondaryText = view.findRequiredView<TextView>(AppResources.id.study_params_secondary)
        contentLayout = view.findRequiredView<View>(AppResources.id.study_content_layout)
        this.formatter = formatter
        // Row clicks toggle the checkbox and thereby reach changeListener.
        rowView.setOnClickListener(View.OnClickListener { v -> onRowClick(v) })
        // Listeners are attached before any bind, and bindData detaches and reattaches them around
        // state loading.
        checkBox.setOnCheckedChangeListener(changeListener)
        indexCheckBox.setOnCheckedChangeListener(changeListener)
        switchView.setOnCheckedChangeListener(changeListener)
        // Item mode: 0 shows the switch, 1 the checkbox row, 2 the index checkbox.
        val studyItemMode: Int = dxApplication.getDataComponent().get(ChartDataHolder::class.java).getStudyItemMode()
        ViewUtils.setVisible(switchView, studyItemMode == 0)
        ViewUtils.setVisible(indexCheckBox, studyItemMode == 2)
        ViewUtils.setVisible(rowView, studyItemMode == 1)
        ViewUtils.setVisible(iconView, studyItemMode == 1)
        // In mode 1 the content layout's left margin is set to zero.
        if (studyItemMode == 1) {
            val params: RelativeLayout.LayoutParams = contentLayout.getLayoutParams() as RelativeLayout.LayoutParams
            params.leftMargin = 0
            contentLayout.setLayoutParams(params)
        }
        textColor = ResourceUtils.getThemeColor(this.context, AppResources.attr.highlightTextColor)
        // The click handler captures the mode read here, which is why onItemClick receives it as
        // an argument.
        layout.setOnClickListener(View.OnClickListener { v -> onItemClick(studyItemMode, v) })
    }
}
