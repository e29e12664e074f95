/*
 * Buy/sell switcher whose two side labels can be swapped at runtime, for example to show
 * long/short instead of buy/sell. The renderer picks each label resource from the current buyResId
 * and sellResId. Each setter updates its matching label view and then re-applies the checked
 * state.
 */
package com.fenvetro.dxmarket.client.ui.order.editor.types.data

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.StringRes
import com.fenvetro.dxmarket.client.R

class OsmanBuySellSwitcher @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defAttrStyle: Int = 0
) : GedikBuySellSwitcher(
    context, attrs, defAttrStyle
) {
    private var sellResId: Int = R.string.common_sell
    private var buyResId: Int = R.string.common_buy
    /**
     * Lazy, so each label view is looked up on first use. The buy text goes to offView's label and
     * the sell text to onView's label.
     */
    private val leftTextViewLazy = kotlin.lazy { offView.findViewById<TextView>(R.id.switcher_label) }
    private val rightTextViewLazy = lazy { onView.findViewById<TextView>(R.id.switcher_label) }
    private val leftTextView: TextView by leftTextViewLazy
    private val rightTextView: TextView by rightTextViewLazy

    /**
     * Resets both ids to their defaults each time a renderer is built. A true value gets the sell
     * label, and isOn reports the opposite of the value.
     */
    override fun createRenderer(): LRSwitcher.SwitchRenderer<FrameLayout> {
        sellResId = R.string.common_sell
        buyResId = R.string.common_buy

        return GedikBuySellSwitcher.SwitcherAdapter(object : GedikBuySellSwitcher.SwitcherAdapter.SwitcherConfigurator {
            override fun getLabelResource(value: Boolean): Int {
                return if (value) sellResId else buyResId
            }

            override fun isOn(value: Boolean): Boolean {
                return !value
            }
        })
    }

    fun setBuyResId(@StringRes buyResId: Int) {
        this.buyResId = buyResId
        leftTextView.setText(this.buyResId)

        // Re-applies the current checked state so the switcher can redraw with the new id.
        setChecked(isChecked)
    }

    fun setSellResId(@StringRes sellResId: Int) {
        this.sellResId = sellResId
        rightTextView.setText(this.sellResId)

        setChecked(isChecked)
    }
}
