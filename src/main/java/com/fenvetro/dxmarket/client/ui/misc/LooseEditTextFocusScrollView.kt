/*
 * A nested scroll view that clears focus from a focused EditText and calls hideKeyboard when a new
 * touch starts outside that field. Scrolling and event routing are left to NestedScrollView.
 */
package com.fenvetro.dxmarket.client.ui.misc

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import androidx.core.widget.NestedScrollView
import com.fenvetro.dxmarket.client.util.extensions.hideKeyboard

class LooseEditTextFocusScrollView(context: Context?, attrs: AttributeSet?) : NestedScrollView(context!!, attrs) {
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val focusedView = findFocus()
            if (focusedView is EditText) {
                val localRect = Rect()
                focusedView.getGlobalVisibleRect(localRect)
                // The field's global visible rectangle is compared with the raw touch point, so a
                // touch inside the field keeps its focus.
                if (!localRect.contains(ev.rawX.toInt(), ev.rawY.toInt())) {
                    focusedView.clearFocus()
                    hideKeyboard()
                }
            }
        }
        // The result always comes from the superclass, so this check never takes the gesture away
        // from children.
        return super.onInterceptTouchEvent(ev)
    }

    private var views = mutableMapOf<Int, View?>()
}
