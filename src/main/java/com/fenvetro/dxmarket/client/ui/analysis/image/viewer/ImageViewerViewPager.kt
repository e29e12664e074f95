package com.fenvetro.dxmarket.client.ui.analysis.image.viewer

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.fenvetro.dxmarket.client.ui.misc.pager.IllegalArgumentExceptionInterceptorViewPager
import com.github.chrisbanes.photoview.PhotoView

class ImageViewerViewPager(context: Context, attrs: AttributeSet?) :
    IllegalArgumentExceptionInterceptorViewPager(context, attrs) {

    // While the current photo is zoomed in, the gesture belongs to the photo instead of the pager
    override fun canScroll(v: View, checkV: Boolean, dx: Int, x: Int, y: Int): Boolean {
        // Finds the page through the tag ImagePagerAdapter sets to each page's position, so both
        // must keep using the position as the tag.
        val pv = findViewWithTag<PhotoView>(currentItem)
        val currentScale = pv.scale
        val minScale = pv.minimumScale

        // Above minimum scale the photo is zoomed and pans itself; at minimum scale the pager's
        // own check decides.
        if (currentScale > minScale) {
            return true
        }
        return super.canScroll(v, checkV, dx, x, y)
    }
}
