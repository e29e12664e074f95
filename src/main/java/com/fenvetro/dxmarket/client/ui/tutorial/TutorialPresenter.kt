/*
 * Connects the tutorial fragment's views to TutorialViewModel. onModelChanged fills the pager from
 * the model's items. A page-change callback keeps the "n / total" counter, the next/finish label
 * and the previous button's visibility in step with the page shown. Next scrolls forward, or on
 * the last page asks the model to finish. Previous scrolls back. Skip shows the progress view and
 * leaves through the model, so where the user lands is decided in TutorialViewModel. The item
 * count from the model is the one figure behind the offscreen limit, the counter and the last-page
 * checks.
 */
package com.fenvetro.dxmarket.client.ui.tutorial

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager2.widget.ViewPager2
import com.fenvetro.dxmarket.client.util.extensions.scrollToNext
import com.fenvetro.dxmarket.client.util.extensions.scrollToPrevious
import com.fenvetro.dxmarket.client.util.extensions.setVisibleOrGone
import com.fenvetro.dxmarket.client.util.extensions.setVisibleOrInvisible
import unnamed.BaseViewHolder

class TutorialPresenter(
    private val activity: Activity,
    view: View,
    lifecycleOwner: LifecycleOwner
) : BaseViewHolder<TutorialViewModel>(view, lifecycleOwner) {

    private val pager: ViewPager2 = rootView.findTypedView(R.id.pager)
    private val prevButton: LinearLayout = rootView.findTypedView(R.id.prevButton)
    private val nextButton: LinearLayout = rootView.findTypedView(R.id.nextButton)
    private val titleView: TextView = rootView.findTypedView(R.id.titleView)
    private val nextLabel: TextView = rootView.findTypedView(R.id.nextLabel)
    private val skipButton: ImageView = rootView.findTypedView(R.id.skipButton)
    private val pageCounter: TextView = rootView.findTypedView(R.id.pageCounter)
    private val progressView: View = rootView.findViewById(R.id.progress)

    override fun onModelChanged() {
        // With the limit equal to the item count (16), every page can stay attached off screen
        // instead of being rebuilt when swiped back to.
        pager.offscreenPageLimit = model.getItemCount()
        // The callback is registered before the adapter is assigned, so it is in place for the
        // first page selection.
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                pageCounter.post {
                    // position is zero-based, so the first of 16 pages reads "1 / 16" and the last
                    // reads "16 / 16".
                    pageCounter.text = "${position + 1} / ${model.getItemCount()}"
                }
                // With 16 items the last index is 15, and only that page shows the finish label.
                if (position == model.getItemCount() - 1) {

                    nextLabel.setText(R.string.tutorial_finish_button_text)
                } else {
                    nextLabel.setText(R.string.tutorial_next_button_text)

                }
                // The previous button is hidden only on page 0, where there is nothing to go back
                // to.
                prevButton.setVisibleOrInvisible(position != 0)
            }
        })
        pager.adapter = TutorialAdapter(model.getItems())

        prevButton.setOnClickListener { pager.scrollToPrevious() }
        nextButton.setOnClickListener {
            // This is the same last-index test as the label, so the button finishes exactly when
            // it reads as finish.
            if (pager.currentItem == model.getItemCount() - 1) {
                model.onFinish()
            } else {
                pager.scrollToNext()
            }
        }
        skipButton.setOnClickListener {
            progressView.setVisibleOrGone(true)
            // Skipping ends in onFinish, so it leads to the same place as finishing from the last
            // page.
            model.onNextClicked()
        }
    }
}

// Finds a child view of the expected type, failing with a descriptive message otherwise.
private inline fun <reified T : View> View.findTypedView(id: Int): T {
    val target = findViewById<View>(id)
    if (target is T) {
        return target
    }
    if (target == null) {
        throw RuntimeException("View not found! " + context.resources.getResourceName(id))
    }
    throw RuntimeException("Wrong id. Found: " + target.javaClass.canonicalName)
}
