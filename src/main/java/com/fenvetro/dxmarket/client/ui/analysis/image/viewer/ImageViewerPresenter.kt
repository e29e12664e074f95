/*
 * Binds the view model to the pager. On each model change it creates a fresh ImagePagerAdapter,
 * restores the saved page and writes page changes back into currentPagerPosition. It also installs
 * getCurrentImageBitmap, which the fragment calls when saving or sharing.
 */
package com.fenvetro.dxmarket.client.ui.analysis.image.viewer

import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager.widget.ViewPager
import com.fenvetro.dxmarket.client.ui.comments.image.viewer.ImageViewerPagerViewModel
import unnamed.BaseViewHolder
import unnamed.R

class ImageViewerPresenter(rootView: View, lifecycleOwner: LifecycleOwner) : BaseViewHolder<ImageViewerPagerViewModel>(rootView, lifecycleOwner) {
    private val viewPager: ViewPager = rootView.findViewById(R.id.images_view_pager)
    private lateinit var adapter: ImagePagerAdapter
    override fun onModelChanged() {
        super.onModelChanged()
        adapter = ImagePagerAdapter(context, model)
        viewPager.adapter = adapter
        // Set after the adapter so that the index falls within its pages. It defaults to the first
        // page when no position has been stored.
        viewPager.currentItem = model.currentPagerPosition.value ?: 0
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
                // Do nothing
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // Do nothing
            }

            // Remembers the page the pager moved to
            override fun onPageSelected(position: Int) {
                // The stored position drives the fragment's title observer and survives a later
                // rebinding of the model.
                model.currentPagerPosition.setValue(position)
            }
        })
        // The bitmap is found through the page view tagged with the current index. The lambda
        // yields null while that page has no drawable yet.
        model.getCurrentImageBitmap = {
            val imageView = viewPager.findViewWithTag<ImageView>(viewPager.currentItem)
            val drawable = imageView.drawable as BitmapDrawable?
            drawable?.bitmap
        }
    }
}
