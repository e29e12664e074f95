/*
 * Hosts a screen inside an AlertDialog. onCreate registers the fragment with the application.
 * onCreateDialog then inflates the layout for the current orientation, asks ViewHolderRegistry for
 * the screen's view holders and one view model per holder, and binds them. A dispatcher forwards
 * start, resume, pause, stop and destroy to every holder, and dismissal unregisters the fragment.
 * onCreate must run before onCreateDialog, because isLandscape reads the app field set there.
 */
package unnamed

import android.app.Dialog
import android.content.DialogInterface
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.annotation.CallSuper
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.lifecycle.LifecycleOwner
import com.fenvetro.dxmarket.client.DXMarketApplication

abstract class BaseDialogFragment : AppCompatDialogFragment(), ScreenView {
    /**
     * Cleared in onDestroyView; subclasses that override clearViews must call super so this map is
     * emptied.
     */
    val viewsById: MutableMap<Int, View> = mutableMapOf()

    protected lateinit var app: DXMarketApplication
    private lateinit var viewHolderEventsReceiver: ViewHolderEventsReceiver

    protected val isLandscape: Boolean
        get() = app.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

    abstract fun getLayoutResId(landscape: Boolean): Int

    open fun configureDialog(builder: AlertDialog.Builder) = Unit

    override fun getScreenToken() = ScreenView.ScreenTokens.tokenOf(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        app = requireActivity().applicationContext as DXMarketApplication
        app.addActiveObject(this)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Inflated with no parent because the AlertDialog supplies the container through setView.
        val view = requireActivity().layoutInflater.inflate(getLayoutResId(isLandscape), null)
        val builder = AlertDialog.Builder(requireActivity(), theme).apply {
            setView(view)
            // Runs after setView, so a subclass can add a title or buttons to the same builder;
            // the default adds nothing.
            configureDialog(this)
        }
        val dialog = builder.create()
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
            // bindModel triggers onModelChanged, so each holder already has its model when
            // onViewCreated runs.
            holder.bindModel(model)
            holder.onViewCreated()
        }
        // Set only here, so the lifecycle overrides below assume the dialog has already been
        // created.
        viewHolderEventsReceiver = ViewHolderEventsDispatcher(viewHolders)
        return dialog
    }

    override fun onStart() {
        super.onStart()
        viewHolderEventsReceiver.onStart()
    }

    override fun onResume() {
        super.onResume()
        viewHolderEventsReceiver.onResume()
    }

    override fun onPause() {
        super.onPause()
        viewHolderEventsReceiver.onPause()
    }

    override fun onStop() {
        super.onStop()
        viewHolderEventsReceiver.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        viewHolderEventsReceiver.onDestroy()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        app.removeActiveObject(this)
    }

    override fun getLifecycleOwner(): LifecycleOwner = self()

    open fun self(): BaseDialogFragment = this

    @CallSuper
    open fun clearViews() {
        viewsById.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViews()
    }
}
