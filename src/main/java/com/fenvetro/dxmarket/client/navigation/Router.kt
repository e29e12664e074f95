package com.fenvetro.dxmarket.client.navigation

import android.content.Intent
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import com.fenvetro.dxmarket.client.DXMarketApplication
import com.fenvetro.dxmarket.client.ui.generic.activity.AbstractActionBarActivity
import com.fenvetro.dxmarket.client.util.MainThreadUtils
import java.lang.ref.WeakReference
import java.util.LinkedList
import java.util.Queue

/**
 * Router is a central navigation component for the project.
 * It routes view actions to couple of concrete methods:
 *  * activity-level navigation
 *  * fragment-level commands
 */
abstract class Router(
        val app: DXMarketApplication,
        openersList: List<RequestOpener<*>>,
        private val requestMapper: RequestResolver = RequestResolver(app)
) : Navigator {

    /**
     * Held weakly so the router does not keep the activity alive; get() may return null at any
     * time, so every use re-reads it.
     */
    private var activityRef: WeakReference<AppCompatActivity>? = null

    // All actual commands execute with same navigator.
    private var navigator: CommandsConsumer? = null

    private val tag = "Router"

    /**
     * Keyed by each opener's request type; if two openers report the same type, toMap keeps the
     * last one in the list.
     */
    private val openers: Map<Class<out NavigationAction>, RequestOpener<*>> = openersList.map { it.getRequestType() to it }.toMap()

    // FIFO, so LinkedList
    private val pendingRequests: Queue<NavigationAction> = LinkedList()
    /**
     * Each entry is one whole batch passed to execute(), replayed as a unit.
     */
    private val pendingCommands: Queue<Array<NavigationCommand>> = LinkedList()

    /** Sets the current activity */
    fun attachActivity(activity: AppCompatActivity) {
        // Set before draining because route() reads activityRef; otherwise every pending request
        // would be queued again.
        activityRef = WeakReference(activity)
        // Execute all the previously failed actions
        while (pendingRequests.isNotEmpty()) {
            val request = pendingRequests.poll()
            if (request != null) {
                route(request)
            }
        }
    }

    /** Releases the current activity */
    fun detachActivity(activity: AppCompatActivity) {
        // Releases only the activity currently held, so a late detach from an older activity
        // leaves a newer one attached.
        if (activityRef?.get() == activity) {
            activityRef?.clear()
            activityRef = null
        }
    }

    /** Sets the current fragment navigator */
    fun setNavigator(navigator: CommandsConsumer) {
        log("Setting navigator")
        if (pendingCommands.size > 0) {
            log("Pending commands: \n${pendingCommands.map { describeAll(it) }}")
        }
        this.navigator = navigator
        // Pending commands in FIFO order
        val pending = LinkedList(pendingCommands); pendingCommands.clear()
        while (pending.isNotEmpty()) {
            val commands = pending.poll()
            if (commands != null) {
                execute(commands)
            }
        }
    }

    /** Releases the current fragment navigator */
    fun releaseNavigator() {
        log("releasing navigator")
        navigator = null
    }

    /**
     * Main thread only; otherwise throwNotInMainThread is called. The opener is looked up by the
     * resolved request's getRequestClass(), and an action with no registered opener is dropped
     * without any log.
     */
    fun route(request: NavigationAction) {

        // Try to open the request; if it needs an activity and there is none, keep it pending.
        val mappedRequest = requestMapper.resolve(request) ?: return

        if (MainThreadUtils.isOnMainThread()) {
            val opener = openers[mappedRequest.getRequestClass()]
            opener?.let {
                if (it.isActivityRequired()) {
                    val activity = activityRef?.get()
                    if (activity != null) {
                        it.open(activity, mappedRequest)
                    } else {
                        // The resolved request is queued, not the original, and is replayed by
                        // attachActivity.
                        pendingRequests.add(mappedRequest)
                    }
                } else {
                    // Commands that the navigator cannot take yet are queued by execute() until
                    // setNavigator.
                    execute(it.toCommands(mappedRequest))
                }
            }
        } else {
            MainThreadUtils.throwNotInMainThreadException()
        }
    }

    override fun navigate(request: NavigationAction) = route(request)

    fun dispatch(request: NavigationAction) = route(request)

    fun post(request: NavigationAction) = route(request)

    fun navigateTo(request: NavigationAction) = route(request)

    override fun back() = goBack()

    fun popBack() = goBack()

    fun goBack() {
        val activity = activityRef?.get()
        if (activity is AbstractActionBarActivity<*>) {
            activity.handleBack()
        } else {
            // With no activity, or one that is not an AbstractActionBarActivity, the navigator
            // receives BackCommand instead.
            execute(arrayOf(BackCommand))
        }
    }


    fun cancelAndFinish() {
        val activity = activityRef?.get()
        if (activity != null) {
            activity.setResult(108, Intent())
            activity.finish()
        }
    }

    fun finishWithResult() {
        val activity = activityRef?.get()
        if (activity != null) {
            activity.setResult(100500)
            activity.finish()
        }
    }

    /**
     * Opens the build's main screen in place of the current activity; without an activity it does
     * nothing.
     */
    fun openMain() {
        val activity = activityRef?.get() ?: return
        activity.startActivity(Intent(activity, app.rootModule.mainActivityClass))
        activity.finish()
    }

    fun recreateActivity() {
        activityRef?.get()?.recreate()
    }

    /** Shows a changed language or theme: the current activity is built again. */
    fun refresh() = recreateActivity()

    /** Leaves only the root screen: every back stack entry above it is popped. */
    fun clearBackStack() = popToRoot()

    /** The screen history as the side menu clears it before opening another route. */
    fun clear() = popToRoot()

    fun popToRoot() {
        activityRef?.get()?.apply {
            // Flags 0 pops down to the entry named "default" and keeps that entry.
            supportFragmentManager?.popBackStack("default", 0)
        }
    }

    fun execute(commands: Array<NavigationCommand>) {
        if (!tryExecute(commands)) {
            log("Couldn't execute commands: ${describeAll(commands)}adding to pending")
            pendingCommands.add(commands)
        } else {
            log("Commands executed: ${describeAll(commands)}")
        }
    }

    fun execute(command: NavigationCommand) = execute(arrayOf(command))

    /** A single command (a dialog to show, say) runs as it is, without a route. */
    fun navigate(command: NavigationCommand) = execute(command)

    private fun tryExecute(commands: Array<NavigationCommand>): Boolean {
        // A missing navigator counts as failure, so the batch is queued.
        return navigator?.handleCommands(commands)?: false
    }

    /**
     * Read on every log call, so a change to the setting applies at once.
     */
    private val isLoggingEnabled get() = app.dataHolderFactory.debugMode().get()

    private fun log(string: String) {
        if (isLoggingEnabled) Log.d(tag, string)
    }

}
