/*
 * Maps the two orientations to LinearLayout's constants, which LinearGroup sets on its container.
 */
package com.fenvetro.dxmarket.client.ui.misc.keyvalue;

import android.widget.LinearLayout;

public enum Orientation {

    HORIZONTAL {
        @Override
        int getValue() {
            return LinearLayout.HORIZONTAL;
        }
    },
    VERTICAL {
        @Override
        int getValue() {
            return LinearLayout.VERTICAL;
        }
    };

    abstract int getValue();
}
