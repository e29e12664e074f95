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
    /**
     * Starts unauthorized and with no result until a session event arrives.
     */
    private val isAuthorized = androidx.lifecycle.ag<Boolean>(false)
    val isAuthorizedLiveData: androidx.lifecycle.ag<Boolean> get() = isAuthorized

    private val authResult = androidx.lifecycle.ag<SessionUpdate?>(null)
    val authResultLiveData: androidx.lifecycle.ag<SessionUpdate?> get() = authResult

    private val authListener = object : SessionListener {
        override fun onUpdate(update: SessionUpdate) {
            authResultLiveData.b(update)
        }

        override fun onOpen(action: AuthActionTO) {
            isAuthorizedLiveData.b(true)
        }

        override fun onClose(action: AuthActionTO) {
            isAuthorizedLiveData.b(false)
        }
    }

    /**
     * The listener is removed before reset, so no later session event from this listener
     * overwrites the reset values.
     */
    fun stop() {
        authManager.removeListener(authListener)
        reset()
    }

    fun start() {
        authManager.addListener(authListener)
    }

    private fun reset() {
        isAuthorized.b(false)
        // A null result means no session update is held.
        authResult.b(null)
    }
}
