/*
 * Callback that fires when a visibility change, animated or immediate, has finished.
 */
package com.fenvetro.dxmarket.client.util.extensions

interface AnimationEndCallback {
    fun onComplete()
}
