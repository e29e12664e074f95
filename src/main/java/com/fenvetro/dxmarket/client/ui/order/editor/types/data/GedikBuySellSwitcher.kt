/*
 * Builds the visuals for a two-state switch: a thumb that carries a label, and a side view with a
 * fixed label for each state. GedikBuySellSwitcher plugs a SwitcherAdapter with the default
 * configurator into LRSwitcher. The configurator maps a state both to its label resource and to
 * the thumb's selected flag. On a state change startState either swaps the thumb label at once, or
 * fades it out, lets LabelFadeListener swap the text when the fade ends, and fades it back in.
 */
package com.fenvetro.dxmarket.client.ui.order.editor.types.data

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.fenvetro.dxmarket.client.util.ResourceUtils
import unnamed.R

open class GedikBuySellSwitcher @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LRSwitcher<FrameLayout>(context, attrs, defStyleAttr) {

    private val views = mutableMapOf<Int, View>()

    override fun createRenderer(): SwitchRenderer<FrameLayout> {
        return SwitcherAdapter(SwitcherAdapter.DefaultSwitcherConfigurator())
    }

    open class SwitcherAdapter(private val configurator: SwitcherConfigurator) : SwitchRenderer<FrameLayout>() {

        /**
         * The label must stay the thumb's first child, because startState reads it back with
         * getChildAt(0) and casts it to TextView.
         */
        override fun createThumb(context: Context): FrameLayout {
            val thumb = FrameLayout(context)
            thumb.addView(createLabel(context, ResourceUtils.getColor(context, R.attr.switcherThumbTextColor)))
            thumb.setBackgroundResource(ResourceUtils.requireResourceId(context, R.attr.switcherThumbBackground))
            return thumb
        }

        /**
         * Side labels are set once here and never changed afterwards; only the thumb label follows
         * the state.
         */
        override fun createSideView(context: Context, state: Boolean): FrameLayout {
            val widget = FrameLayout(context)
            val label = createLabel(context, ResourceUtils.getColor(context, R.attr.switcherSideTextColor))
            label.setText(configurator.getLabelResource(state))
            widget.addView(label)
            return widget
        }

        /**
         * Example: with a duration of 300, the old label fades out over 150 and the new one fades
         * in over 150, so the whole swap spans the switch duration. Alpha is reset to 1 first, so
         * each fade starts from fully visible even if an earlier fade was cut short.
         */
        override fun startState(thumb: FrameLayout, state: Boolean, immediately: Boolean) {
            thumb.setSelected(configurator.isOn(state))
            val label = thumb.getChildAt(0) as TextView
            if (immediately) label.setText(configurator.getLabelResource(state)) else {
                label.alpha = 1f
                label.animate().alpha(0f).setDuration((duration / 2).toLong()).setListener(LabelFadeListener(label, this, state))
                        .start()
            }
        }

        /**
         * Left empty, since startState already covers both the immediate and the animated path.
         */
        override fun finishState(thumb: FrameLayout, state: Boolean, animate: Boolean) {
        }

        protected fun createLabel(context: Context, color: Int): TextView {
            val label = TextView(context)
            // Thumb and side labels all share this id.
            label.id = R.id.switcher_label
            label.setIncludeFontPadding(false)
            label.gravity = Gravity.CENTER
            label.setTypeface(Typeface.DEFAULT_BOLD)
            label.setTextColor(color)
            label.setLayoutParams(FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
            return label
        }

        class LabelFadeListener(
            private val label: TextView,
            private val adapter: SwitcherAdapter,
            private val state: Boolean
        ) : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                label.setText(adapter.configurator.getLabelResource(state))
                label.animate().alpha(1f).setDuration((adapter.duration / 2).toLong()).start()
            }
        }

        interface SwitcherConfigurator {
            fun getLabelResource(isOn: Boolean): Int
            fun isOn(state: Boolean): Boolean
        }

        /**
         * Passes the state through unchanged, so the thumb is selected exactly when the state is
         * true, and true shows the on label.
         */
        class DefaultSwitcherConfigurator : SwitcherConfigurator {
            override fun getLabelResource(isOn: Boolean): Int {
                return if (isOn) R.string.switcher_on_label else R.string.switcher_off_label
            }

            override fun isOn(state: Boolean): Boolean {
                return state
            }
        }

    }
}
