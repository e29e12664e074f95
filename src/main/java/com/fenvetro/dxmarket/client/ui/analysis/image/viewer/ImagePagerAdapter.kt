/*
 * Supplies the pages of a ViewPager, one zoomable PhotoView for each URL in the view model's
 * imageUrls, loading each image with Picasso. The page count follows the size of that list and is
 * zero while the list is null.
 */
package com.fenvetro.dxmarket.client.ui.analysis.image.viewer

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.fenvetro.dxmarket.client.ui.comments.image.viewer.ImageViewerPagerViewModel
import com.github.chrisbanes.photoview.PhotoView
import com.squareup.picasso.Picasso

class ImagePagerAdapter(private val context: Context, private val viewModel: ImageViewerPagerViewModel) : PagerAdapter() {
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val photoView = PhotoView(context)
        photoView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // The tag is set to the page index so that other code can find the current page's view
        // with findViewWithTag(currentItem), as the presenter does when it reads the bitmap.
        photoView.tag = position
        // Picasso loads asynchronously, so the view is added and returned before its image arrives
        // and can have no drawable for a while.
        Picasso.with(context).load(viewModel.imageUrls?.get(position)).into(photoView)
        container.addView(photoView)
        return photoView
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        // instantiateItem returns the page view itself as its key, so an identity comparison is
        // enough.
        return view == obj
    }

    override fun getCount(): Int = viewModel.imageUrls?.size ?: 0

    // Removes the page view from the container
    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }
}
