/*
 * Turns a data session's login callbacks into LiveData: start registers the tracker with the
 * session, and stop unregisters it and resets both values. LiveData.setValue must run on the main
 * thread, so the session has to deliver its callbacks there.
 */
package com.fenvetro.dxmarket.client.util

import androidx.lifecycle.MutableLiveData
import unnamed.AuthActionTO
import unnamed.DataSession
import unnamed.SessionListener
import unnamed.SessionUpdate

/**
 * Follows the login actions of [session] while started: [inProgress] is true between an action's
 * open and close, and every update is passed on through [sessionUpdates].
 */
class LoginProgressTracker(private val session: DataSession) : SessionListener {
    val inProgress = MutableLiveData(false)
    val sessionUpdates = MutableLiveData<SessionUpdate>()

    fun start() {
        session.addListener(this)
    }

    fun stop() {
        session.removeListener(this)
        inProgress.value = false
        sessionUpdates.value = null // not handed, as new, to the next login screen that starts observing
    }

    override fun onUpdate(session: SessionUpdate) {
        sessionUpdates.value = session
    }

    override fun onOpen(session: AuthActionTO) {
        // Any open sets true and any close sets false; no count of open actions is kept.
        inProgress.value = true
    }

    override fun onClose(session: AuthActionTO) {
        inProgress.value = false
    }
}
