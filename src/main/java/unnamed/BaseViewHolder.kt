package unnamed

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import com.fenvetro.dxmarket.client.DXMarketApplication
import com.fenvetro.dxmarket.client.util.extensions.cast
import com.fenvetro.dxmarket.client.util.extensions.getSuperTypeArguments

abstract class BaseViewHolder<T : ViewModel>(
    protected val rootView: View,
    protected val lifecycleOwner: LifecycleOwner,
    protected val stateManager: StateManager = StateManager()
) {

    init {
        // A missing stateTextView yields null, but a present view that is not a TextView throws.
        val textView = rootView.findViewById<View>(AppResources.id.stateTextView)?.let {
            it as? TextView ?: throw RuntimeException("Wrong id. Found: ${it::class.java.canonicalName}")
        }
        stateManager.settings.errorView = textView
        stateManager.settings.progressView = rootView.findViewById(AppResources.id.stateOverlayView)
    }

    val context: Context
        get() = rootView.context

    protected val application: DXMarketApplication
        get() = context.applicationContext as DXMarketApplication

    // Taken from the first type argument of the superclass.
    open fun getModelClass(): Class<out ViewModel> =
        getSuperTypeArguments(this::class.java)[0].cast()

    /**
     * Reading it before bindModel throws UninitializedPropertyAccessException.
     */
    protected lateinit var model: T

    open fun onViewCreated() = Unit

    fun bindModel(model: ViewModel) {
        // Unchecked cast; a wrong model type only fails later, where T is used.
        this.model = model as T
        // Rebinding a new model triggers onModelChanged again each time.
        onModelChanged()
    }

    /**
     * Called when [ViewModel] is assigned one way or another.
     * In case [ViewModel] is required for data loading or state initializing, use [onStart].
     */
    protected open fun onModelChanged() = Unit

    /**
     * Subscribe on [ViewModel] data loading and send request for data from server.
     * Use [stateManager] to show some loading progress, message or placeholder for content.
     */
    open fun onStart() = Unit

    open fun onStop() = Unit

    open fun onPause() = Unit

    open fun onResume() = Unit

    open fun onDestroy() = Unit

    open fun scrollToTop() = Unit

    protected fun getString(resId: Int, vararg args: Any): String = context.getString(resId, *args)

    protected fun getColor(id: Int) = ContextCompat.getColor(context, id)

    protected fun getDimensionPixelSize(id: Int) = context.resources.getDimensionPixelSize(id)

    /**
     * Throws NullPointerException if the drawable resource cannot be resolved.
     */
    protected fun getDrawable(id: Int): Drawable = ContextCompat.getDrawable(context, id)!!

}
