/*
 * Tracks which activity classes are currently between resume and pause. It exposes the callbacks
 * to register and a query for whether any class is resumed. Entries are keyed by class name, so
 * two resumed instances of one class count once, and pausing either instance removes the entry.
 */
package com.fenvetro.dxmarket.client

import android.app.Activity
import com.fenvetro.dxmarket.client.ui.generic.activity.BaseActivityLifecycleCallbacks

class ResumedActivityTracker {

    private val resumedActivityNames = HashSet<String>()

    private fun getActivityName(activity: Activity): String {
        return activity.javaClass.name
    }

    fun hasResumedActivities(): Boolean = !resumedActivityNames.isEmpty()

    val activityCallbacks: BaseActivityLifecycleCallbacks = object : BaseActivityLifecycleCallbacks() {

        override fun onActivityResumed(activity: Activity) {
            resumedActivityNames.add(getActivityName(activity))
        }

        override fun onActivityPaused(activity: Activity) {
            resumedActivityNames.remove(getActivityName(activity))
        }
    }
}
