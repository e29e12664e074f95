/*
 * A plain view that consumes touches while a swappable boolean LiveData reads true, and otherwise
 * falls back to normal View touch handling. The outer LiveData holds the current inner source, so
 * callers can replace that source at any time.
 */
package com.fenvetro.dxmarket.client.util.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.LiveData
import unnamed.LiveDataFactory
import unnamed.requireValue

class BlockTouchVew @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Starts out wrapping a LiveData fixed at false, so touches pass through until
     * setBlockTouchEvents supplies another source.
     */
    private val blockLiveData = LiveDataFactory.mutableOf(LiveDataFactory.liveDataOf(false))

    fun setBlockTouchEvents(block: LiveData<Boolean>) {
        blockLiveData.value = block
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Reads the current inner LiveData and then its value. Returning true marks the touch as
        // handled, so it goes no further.
        return if (blockLiveData.requireValue().requireValue()) {
            true
        } else {
            super.onTouchEvent(event)
        }
    }
}
