/*
 * Places one FadeGradientView over one of itemsCount equal slots and slides it as the current
 * index changes. Non-null indices are animated as floats, and each step stores the position and
 * requests a layout; onLayout then turns that position into pixels. The indicator fades out when
 * the index is null. The animated stream runs only while the lifecycle is started and a non-null
 * flag is true; that flag is reposted through a Handler.
 */
package com.fenvetro.dxmarket.client.ui.bottommenu

import android.content.Context
import android.os.Handler
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import com.fenvetro.dxmarket.client.util.view.lifecycleOf
import unnamed.LiveDataFactory
import unnamed.LiveSourceBinding
import unnamed.animateFloat
import unnamed.combine
import unnamed.distinct
import unnamed.map
import unnamed.nonNull
import unnamed.subscribe
import unnamed.switchOn

class SlidingIndicatorLayout(
    context: Context,
    private val itemsCount: Int,
    currentItem: LiveData<Int?>
) : ViewGroup(context) {

    private val indicator = FadeGradientView(context, currentItem.map { it != null }.distinct())

    private var currentPosition: Float = 0f

    init {
        addView(indicator)

        // Created on the constructing thread, so posted values run on that thread's looper.
        val handler = Handler()

        val smoothedCurrentItem = currentItem.nonNull().map(Int::toFloat).animateFloat(50L).switchOn(
            LiveDataFactory.combine(
                lifecycleOf().startedState,
                ValueObserver(currentItem.map { it != null }.distinct(), handler),
                Boolean::and
            ).distinct()
        )

        smoothedCurrentItem.subscribe { setCurrentItemSmoothed(it) }
    }

    private fun setCurrentItemSmoothed(value: Float) {
        currentPosition = value
        requestLayout()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        val childWidth = width / itemsCount
        // The left edge moves across the width minus one slot. With width 300 and 3 items,
        // childWidth is 100, and position 1.5 gives 200 * 1.5 / 2 = 150.
        val indicatorLeft = ((width - childWidth) * currentPosition / (itemsCount - 1)).toInt()
        indicator.layout(indicatorLeft, 0, indicatorLeft + childWidth, height)
    }

    // Re-emits each source value later through the handler's queue.
    private class ValueObserver(source: LiveData<Boolean>, private val handler: Handler) :
        LiveSourceBinding<Boolean, Boolean>(source) {

        override fun onSourceChanged(data: Boolean) {
            data!!
            handler.post {
                setValue(data)
            }
        }

    }
}
