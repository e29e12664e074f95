package com.fenvetro.dxmarket.client.ui.generic;

import android.content.Context;

/**
 * State shown by StateNotifier.
 */
public interface UiState {
    /**
     * priority of the state; a shown state is not replaced by one of lower priority.
     */
    int getPriority();

    /**
     * text shown while the state is active
     */
    String getMessage(Context context);

    /**
     * indicates if loading indicators are shown along with the message
     */
    boolean isDismissible();
}
