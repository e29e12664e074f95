/*
 * Bottom-sheet behaviour that does not intercept a gesture whose down event lands on an ineligible
 * direct child of the sheet, so that child gets the whole gesture. The decision is taken on
 * ACTION_DOWN, kept in ignoreGesture and applied to every later event of the gesture. By default
 * only visible children are eligible.
 */
package com.fenvetro.dxmarket.client.ui.bottom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Bottom sheet that can be dragged only by its eligible children: a gesture that starts on a child
 * the subclass excludes is left to that child.
 */
public class DxBottomSheetBehaviour<V extends View> extends BottomSheetBehavior<V> {

    private boolean ignoreGesture;

    public DxBottomSheetBehaviour(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Whether a gesture starting on this direct child of the sheet may drag the sheet.
     */
    protected boolean isEligibleChild(View view) {
        return view.getVisibility() == View.VISIBLE;
    }

    @Override
    public boolean onInterceptTouchEvent(CoordinatorLayout parent, V child, MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            ignoreGesture = startsOnIneligibleChild(child, event);
        }
        return !ignoreGesture && super.onInterceptTouchEvent(parent, child, event);
    }

    private boolean startsOnIneligibleChild(V sheet, MotionEvent event) {
        if (!(sheet instanceof ViewGroup)) {
            return false;
        }
        ViewGroup group = (ViewGroup) sheet;
        // The event is in the coordinator's coordinates; the children are laid out in the sheet's.
        int x = (int) event.getX() - sheet.getLeft() + sheet.getScrollX();
        int y = (int) event.getY() - sheet.getTop() + sheet.getScrollY();
        // Children are scanned from last to first, so where children overlap, the one drawn on top
        // decides. A point on no child, or a sheet that is not a ViewGroup, allows the drag.
        for (int i = group.getChildCount() - 1; i >= 0; i--) {
            View child = group.getChildAt(i);
            if (x >= child.getLeft() && x < child.getRight() && y >= child.getTop() && y < child.getBottom()) {
                return !isEligibleChild(child);
            }
        }
        return false;
    }
}
