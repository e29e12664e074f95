/*
 * Swaps the application-wide navigator in step with the lifecycle. On resume it installs a
 * FragmentNavigator for the nested container; on pause it hands navigation back to the host
 * activity or releases it.
 */
package unnamed

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import com.fenvetro.dxmarket.client.navigation.FragmentNavigator
import com.fenvetro.dxmarket.client.platform.DaggerActivity

/**
 * Holds a container for the fragment's nested screens: while the fragment is resumed, the
 * router's fragment commands go to [containerId], as DaggerActivity does for its own container.
 */
class FragmentContainerViewHolder(rootView: View, private val fragment: Fragment, containerId: Int) :
    TypedViewHolder(rootView, fragment) {

    /**
     * Lazy because requireActivity throws until the fragment is attached; it is first built on the
     * first onResume.
     */
    private val navigator by lazy { FragmentNavigator(fragment.requireActivity(), containerId) }

    override fun onResume() = application.navigator.setNavigator(navigator)

    /**
     * The activity's own navigator takes over again while the activity stays resumed; a pausing
     * activity has released it already and sets it again when it is ready.
     */
    override fun onPause() {
        // A host that is not a DaggerActivity has no navigator to give back, so navigation is
        // released.
        val activity = fragment.activity as? DaggerActivity
        if (activity != null && activity.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            application.navigator.setNavigator(activity.navigator)
        } else {
            application.navigator.releaseNavigator()
        }
    }
}
