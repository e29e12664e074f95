/*
 * Mirrors a session's state into two LiveData values. start registers a listener: open and close
 * set the authorized flag, and update stores the latest SessionUpdate. stop unregisters that
 * listener and resets the values to false and null.
 */
package com.fenvetro.dxmarket.client.util

import unnamed.AuthActionTO
import unnamed.DataSession
import unnamed.SessionListener
import unnamed.SessionUpdate

/**
 * helper class to check authorization state
 */
class AuthStateHolder(
    private val authManager: DataSession
) {
    private val isAuthorized = androidx.lifecycle.MutableLiveData<Boolean>(false)
    val isAuthorizedLiveData: androidx.lifecycle.MutableLiveData<Boolean> get() = isAuthorized

    private val authResult = androidx.lifecycle.MutableLiveData<SessionUpdate?>(null)
    val authResultLiveData: androidx.lifecycle.MutableLiveData<SessionUpdate?> get() = authResult

    private val authListener = object : SessionListener {
        override fun onUpdate(update: SessionUpdate) {
            // LiveData.setValue must run on the main thread, so these callbacks have to arrive
            // there.
            authResultLiveData.setValue(update)
        }

        override fun onOpen(action: AuthActionTO) {
            isAuthorizedLiveData.setValue(true)
        }

        override fun onClose(action: AuthActionTO) {
            isAuthorizedLiveData.setValue(false)
        }
    }

    fun stop() {
        authManager.removeListener(authListener)
        // The listener is removed before the reset, so it no longer feeds these values once they
        // are cleared.
        reset()
    }

    fun start() {
        authManager.addListener(authListener)
    }

    private fun reset() {
        isAuthorized.setValue(false)
        authResult.setValue(null)
    }
}
