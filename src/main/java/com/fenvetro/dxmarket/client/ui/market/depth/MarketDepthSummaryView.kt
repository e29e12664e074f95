/*
 * A collapsible market depth panel. Tapping the header toggles a details section and rotates an
 * arrow, while showState shows progress, the depth rows, or an inline message. The expanded flag
 * records whether the last state was VISIBLE, and the header click uses it to decide whether the
 * placeholder may be hidden. Each change to the tab selection or the depth data also rechecks
 * whether the Depth tab is selected with no data, and if so shows the empty message.
 */
package com.fenvetro.dxmarket.client.ui.market.depth

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.fenvetro.dxmarket.client.util.extensions.animateRotation
import unnamed.R

open class MarketDepthSummaryView(rootView: View, lifecycleOwner: LifecycleOwner) : DepthPanel(rootView, lifecycleOwner) {

    private val headerLayout: LinearLayout = rootView.findTarget(R.id.topLayout)
    private val arrowIcon: ImageView = rootView.findTarget(R.id.arrowIcon)
    private val placeholderView: View = rootView.findTarget(R.id.placeholderView)
    private val detailsLayout: LinearLayout = rootView.findTarget(R.id.detailsLayout)
    private val contentLayout: LinearLayout = rootView.findTarget(R.id.depthLayout)
    private val messageView: TextView = rootView.findTarget(R.id.marketDepthMessage)
    /**
     * True only after a VISIBLE state; every other showState call resets it to false.
     */
    private var expanded = false

    init {
        headerLayout.setOnClickListener {
            // Collapsing rotates the arrow from 90 to 0 degrees over 250 ms and shows the
            // placeholder. Expanding hides the placeholder only when rows are shown, so a message
            // keeps it visible.
            if (detailsLayout.visibility == View.VISIBLE) {
                arrowIcon.animateRotation(90.0f, 0.0f, 250L)
                detailsLayout.visibility = View.GONE
                placeholderView.visibility = View.VISIBLE
            } else {
                arrowIcon.animateRotation(0.0f, 90.0f, 250L)
                detailsLayout.visibility = View.VISIBLE
                if (expanded) {
                    placeholderView.visibility = View.GONE
                }
            }
        }
    }

    override fun onModelChanged() {
        super.onModelChanged()
        // Added after the parent's observers, so updateExpandedState runs after the parent's
        // handling of the same update.
        model.bottomTabModel.tabSelectedUpdate.observe(lifecycleOwner, Observer { updateExpandedState() })
        model.getDepthLiveData().observe(lifecycleOwner, Observer { updateExpandedState() })
    }

    override fun showState(state: MarketDepthState) {
        val hasBuyData = application.config.marketDataSettings.isBuyDataAvailable()

        // Reset first so every state except VISIBLE leaves it false.
        expanded = false

        when (state) {
            MarketDepthState.PROGRESS -> stateManager.showProgress()
            MarketDepthState.VISIBLE -> {
                expanded = true
                // Hides the placeholder only when details are open; otherwise keeps its current
                // visibility.
                placeholderView.visibility = when (detailsLayout.visibility) {
                    View.VISIBLE -> View.GONE
                    else -> placeholderView.visibility
                }
                contentLayout.visibility = View.VISIBLE
                messageView.visibility = View.GONE
                stateManager.showContent()
            }
            // The empty and permission states show the message inline, while UNAUTHORIZED still
            // uses stateManager's error view.
            MarketDepthState.EMPTY -> showMessage(getStateMessage(state))
            MarketDepthState.INSUFFICIENT_PERMISSIONS -> {
                showMessage(getStateMessage(state))
                // The listener is attached every time, but it navigates only where the brand sells
                // market data.
                messageView.setOnClickListener {
                    if (hasBuyData) model.navigateToPermissions()
                }
            }
            MarketDepthState.UNAUTHORIZED -> stateManager.showError(getStateMessage(state)) { model.navigateToRegistration() }
        }
    }

    /**
     * Ends with showContent, so the panel stays shown with the message in place of the depth rows.
     */
    private fun showMessage(message: CharSequence) {
        messageView.text = message
        contentLayout.visibility = View.GONE
        messageView.visibility = View.VISIBLE
        placeholderView.visibility = View.VISIBLE
        stateManager.showContent()
    }

    private fun updateExpandedState() {
        // The tab LiveData must already hold a value here, or the !! throws.
        val selectedTag = model.bottomTabModel.tabSelectedUpdate.value!!.tag
        val hasData = model.getDepthLiveData().value != null
        // Example: the Depth tab is selected before any result arrives, so the panel shows the
        // no-data message.
        if (selectedTag == "Depth" && !hasData) {
            showState(MarketDepthState.EMPTY)
        }
    }

    companion object
}
