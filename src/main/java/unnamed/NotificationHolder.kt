/*
 * Shows text from the current model's messageProvider through that model's notification model.
 * Each model change moves the single observer from the old model to the new one, tied to
 * lifecycleOwner. Each provider is called with the holder's context, and blank text is dropped.
 */
package unnamed

import android.content.Context
import android.view.View
import androidx.lifecycle.LifecycleOwner

abstract class NotificationHolder<T : LoginScreenViewModel>(
    rootView: View, lifecycleOwner: LifecycleOwner
) : BaseScreenHolder<T>(rootView, lifecycleOwner) {

    private val messageObserver = TypedObserver<(Context) -> String> { provider ->
        showMessage(provider)
    }

    /**
     * The model whose messageProvider holds messageObserver now; it is null before the first
     * change.
     */
    private var observedModel: T? = null

    /**
     * One observer follows the current model, tied to lifecycleOwner.
     */
    override fun onModelChanged() {
        super.onModelChanged()
        val current = model
        // Same instance means the observer is already attached, so it is not added twice.
        if (observedModel === current) return
        observedModel?.messageProvider?.removeObserver(messageObserver)
        current.messageProvider.observe(lifecycleOwner, messageObserver)
        observedModel = current
    }

    private fun showMessage(provider: (Context) -> String) {
        val value: String = provider(context)
        // Reads the model from modelLiveData, so nothing is shown when its value or its
        // notificationModel is null.
        if (!value.isBlank()) modelLiveData.value?.notificationModel?.showMessage(value)
    }
}
