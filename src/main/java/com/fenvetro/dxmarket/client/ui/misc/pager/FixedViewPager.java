package com.fenvetro.dxmarket.client.ui.misc.pager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager that declines touch interception during a fake drag.
 */
public class FixedViewPager extends ViewPager {

    public FixedViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // During a fake drag the pager never intercepts, so touches go on to its children.
        if (isFakeDragging()) {
            return false;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
