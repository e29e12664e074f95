package com.fenvetro.dxmarket.client.ui.misc;

import android.view.View;
import android.widget.AdapterView;

/**
 * Implementation of {@code OnItemSelectedListener} with empty implementations of listener methods.
 */
public class EmptyItemSelectedListener implements AdapterView.OnItemSelectedListener {

    /**
     * Intentionally does nothing; subclasses override only what they need.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
