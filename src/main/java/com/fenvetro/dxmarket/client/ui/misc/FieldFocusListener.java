/*
 * Inherits all behaviour from EditFocusListener and adds none; the constructor only passes the
 * context on.
 */
package com.fenvetro.dxmarket.client.ui.misc;

import android.content.Context;

/**
 * Focus behaviour of the order condition's value field; the same as the other order fields.
 */
public class FieldFocusListener extends EditFocusListener {
    public FieldFocusListener(Context context) {
        super(context);
    }
}
