/*
 * Wires one purchase button in the root view. At construction it finds the view by a fixed id and
 * opens a server-list dialog on click. It drives the button's visibility, long-click flag and text
 * from the model's secondaryEnabled and termsText streams. Each stream passes through switchOn
 * with the startedState of an owner taken from the view. A missing view, or one that is not a
 * TextView, throws at once.
 */
package unnamed

import android.text.Spanned
import android.view.View
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.fenvetro.dxmarket.client.util.extensions.cast
import com.fenvetro.dxmarket.client.util.extensions.setVisibleOrGone
import com.fenvetro.dxmarket.client.util.view.lifecycleOf

abstract class PurchaseButtonHolder<T : LoginScreenViewModel>(rootView: View, lifecycleOwner: LifecycleOwner) :
    BaseScreenHolder<T>(rootView, lifecycleOwner) {

    /**
     * Holds the termsText accessor as a function value for mapping the model stream to a text
     * stream.
     */
    private object TextSelector {
        val select: (LoginScreenViewModel) -> LiveData<Spanned> = LoginScreenViewModel::termsText
    }

    /**
     * Holds the secondaryEnabled accessor as a function value for mapping the model stream to a
     * flag stream.
     */
    private object EnabledSelector {
        val select: (LoginScreenViewModel) -> LiveData<Boolean> = LoginScreenViewModel::secondaryEnabled
    }

    /**
     * Observes a Spanned stream because Spanned is a CharSequence, and setting it on the TextView
     * keeps its spans.
     */
    private class TextObserver(private val view: View) : Observer<CharSequence> {
        override fun onChanged(t: CharSequence) {
            (view as TextView).text = t.cast<CharSequence>()
        }
    }

    /**
     * Applies one flag to both setVisibleOrGone and long-clickability; the click listener set in
     * init is not touched.
     */
    private class ClickableObserver(private val view: View) : Observer<Boolean> {
        override fun onChanged(new: Boolean) {
            val enabled = new.cast<Boolean>()
            with(view as TextView) {
                setVisibleOrGone(enabled)
                isLongClickable = enabled
            }
        }
    }

    init {
        val app = application
        val context = context
        // The controller gets the application, the holder context and a listener that sends the
        // user's choices back into the model.
        val helper = DebugServerListController(
            app, context,
            object : DebugServerListController.Listener {
                // Reads model at callback time, so the model that is current when a server is
                // picked gets the message.
                override fun onServerSelected(id: Int) = model.notificationModel
                    .showFormattedMessage(id)

                // Also reads model at callback time and passes both the server and its address to
                // it.
                override fun onServerAddressChanged(newServer: String, newServerAddress: String) = model
                    .setServer(newServer, newServerAddress)
            })
        // The button id is fixed here rather than given by subclasses, so every subclass's layout
        // must contain this view.
        val targetId = R.id.purchase_mastercard_button
        val view = rootView.findViewById<View>(targetId)
        if (view is TextView) {
            view.setOnClickListener { helper.showDialog() }
            // The owner comes from the view itself through lifecycleOf, not from the holder's
            // lifecycleOwner.
            val owner = view.lifecycleOf()
            // Maps each model to its secondaryEnabled stream and flattens it, so a model swap
            // moves the observer onto the new model's flag.
            modelLiveData.map(EnabledSelector.select).flatten().switchOn(owner.startedState)
                .observeForever(ClickableObserver(view))
            // Same path as the flag stream above, for termsText into the button label.
            modelLiveData.map(TextSelector.select).flatten().switchOn(owner.startedState)
                .observeForever(TextObserver(view))
        } else if (view == null) throw RuntimeException(
            "View not found! " + rootView.context.resources.getResourceName(
                targetId
            )
        ) else throw RuntimeException("Wrong id. Found: ${view::class.java.canonicalName}")
    }
}
