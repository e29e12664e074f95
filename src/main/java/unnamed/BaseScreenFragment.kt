/*
 * Full-screen counterpart of the dialog base. onCreateView inflates the layout for the current
 * orientation, creates and binds view holders and their models through ViewHolderRegistry, and
 * wraps them in a dispatcher. onAttach sets the title and obtains a UiCallbacks delegate. Each
 * later lifecycle step goes first to the holders, then to the delegate.
 */
package unnamed

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.lifecycle.LifecycleOwner

abstract class BaseScreenFragment : ActionBarBaseFragment(), ScreenView {
    val viewsById: MutableMap<Int, View> = mutableMapOf()

    private lateinit var delegate: UiCallbacks
    /**
     * Null until onCreateView runs, so the safe calls skip forwarding while there is no view.
     */
    private var viewHolderEvents: ViewHolderEventsReceiver? = null

    abstract fun getLayoutResId(isLandscape: Boolean): Int

    override fun getScreenToken() = ScreenView.ScreenTokens.tokenOf(this)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(getLayoutResId(isLandscape), container, false)
        val viewHolders = ViewHolderRegistry.createViewHolders(
            this,
            getScreenToken(),
            isLandscape,
            view
        )

        for (holder in viewHolders) {
            val model = ViewHolderRegistry.createViewModel(
                this,
                ClassNameResolver.canonicalNameOf(holder::class.java),
                isLandscape
            )
            holder.bindModel(model)
            holder.onViewCreated()
        }
        viewHolderEvents = ViewHolderEventsDispatcher(viewHolders)
        return view
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        getTitleResId()?.let { activity.setTitle(it) }
        // Created in onAttach, so it exists before onStart. Start, resume, pause and stop map to
        // onShow, onConfirm, onCancel and onHide.
        delegate = ViewHolderRegistry.createDelegate(this)
    }

    override fun onStart() {
        super.onStart()
        viewHolderEvents?.onStart()
        delegate.onShow()
    }

    override fun onResume() {
        super.onResume()
        viewHolderEvents?.onResume()
        delegate.onConfirm()
    }

    override fun onPause() {
        super.onPause()
        viewHolderEvents?.onPause()
        delegate.onCancel()
    }

    override fun onStop() {
        super.onStop()
        viewHolderEvents?.onStop()
        delegate.onHide()
    }

    override fun onDestroy() {
        // Validation is skipped when the activity is being recreated for a configuration change
        // such as rotation.
        if (!activity!!.isChangingConfigurations) {
            ViewHolderRegistry.validateToken(getScreenToken())
        }
        // Holders get onDestroy before super.onDestroy; in the other callbacks they are called
        // after super.
        viewHolderEvents?.onDestroy()
        super.onDestroy()
    }

    override fun getLifecycleOwner(): LifecycleOwner = viewLifecycleOwner

    @CallSuper
    open fun clearViews() {
        viewsById.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViews()
    }
}
