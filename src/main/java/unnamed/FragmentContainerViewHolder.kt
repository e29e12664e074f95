package unnamed

import android.view.View
import androidx.fragment.app.Fragment
import com.fenvetro.dxmarket.client.navigation.FragmentNavigator

/**
 * Holds a container for the fragment's nested screens: while the fragment is resumed, the
 * router's fragment commands go to [containerId], as DaggerActivity does for its own container.
 */
class FragmentContainerViewHolder(rootView: View, private val fragment: Fragment, containerId: Int) :
    TypedViewHolder(rootView, fragment) {

    private val navigator by lazy { FragmentNavigator(fragment.requireActivity(), containerId) }

    override fun onResume() = application.navigator.setNavigator(navigator)

    override fun onPause() = application.navigator.releaseNavigator()
}
