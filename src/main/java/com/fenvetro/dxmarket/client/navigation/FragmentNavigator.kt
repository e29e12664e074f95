/*
 * Applies a batch of navigation commands to one activity. Fragment commands become calls on a
 * FragmentStackController built for that activity and container id. Activity commands become
 * activity starts or finishes. handleCommands first clears the controller's back stack, then runs
 * the commands in array order and stops at the first one that reports failure.
 */
package com.fenvetro.dxmarket.client.navigation

import android.app.TaskStackBuilder
import android.content.Intent
import androidx.fragment.app.FragmentActivity

/**
 * Applies batches of navigation commands to this activity and hands fragment stack work to
 * FragmentStackController.
 */
class FragmentNavigator(private val activity: FragmentActivity, containerId: Int) : CommandsConsumer {

    private val stackManager = FragmentStackController(activity, containerId)

    override fun handleCommands(commands: Array<NavigationCommand>) : Boolean {
        // Runs before any command in the batch, even when the array is empty.
        stackManager.clearBackStack()
        for (command in commands) {
            // Only a ReplaceFragmentCommand bound to another activity class returns false here.
            // The remaining commands are skipped and the whole batch reports false.
            if (!executeCommand(command)) return false
        }
        return true
    }

    private fun executeCommand(command: NavigationCommand) : Boolean {
        if (command is ClearBackStackCommand) {
            stackManager.popAllFragments()
        } else
        if (command is ForwardCommand) {
            stackManager.addFragment(command.fragment, command.name)
        } else
        if (command is ReplaceFragmentCommand) {
            // A null activity class means the replace applies to this activity. A different class
            // finishes this activity instead of replacing the fragment.
            if (command.activity != null && this.activity::class.java != command.activity) {
                activity.finish()
                return false
            } else
            stackManager.replaceFragment(command.fragment, command.name)
        } else
        if (command is BackCommand) {
            stackManager.goBackOrFinish()
        } else
        if (command is SetRootFragmentCommand) {
            stackManager.showFragment(command.fragment, command.name)
        } else
        if (command is ShowDialogCommand) {
            stackManager.showDialog(command.fragment, command.name)
        } else
        if (command is ActivityCommand) {
            val intent = command.createIntent(activity)
            // -1 means no result is wanted. Any other code starts the activity for a result with
            // that code, for example 5 leads to startActivityForResult(intent, 5).
            if (command.requestCode != -1) {
                activity.startActivityForResult(intent, command.requestCode)
            } else {
                activity.startActivity(command.createIntent(activity))
            }
            // Finishing comes after the start call, so the new activity is launched from this one
            // before it closes.
            if (command.closeCurrent) {
                activity.finish()
            }
        } else
        if (command is StartActivitiesCommand) {
            // create the required `TaskStackBuilder` from the base activity
            TaskStackBuilder.create(activity).run {
                // The parent stack declared for this activity goes in first, then one intent per
                // listed class in array order. Going back from the last started activity therefore
                // walks back through the list.
                addParentStack(activity)
                command.activities.forEach { clazz -> addNextIntent(Intent(activity, clazz)) }
                startActivities()
            }
        } else
        if (command is ResetNavigationCommand) {
            // Finishing the activity is the whole effect of a reset here.
            activity.finish()
        } else
        if (command == UnsupportedCommand) {
            // unsupported commands are ignored
        }
        return true
    }
}
