/*
 * Binds one side of a market depth row: the price formatted as a long decimal, and the order count
 * and total size as plain numbers. When the bound item is flagged as changed, all three texts
 * flash from one color to another and back, with a flag that keeps flashes from overlapping. After
 * each bind, the price text's maximum width is capped to the room left beside the total column,
 * and that room is measured from the opposite edge in right-to-left rows.
 */
package com.fenvetro.dxmarket.client.ui.feed.tabs.markets.depth;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;

import unnamed.FormattingApi;
import unnamed.MarketDepthSideDataTO;

@Deprecated
public class GedikMarketDepthItemViewHolder extends GenericViewHolder<MarketDepthSideDataTO> {

    private TextView priceText;
    private TextView quantityText;
    private TextView totalText;
    private RelativeLayout rowLayout;
    private FormattingApi formatter;
    private int highlightFromColor;
    private int highlightToColor;
    private MarketDepthSideDataTO item;
    /**
     * Gate for the highlight flash. It is cleared when a flash starts and set again about 500 ms
     * later, so changes bound during that window are shown without a flash.
     */
    private boolean canHighlight;
    private boolean rtl;

    protected GedikMarketDepthItemViewHolder() {
        super(null, null, null);
    }

    @Override
    public void bindData(final MarketDepthSideDataTO item) {
        this.item = item;
        priceText.setText(formatter.formatLongDecimalValue(item.getPrice()));
        quantityText.setText(String.valueOf(item.getOrderCount()));
        totalText.setText(String.valueOf(item.getTotalSize()));
        // Both the item's changed flag and an idle gate are required, so a burst of updates yields
        // one flash rather than stacked animators.
        if (item.getChanged() && canHighlight) {
            canHighlight = false;
            ValueAnimator animator = ValueAnimator.ofObject(new ArgbEvaluator(), highlightFromColor, highlightToColor);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    // ArgbEvaluator yields boxed ints that blend the two colors channel by
                    // channel, so the cast unboxes a color that can be applied directly.
                    applyTextColor((Integer) animation.getAnimatedValue());
                }
            });
            animator.setDuration(100L);
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // The from-color is held for 400 ms after the 100 ms fade before being
                    // restored, and only then is the gate reopened. The runnable is posted through
                    // the price view, so it runs on the UI thread.
                    priceText.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            applyTextColor(highlightFromColor);
                            canHighlight = true;
                        }
                    }, 400L);
                }
            });
            animator.start();
        }
        // Applied only when more than 25 px remain. For example, a total at x=300 and a price at
        // x=40 give 260, so the max width is 235; with 20 px of room the old max width stays.
        if (getAvailableWidth() - 25 > 0) {
            priceText.setMaxWidth(getAvailableWidth() - 25);
        }
    }

    // Space left for the price text; measured from the other side of the row in right-to-left layouts
    private int getAvailableWidth() {
        if (rtl) {
            // Requires the price text to sit in a RelativeLayout. For example, a row spanning x=0
            // to 400 with the total ending at 150 and a right margin of 10 gives 240.
            int rightMargin = ((RelativeLayout.LayoutParams) priceText.getLayoutParams()).rightMargin;
            return Math.round(rowLayout.getX() + rowLayout.getWidth() - (totalText.getX() + totalText.getWidth()) - rightMargin);
        }
        return Math.round(totalText.getX() - priceText.getX());
    }

    private void applyTextColor(int color) {
        priceText.setTextColor(color);
        quantityText.setTextColor(color);
        totalText.setTextColor(color);
    }
}
