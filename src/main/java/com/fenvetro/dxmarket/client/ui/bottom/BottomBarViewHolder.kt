/*
 * Finds the BottomSheetBehavior that governs the bottom tabs by walking up from the tabs view.
 * When a model arrives, it copies the sheet's expanded state into the tabs model's isExpanded
 * value and keeps it in step through a sheet callback. If no such behaviour is found, nothing is
 * tracked.
 */
package com.fenvetro.dxmarket.client.ui.bottom

import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.LifecycleOwner
import com.google.android.material.bottomsheet.BottomSheetBehavior
import unnamed.BaseViewHolder
import unnamed.R

/**
 * The analysis screen's bottom sheet, the one holding the bottom tabs: its expanded state goes to
 * the tabs model, whose panels lay out differently while expanded.
 */
class BottomBarViewHolder(rootView: View, lifecycleOwner: LifecycleOwner) :
    BaseViewHolder<BottomSheetViewModel>(rootView, lifecycleOwner) {

    /**
     * Looked up once at construction. It is null when the tabs view is missing or no ancestor has
     * a bottom-sheet behaviour.
     */
    private val behavior: BottomSheetBehavior<View>? = findSheetBehavior(rootView.findViewById(R.id.bottom_tabs))

    override fun onModelChanged() {
        val sheet = behavior ?: return
        val expanded = model.bottomTabsViewModel.isExpanded()
        // Seeds the value from the current state, since the callback fires only on later changes.
        expanded.value = sheet.state == BottomSheetBehavior.STATE_EXPANDED
        sheet.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Only settled expanded or collapsed states update the value. Dragging, settling,
                // hidden or half-expanded states leave the last value.
                if (newState == BottomSheetBehavior.STATE_EXPANDED || newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    expanded.value = newState == BottomSheetBehavior.STATE_EXPANDED
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) = Unit
        })
    }

    /** The nearest view from the tabs up whose coordinator behaviour is a bottom sheet. */
    @Suppress("UNCHECKED_CAST")
    private fun findSheetBehavior(view: View?): BottomSheetBehavior<View>? {
        var current: View? = view
        while (current != null) {
            val behavior = (current.layoutParams as? CoordinatorLayout.LayoutParams)?.behavior
            if (behavior is BottomSheetBehavior<*>) {
                return behavior as BottomSheetBehavior<View>
            }
            current = current.parent as? View
        }
        return null
    }
}
