package com.fenvetro.dxmarket.client.ui.misc.pager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager that can decline touch interception based on d().
 */
public class FixedViewPager extends ViewPager {

    public FixedViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When d() is true the pager never intercepts, so touches go on to its children; d() is
        // not shown here, so this states only the effect.
        if (d()) {
            return false;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
