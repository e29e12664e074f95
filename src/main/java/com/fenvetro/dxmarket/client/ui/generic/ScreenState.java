/*
 * Fixed set of screen states, each with a priority, a flag reported by isDismissible and a message
 * string resource. StateNotifier compares these priorities so that a shown state blocks lower
 * ones: SELECT_SYMBOL at 99 outranks NO_DATA_ERROR at 51, which outranks NO_CONNECTION_ERROR at
 * 50, while the loading states sit at 1 or 2.
 */
package com.fenvetro.dxmarket.client.ui.generic;

import android.content.Context;

import unnamed.AppResources;

public enum ScreenState implements UiState {

    /**
     * Loading states
     */
    DEFAULT(1, true, AppResources.string.loading),
    SEARCH_LOADING(1, true, AppResources.string.search_loading),
    ORDER_ISSUE_LOADING(2, true, AppResources.string.order_issue_loading),
    POSITION_CLOSE_LOADING(2, true, AppResources.string.loading),
    ORDER_CANCEL_LOADING(2, true, AppResources.string.loading),
    ALL_POSITION_CLOSE_LOADING(2, true, AppResources.string.loading),

    /**
     * Error states
     */
    NO_DATA_ERROR(51, false, AppResources.string.no_data_error),
    NO_CONNECTION_ERROR(50, false, AppResources.string.no_connection_error),
    NOT_FOUND_ERROR(2, false, AppResources.string.not_found_error),
    RECENT_SEARCHES_EMPTY(2, false, AppResources.string.recent_searches_empty),

    /**
     * Info states
     */
    SELECT_SYMBOL(99, false, AppResources.string.select_symbol),


    AWAITING_INDICATORS(2, true, AppResources.string.awaiting_indicators)
    ;

    final private int priority;
    final private int messageResId;
    /**
     * Set from the constructor's canBeHidden parameter; true states show loading indicators in
     * LoadingPresenter and open the dialog in ProgressDialogPresenter.
     */
    final private boolean dismissible;

    ScreenState(int priority, boolean canBeHidden, int messageResId) {
        this.priority = priority;
        this.dismissible = canBeHidden;
        this.messageResId = messageResId;
    }

    @Override
    public int getPriority() {
        return priority;
    }

    @Override
    public boolean isDismissible() {
        return dismissible;
    }

    @Override
    public String getMessage(Context context) {
        return context.getString(messageResId);
    }
}
