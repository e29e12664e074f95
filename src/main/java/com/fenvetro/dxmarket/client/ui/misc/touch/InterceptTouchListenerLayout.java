/*
 * Lets an outside listener claim the touch stream before the children see it, falling back to the
 * default interception when the listener declines or is absent.
 */
package com.fenvetro.dxmarket.client.ui.misc.touch;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class InterceptTouchListenerLayout extends FrameLayout {

    private OnInterceptTouchListener interceptTouchListener;

    public InterceptTouchListenerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When the listener returns true, super is not consulted; as ViewGroup does, the children
        // then get ACTION_CANCEL and later events come to this layout.
        return (interceptTouchListener != null && interceptTouchListener.onInterceptTouch(ev)) || super.onInterceptTouchEvent(ev);
    }

    public void setInterceptTouchListener(OnInterceptTouchListener interceptTouchListener) {
        this.interceptTouchListener = interceptTouchListener;
    }

    public interface OnInterceptTouchListener {
        boolean onInterceptTouch(MotionEvent ev);
    }
}
