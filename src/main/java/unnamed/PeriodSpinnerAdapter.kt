/*
 * Spinner adapter that captions each study template with its own period and, in the drop-down,
 * shows a check mark next to every template the indicator params report as selected.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.fenvetro.dxmarket.client.ui.misc.ItemSpinnerAdapter
import com.fenvetro.dxmarket.client.util.ViewUtils

/**
 * Spinner adapter over the chart's periods; the drop-down marks the period the chart params have
 * selected.
 */
class PeriodSpinnerAdapter(context: Context, periods: List<StudyTemplate>, private val params: IndicatorParams) :
    ItemSpinnerAdapter<StudyTemplate>(context, periods) {

    override fun getItemCaption(item: StudyTemplate): String = item.getCaption(item.period)

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A recycled row is reused as it is; a new one is inflated with no parent.
        val view = convertView ?: LayoutInflater.from(adapterContext).inflate(R.layout.spinner_dropdown_item, null)
        // The !! throws NullPointerException if the position has no item.
        val item = getItem(position)!!
        view.findViewById<TextView>(R.id.dropdown_text).text = getItemCaption(item)
        ViewUtils.setVisible(view.findViewById(R.id.dropdown_check), params.isSelected(item))
        return view
    }

    fun positionOf(item: StudyTemplate): Int = getItemPosition(item)
}
