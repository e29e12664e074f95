package com.fenvetro.dxmarket.client.navigation

/** Activity that is notified right before it finishes with a full-screen event result. */
interface FragmentStackHost {
    /**
     * Called after the result code is set and before finish().
     */
    fun onResult()
}
