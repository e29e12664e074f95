/*
 * Binds two switches in a study display settings row to the chart parameters that ChartDataHolder
 * shares through the application data component. The first switch writes showIndicators and shows
 * or hides the legend layout and its divider, while the second writes only showLegend. The init
 * block finds the views, attaches both listeners, loads each switch from the stored params, and
 * then applies the legend visibility directly.
 */
package com.fenvetro.dxmarket.client.ui.quote.study.viewholder

import android.content.Context
import android.view.View
import android.widget.CompoundButton

import androidx.appcompat.widget.SwitchCompat

import com.fenvetro.dxmarket.client.ui.generic.SimpleViewHolder
import com.fenvetro.dxmarket.client.ui.quote.details.ChartDataHolder
import com.fenvetro.dxmarket.client.util.ViewUtils

import unnamed.AppResources
import unnamed.IndicatorParams
import unnamed.Listener

class StudyDisplaySettingsViewHolder(context: Context, view: View, listener: Listener) : SimpleViewHolder(context, view, listener) {
    init {
        val visibilitySwitch: SwitchCompat = view.findRequiredView(AppResources.id.visibility_switch)
        val legendVisibilitySwitch: SwitchCompat = view.findRequiredView(AppResources.id.legend_visibility_switch)
        val legendLayout: View = view.findRequiredView(AppResources.id.legend_layout)
        val legendLayoutDivider: View = view.findRequiredView(AppResources.id.legend_layout_divider)
        // This switch sets params.showIndicators and shows or hides the legend layout and divider
        // along with it.
        visibilitySwitch.setOnCheckedChangeListener { buttonView, isChecked -> onLegendCheckedChanged(legendLayout, legendLayoutDivider, buttonView, isChecked) }
        legendVisibilitySwitch.setOnCheckedChangeListener { buttonView, isChecked -> onVisibilityCheckedChanged(buttonView, isChecked) }
        // The stored params are read only once, at construction; later changes made elsewhere are
        // not reflected until a new holder is built.
        val chartParams: IndicatorParams = dxApplication.getDataComponent().get(ChartDataHolder::class.java).params
        // The listeners are already attached, so a loaded value that differs from the layout's
        // default fires them and writes that same value back to params.
        visibilitySwitch.isChecked = chartParams.showIndicators
        legendVisibilitySwitch.isChecked = chartParams.showLegend
        // This direct call is needed because no change event fires when the switch already matches
        // the stored value, which would otherwise leave the legend at its layout default.
        setLegendVisible(chartParams.showIndicators, legendLayout, legendLayoutDivider)
    }

    // Finds a view of the expected type, failing with a descriptive message otherwise.
    private inline fun <reified T : View> View.findRequiredView(id: Int): T {
        val target = findViewById<View>(id)
        if (target is T) {
            return target
        }
        // A null result means the id is absent from this view's subtree, so the message uses the
        // resource name rather than the raw int.
        if (target == null) {
            throw RuntimeException("View not found! " + this.context.resources.getResourceName(id))
        }
        throw RuntimeException("Wrong id. Found: " + target.javaClass.canonicalName)
    }

    private fun onLegendCheckedChanged(legendLayout: View, legendLayoutDivider: View, buttonView: CompoundButton, isChecked: Boolean) {
        val chartDataHolder: ChartDataHolder = dxApplication.getDataComponent().get(ChartDataHolder::class.java)
        chartDataHolder.params.showIndicators = isChecked
        setLegendVisible(isChecked, legendLayout, legendLayoutDivider)
    }

    private fun onVisibilityCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // Only the flag changes here; no view visibility depends on this switch.
        dxApplication.getDataComponent().get(ChartDataHolder::class.java).params.showLegend = isChecked
    }

    /**
     * Both views are toggled together, so the divider is never shown without the legend layout.
     */
    private fun setLegendVisible(isVisible: Boolean, legendLayout: View, legendDivider: View) {
        ViewUtils.setVisible(legendLayout, isVisible)
        ViewUtils.setVisible(legendDivider, isVisible)
    }
}
