package com.fenvetro.dxmarket.client.util.extensions

import androidx.fragment.app.FragmentTransaction

/**
 * Fragments fade in and out, on both the forward and the back-stack pop transitions.
 */
fun setFadeAnimations(transaction: FragmentTransaction): FragmentTransaction =
    transaction.setCustomAnimations(
        android.R.anim.fade_in, android.R.anim.fade_out,
        android.R.anim.fade_in, android.R.anim.fade_out
    )
