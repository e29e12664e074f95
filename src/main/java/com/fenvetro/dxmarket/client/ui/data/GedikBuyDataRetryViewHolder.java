/*
 * Shows a retry panel that switches between a content view and a loading view. Bound CountedAction
 * data sets the message, the detail and action texts, and whether the retry button is enabled.
 * Tapping retry switches to loading and posts a CountedAction wrapping this holder to the observer
 * registry. The content view returns only when showRetryState runs again.
 */
package com.fenvetro.dxmarket.client.ui.data;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.util.ViewUtils;

import unnamed.AppResources;
import unnamed.CountedAction;
import unnamed.Listener;

public class GedikBuyDataRetryViewHolder extends GenericViewHolder {

    private View contentView;

    private View loadingView;

    private Button retryButton;

    private TextView messageView;

    private TextView detailView;

    private TextView actionLabel;

    @Override
    public void bindData(Object data) {
        // Casts without checking, so bound data must be a CountedAction.
        showRetryState((CountedAction) data);
    }

    @Override
    protected Object convertUpdate(Object data) {
        // Updates that are not CountedAction instances become null.
        return asRetryState(data);
    }

    public GedikBuyDataRetryViewHolder(Context context, View view, final Listener parent) {
        super(context, view, parent);

        contentView = ViewUtils.findView(view, AppResources.id.retry_content);

        loadingView = ViewUtils.findView(view, AppResources.id.retry_loading);

        retryButton = (Button) ViewUtils.findView(view, AppResources.id.retry_button);
        messageView = (TextView) ViewUtils.findView(view, AppResources.id.retry_message);
        detailView = (TextView) ViewUtils.findView(view, AppResources.id.retry_detail);
        actionLabel = (TextView) ViewUtils.findView(view, AppResources.id.retry_action_label);

        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Content stays hidden and loading stays visible until the next showRetryState
                // call, so the panel depends on a new state arriving after the posted action.
                ViewUtils.setVisibleState(contentView, false);
                ViewUtils.setVisibleState(loadingView, true);

                getObserverRegistry().post(CountedAction.wrap(GedikBuyDataRetryViewHolder.this));
            }
        });
    }

    public void showRetryState(CountedAction state) {
        ViewUtils.setVisibleState(contentView, true);
        ViewUtils.setVisibleState(loadingView, false);

        messageView.setText(state.getIndex());

        // A non-zero total supplies the detail text and selects the specific action label. A total
        // of 0 falls back to the default detail and default action strings.
        if (state.getTotal() != 0) {
            detailView.setText(state.getTotal());
            actionLabel.setText(AppResources.string.buy_data_retry_action);
        } else {
            detailView.setText(AppResources.string.buy_data_retry_default_detail);
            actionLabel.setText(AppResources.string.buy_data_retry_default_action);
        }

        // The button's enabled state comes from the bound state, so a state that is not enabled
        // blocks further retries.
        retryButton.setEnabled(state.isEnabled());
    }

    protected CountedAction asRetryState(Object data) {
        if (data instanceof CountedAction) {
            return (CountedAction) data;
        }
        return null;
    }
}
