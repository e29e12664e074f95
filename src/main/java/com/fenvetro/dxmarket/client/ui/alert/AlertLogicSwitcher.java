/*
 * A left/right switch for choosing the alert condition logic, with every part drawn as a
 * FrameLayout. LRSwitcher asks the nested renderer for a thumb and for side views, each a
 * FrameLayout that wraps one centred bold TextView. LRSwitcher calls startState and finishState
 * around a state change; only startState does work, updating the label of the view it is passed.
 */
package com.fenvetro.dxmarket.client.ui.alert;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.fenvetro.dxmarket.client.ui.order.editor.types.data.LRSwitcher;

import unnamed.AppResources;

public class AlertLogicSwitcher extends LRSwitcher<FrameLayout> {
    public AlertLogicSwitcher(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AlertLogicSwitcher(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected LRSwitcher.SwitchRenderer<FrameLayout> createRenderer() {
        return new AlertLogicViewFactory();
    }

    /**
     * Thumb and side views share createTextView, so font, padding and centring match, and only
     * their text colour differs.
     */
    protected static class AlertLogicViewFactory extends LRSwitcher.SwitchRenderer<FrameLayout> {
        @Override
        public void finishState(FrameLayout view, boolean checked, boolean animated) {
            resetLayout(view, checked, animated);
        }

        @Override
        public FrameLayout createThumb(Context context) {
            // The thumb gets no text here; its label is first set when startState calls
            // updateLabel.
            return createLayout(context);
        }

        @Override
        public FrameLayout createSideView(Context context, boolean checked) {
            return createLabelLayout(context, checked);
        }

        @Override
        public void startState(FrameLayout view, boolean checked, boolean animated) {
            updateLabel(view, checked, animated);
        }

        public FrameLayout createLayout(Context context) {
            FrameLayout result = new FrameLayout(context);
            TextView textView = createTextView(context, ContextCompat.getColor(context, AppResources.color.alert_logic_thumb_text));
            result.addView(textView);
            result.setBackgroundResource(AppResources.drawable.alert_logic_thumb_background);
            return result;
        }

        public FrameLayout createLabelLayout(Context context, boolean checked) {
            FrameLayout result = new FrameLayout(context);
            TextView textView = createTextView(context, ContextCompat.getColor(context, AppResources.color.alert_logic_label_text));
            // A side view's text is fixed by the checked flag it is created with.
            textView.setText(checked ? AppResources.string.alert_logic_checked : AppResources.string.alert_logic_unchecked);
            result.addView(textView);
            return result;
        }

        protected TextView createTextView(Context context, int textColor) {
            TextView result = new TextView(context);
            result.setIncludeFontPadding(false);
            result.setGravity(Gravity.CENTER);
            result.setTypeface(Typeface.DEFAULT_BOLD);
            result.setTextColor(textColor);
            // Fills the parent in both directions, so gravity centres the
            // text in the whole view.
            result.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            return result;
        }

        public void updateLabel(FrameLayout layout, boolean checked, boolean animated) {
            // Relies on the TextView being the first child, which both createLayout and
            // createLabelLayout guarantee; any other layout here fails the cast.
            TextView label = (TextView) layout.getChildAt(0);
            if (animated) {
                label.setText(checked ? AppResources.string.alert_logic_checked : AppResources.string.alert_logic_unchecked);
            } else {
                // Fade out, swap the text, then fade back in
                label.setAlpha(1f);
                // Each half lasts getDuration() / 2, so the whole change takes about
                // getDuration(); a duration of 300 gives 150 out and 150 in.
                label.animate().alpha(0).setDuration(getDuration() / 2).setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // The text changes only once the label is fully transparent, so the swap
                        // is not seen.
                        label.setText(checked ? AppResources.string.alert_logic_checked : AppResources.string.alert_logic_unchecked);
                        // A view's ViewPropertyAnimator keeps its listener between animations, so
                        // setListener(null) is needed; without it the end of the fade-in would run
                        // this callback again and repeat forever.
                        label.animate().alpha(1).setDuration(getDuration() / 2).setListener(null).start();
                    }
                }).start();
            }
        }

        public void resetLayout(FrameLayout layout, boolean checked, boolean animated) {
        }
    }
}
