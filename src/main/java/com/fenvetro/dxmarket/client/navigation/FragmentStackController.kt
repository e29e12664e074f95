/*
 * Manages one container's fragments in an activity through its FragmentManager. showFragment makes
 * a fragment the container's only content and wipes the back stack. addFragment pushes a new
 * entry, replaceFragment swaps the top entry, and goBackOrFinish pops an entry or ends the
 * activity. The three show calls do nothing when the container already shows a fragment of the
 * same class and tag; for showFragment this also requires that it is the only fragment. Every
 * transaction here uses the fade animations.
 */
package com.fenvetro.dxmarket.client.navigation

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.fenvetro.dxmarket.client.util.extensions.setFadeAnimations

class FragmentStackController (private val activity: FragmentActivity, private val containerId: Int) {

    private val fragmentManager: FragmentManager = activity.supportFragmentManager

    fun clearBackStack() {
        // Only runs queued transactions now; it pops no entries.
        fragmentManager.executePendingTransactions()
    }
    // Показываем экран, очищая бэкстек, если он еще не отображается
    fun showFragment(fragment: Fragment, fragmentName: String?) {
        // Rebuilds when another screen is shown, or when more than one fragment is attached even
        // if the top one matches.
        if (!isSameFragment(fragment, fragmentName) || fragmentManager.fragments.size > 1) {
            //Clear everything from back stack
            while (fragmentManager.popBackStackImmediate());

            // The removals and the add share one transaction, so the container is never committed
            // empty between them.
            fragmentManager.beginTransaction().apply {
                setFadeAnimations(this);
                // Also removes fragments that were added outside the back stack, so the new
                // fragment is left alone in the container.
                fragmentManager.fragments.forEach {
                    remove(it)
                }
                // commit is asynchronous, so the fragment attaches when the manager next runs
                // pending transactions. The tag lets isSameFragment match it later.
                add(containerId, fragment, fragmentName).commit()
            }
        }
    }

    fun replaceFragment(newFragment: Fragment, name: String?) {
        // No name is passed, so a match needs the current fragment to have a null tag.
        if (!isSameFragment(newFragment)) {
            if (fragmentManager.backStackEntryCount > 0) {
                // Swaps the top entry: the pop is queued before the new transaction, so the stack
                // depth stays the same.
                fragmentManager.popBackStack()
                // The new fragment goes on the back stack. For example, a stack of A and B
                // replaced with C becomes A and C, and back from C returns to A.
                fragmentManager.beginTransaction()
                        .apply { setFadeAnimations(this) }
                        .replace(containerId, newFragment, name)
                        .addToBackStack(null)
                        .commit()
            } else {
                // With an empty back stack the fragment replaces without a back entry and without
                // a tag.
                fragmentManager.beginTransaction()
                        .apply { setFadeAnimations(this) }
                        .replace(containerId, newFragment)
                        .commit()
            }
        }
    }

    /**
     * Uses replace rather than add, so the previous fragment is removed from the container and
     * returns only when back pops this entry. Nothing is popped first, so the stack grows by one.
     */
    fun addFragment(fragment: Fragment, name: String?) {
        if (!isSameFragment(fragment, name)) {
            fragmentManager.beginTransaction()
                    .apply { setFadeAnimations(this) }
                    .replace(containerId, fragment, name)
                    .addToBackStack(null)
                    .commit()
        }
    }

    /**
     * For example, with two back entries the first call pops one entry. Once the stack is empty,
     * the next call finishes the activity instead.
     */
    fun goBackOrFinish() {
        when {
            fragmentManager.backStackEntryCount > 0 -> {
                fragmentManager.popBackStack()
            }
            else -> activity.finish()
        }
    }

    fun showDialog(fragment: DialogFragment, name: String?) {
        // Tag check keeps a second copy of the same dialog from being shown.
        if (fragmentManager.findFragmentByTag(name) == null) {
            fragment.show(fragmentManager, name)
        }
    }

    fun popAllFragments() {
        // Pops every entry, asynchronously.
        fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }

    fun getCurrentFragment(): Fragment? {
        // This is whatever fragment sits in the container now, including one that showFragment
        // placed without a back entry.
        return fragmentManager.findFragmentById(containerId)
    }

    private fun isSameFragment(fragment: Fragment, name: String? = null): Boolean {
        val currentFragment = getCurrentFragment()
        // True only when both class and tag match; with no current fragment it is always false.
        return currentFragment?.javaClass == fragment.javaClass && currentFragment?.tag == name
    }
}
