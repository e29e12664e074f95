/*
 * Animates a panel's height between 0 and a height from a dimension resource. Tokens passed to
 * bindData drive it: SCHEDULE_TOKEN queues autoCollapseTask to run after 20 seconds. CANCEL_TOKEN
 * removes any queued run and animates the height to 0. The expand button also animates the height
 * to 0. The task goes to 0 when client settings report the panel hidden and to the resource height
 * otherwise.
 */
package com.fenvetro.dxmarket.client.ui.side;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;

import com.fenvetro.dxmarket.client.ui.generic.GedikSimpleViewHolder;
import com.fenvetro.dxmarket.client.util.ViewUtils;

import unnamed.AppResources;
import unnamed.Listener;

class CollapsiblePanelViewHolder extends GedikSimpleViewHolder {

    /**
     * Plain Object instances compared with equals, which here means identity, so only these exact
     * instances trigger the actions in bindData.
     */
    static final Object SCHEDULE_TOKEN = new Object();
    static final Object CANCEL_TOKEN = new Object();

    private Runnable autoCollapseTask = new Runnable() {
        @Override
        public void run() {
            if (getDxApplication().getClientSettings().isPanelHidden()) {
                expand();
            } else {
                collapse();
            }
        }
    };

    private final View panel;
    private final Handler handler;
    private final float collapsedHeight;

    CollapsiblePanelViewHolder(Context context, View parent, Listener expLayout) {
        super(context, parent, expLayout);

        panel = ViewUtils.findViewOrThrow(parent, AppResources.R_id.collapsible_panel);
        ViewUtils.findViewOrThrow(parent, AppResources.R_id.panel_expand_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                expand();
            }
        });

        // The no-argument Handler uses the Looper of the thread running this constructor, so the
        // delayed task runs on that thread.
        handler = new Handler();
        collapsedHeight = context.getResources().getDimension(AppResources.R_dimen.collapsible_panel_height);
    }

    private void collapse() {
        animateHeight(collapsedHeight);
    }

    private void expand() {
        animateHeight(0f);
    }

    private void animateHeight(float height) {
        // Animates from the panel's current measured height to the target. Each frame sets new
        // LinearLayout parameters with full width and the animated height, and the whole animation
        // takes 150 ms.
        ValueAnimator anim = ValueAnimator.ofInt(panel.getHeight(), (int) height);
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, (Integer) valueAnimator.getAnimatedValue());
                panel.setLayoutParams(lp);
            }
        });
        anim.setDuration(150);
        anim.start();
    }

    @Override
    public void bindData(Object data) {
        if (SCHEDULE_TOKEN.equals(data)) {
            // Each schedule token queues another run after 20000 ms. Only a cancel token removes
            // them.
            handler.postDelayed(autoCollapseTask, 20000L);
        } else if (CANCEL_TOKEN.equals(data)) {
            // removeCallbacks drops every queued run of the task before the panel is set to height
            // 0.
            handler.removeCallbacks(autoCollapseTask);
            expand();
        }
    }
}
