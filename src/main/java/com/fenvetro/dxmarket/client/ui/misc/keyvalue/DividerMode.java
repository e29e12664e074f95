/*
 * Maps a choice of dividers at the start and end of a LinearLayout to its showDividers flags;
 * every mode except NONE also shows dividers between children.
 */
package com.fenvetro.dxmarket.client.ui.misc.keyvalue;

import android.widget.LinearLayout;

public enum DividerMode {

    NONE(false, false) {
        @Override
        int getFlags() {
            return LinearLayout.SHOW_DIVIDER_NONE;
        }
    },
    EXCLUDE_EXCLUDE(false, false),
    EXCLUDE_INCLUDE(false, true),
    INCLUDE_EXCLUDE(true, false),
    INCLUDE_INCLUDE(true, true),

    ;

    final boolean firstIncluded;
    final boolean lastIncluded;

    DividerMode(boolean firstIncluded, boolean lastIncluded) {
        this.firstIncluded = firstIncluded;
        this.lastIncluded = lastIncluded;
    }

    /**
     * INCLUDE_EXCLUDE gives SHOW_DIVIDER_BEGINNING | SHOW_DIVIDER_MIDDLE, while EXCLUDE_EXCLUDE
     * gives only the middle flag, unlike NONE.
     */
    int getFlags() {
        return (firstIncluded ? LinearLayout.SHOW_DIVIDER_BEGINNING : 0) |
               LinearLayout.SHOW_DIVIDER_MIDDLE |
               (lastIncluded ? LinearLayout.SHOW_DIVIDER_END : 0);
    }

}
