/*
 * Wraps both of ViewPager's touch entry points in the same catch.
 */
package com.fenvetro.dxmarket.client.ui.misc.pager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * View pager that drops the IllegalArgumentException ViewPager throws ("pointerIndex out of
 * range") when a zoomable page handles a multi-touch gesture, instead of crashing.
 */
public class IllegalArgumentExceptionInterceptorViewPager extends ViewPager {

    public IllegalArgumentExceptionInterceptorViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // Returning false lets the gesture go on to the child views instead of the pager
            // taking it over.
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // The dropped event is reported as unhandled.
            return false;
        }
    }
}
