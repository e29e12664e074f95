/*
 * A single equal-width tab of the login-type switcher: a centered text view whose checked look
 * comes from its drawable state rather than from a checkable widget. A LiveData of checked flags,
 * passed through switchOn with the view's visible state, updates a private flag. Each change of
 * that flag refreshes the drawable state, and onCreateDrawableState then adds state_checked so the
 * supplied background can show its checked variant. Clicks go unchanged to the supplied callback.
 */
package com.fenvetro.dxmarket.client.ui.type.switcher

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.widget.LinearLayout
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.LiveData
import com.fenvetro.dxmarket.client.util.view.lifecycleOf
import unnamed.distinctUntilChanged
import unnamed.fromFormatResource
import unnamed.observeForeverWith
import unnamed.switchOn

@SuppressLint("ViewConstructor")
class LoginTypeItemView(
        context: Context,
        @StringRes titleResId: Int,
        background: (Context) -> Drawable,
        isChecked: LiveData<Boolean>,
        onClick: () -> Unit,
        textColor: ColorStateList?,
        allCaps: Boolean
) : AppCompatTextView(context) {

    /**
     * Setting this must call refreshDrawableState; otherwise the background keeps its old checked
     * look until some other state change happens.
     */
    private var isChecked = false
        set(value) {
            field = value
            refreshDrawableState()
        }

    init {
        text = titleResId.fromFormatResource().invoke(context)
        gravity = Gravity.CENTER
        // Zero width with weight 1 splits the parent row evenly among the items, so the parent
        // must be a LinearLayout.
        layoutParams = LinearLayout.LayoutParams(
                0,
                LinearLayout.LayoutParams.MATCH_PARENT,
                1f
        )
        this.background = background(context)

        isChecked.switchOn(lifecycleOf().visibleState)
            .distinctUntilChanged()
            .observeForeverWith { this.isChecked = it }

        setOnClickListener { onClick() }
        textColor?.let { setTextColor(it) }
        setAllCaps(allCaps)
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // One extra slot is reserved for state_checked, which mergeDrawableStates writes into;
        // without the +1 the merge would have no room for it.
        val states = super.onCreateDrawableState(extraSpace + 1)
        if (isChecked) mergeDrawableStates(states, INSTANCE.CHECKED_STATE_SET)
        return states
    }

    companion object INSTANCE {
        private val CHECKED_STATE_SET = intArrayOf(android.R.attr.state_checked)
    }
}
