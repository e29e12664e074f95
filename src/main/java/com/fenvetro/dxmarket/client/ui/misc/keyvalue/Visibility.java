/*
 * Maps the three visibility states to View's constants, which KeyValueItem applies when
 * VISIBILITY_KEY is set.
 */
package com.fenvetro.dxmarket.client.ui.misc.keyvalue;

import android.view.View;

public enum Visibility {

    INVISIBLE {
        @Override
        int getValue() {
            return View.INVISIBLE;
        }
    },
    VISIBLE {
        @Override
        int getValue() {
            return View.VISIBLE;
        }
    },
    GONE {
        @Override
        int getValue() {
            return View.GONE;
        }
    },

    ;

    abstract int getValue();

}
