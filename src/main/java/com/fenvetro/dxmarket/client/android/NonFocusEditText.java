/*
 * Construction turns focus off and installs a touch listener that turns it back on, requests
 * focus, opens the keyboard and moves the cursor to the end of the text.
 */
package com.fenvetro.dxmarket.client.android;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.util.extensions.ViewExtensions;

import unnamed.AppResources;

/**
 * Non focus edit text. The same as EditText, but become focused only on touch
 * event.
 */
public class NonFocusEditText extends AppCompatEditText {

    public NonFocusEditText(Context context, AttributeSet attrs) {
        this(context, attrs, AppResources.attr.editTextStyle);
    }

    public NonFocusEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setFocusable(false);
        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                setFocusable(true);
                setFocusableInTouchMode(true);
                requestFocus();
                ViewExtensions.showKeyboard(v);
                setSelection(getText().length());
                // Returning true consumes the touch, so default handling never places the cursor
                // at the tap point; every touch puts it at the end.
                return true;
            }
        });
    }

    public DXMarketApplication getApp() {
        // Casts the application context, so it throws ClassCastException unless the app is a
        // DXMarketApplication.
        return (DXMarketApplication) getContext().getApplicationContext();
    }
}
