package com.fenvetro.dxmarket.client.ui.generic.activity;

/**
 * A screen part that wants the activity's back press before the activity handles it.
 */
public interface ActivityMenuListener {

    /**
     * Returns true when the press was consumed here.
     */
    boolean onBackPressed();
}
