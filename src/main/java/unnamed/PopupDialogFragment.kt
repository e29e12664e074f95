/*
 * Non-cancelable popup dialog whose text, buttons and callbacks are passed in through setters
 * before it is shown. On creation it either closes at once or registers itself with the
 * application as an active object. The dialog is then built from a layout, with every expected
 * view checked by id and type. On dismiss it unregisters and runs the dismiss callback, in that
 * order.
 */
package unnamed

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.fenvetro.dxmarket.client.DXMarketApplication
import com.fenvetro.dxmarket.client.util.extensions.setVisibleOrGone

/**
 * Dialog configured through setters before showing. Title, content and positive button title must
 * be set first; one recreated by the system, without them, closes at once.
 */
class PopupDialogFragment : DialogFragment() {
    /**
     * Set only in onCreate, after the setters are known to have run; onDismiss reads it to
     * unregister.
     */
    private lateinit var application: DXMarketApplication
    private lateinit var title: String
    /**
     * Resolved against the title view's context when the dialog is built; null keeps the layout's
     * own color.
     */
    private var titleColor: ((Context) -> Int)? = null
    private lateinit var content: String
    private lateinit var positiveButtonTitle: String
    /**
     * Null hides the negative button and leaves it without a click listener.
     */
    private var negativeButtonTitle: String? = null

    /**
     * The defaults do nothing, so a button or dismiss with no callback set simply has no effect.
     */
    private var positiveAction: () -> Unit = {}
    private var negativeAction: () -> Unit = {}
    private var dismissAction: () -> Unit = {}

    fun setTitle(title: String) {
        this.title = title
    }

    fun setTitleColor(titleColorTone: (Context) -> Int) {
        this.titleColor = titleColorTone
    }

    fun setContent(content: String) {
        this.content = content
    }

    fun setPositiveButton(title: String, callback: () -> Unit) {
        this.positiveButtonTitle = title
        this.positiveAction = callback
    }

    fun setNegativeButton(title: String, callback: () -> Unit) {
        this.negativeButtonTitle = title
        this.negativeAction = callback
    }

    fun setOnDismiss(callback: () -> Unit) {
        this.dismissAction = callback
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Recreated by the system (rotation, process restore): the setters never ran and the button
        // callbacks are gone, so this popup closes without showing rather than stay stuck on screen.
        if (!::title.isInitialized) {
            // With showsDialog off, no dialog is built, so onCreateDialog never reads the unset
            // lateinit fields.
            showsDialog = false
            dismissAllowingStateLoss()
            return
        }
        application = requireActivity().applicationContext as DXMarketApplication
        // Paired with removeActiveObject in onDismiss.
        application.addActiveObject(this)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialogView = requireActivity().layoutInflater.inflate(
                AppResources.layout.dialog_popup, null
        )

        val titleView = dialogView.findViewById<View>(AppResources.id.title)
        // A null lookup reports the missing id by resource name, and a view of the wrong type
        // reports its class; the same check repeats for each view below.
        if (titleView !is TextView) {
            if (titleView == null) {
                throw RuntimeException("View not found! " + dialogView.context.resources.getResourceName(AppResources.id.title))
            }
            throw RuntimeException("Wrong id. Found: " + titleView.javaClass.canonicalName)
        }
        titleView.text = title
        titleColor?.let { titleView.setTextColor(it(titleView.context)) }

        val contentView = dialogView.findViewById<View>(AppResources.id.content)
        if (contentView !is TextView) {
            if (contentView == null) {
                throw RuntimeException("View not found! " + dialogView.context.resources.getResourceName(AppResources.id.content))
            }
            throw RuntimeException("Wrong id. Found: " + contentView.javaClass.canonicalName)
        }
        contentView.text = content

        val positiveButton = dialogView.findViewById<View>(AppResources.id.positive_button)
        if (positiveButton !is Button) {
            if (positiveButton == null) {
                throw RuntimeException("View not found! " + dialogView.context.resources.getResourceName(AppResources.id.positive_button))
            }
            throw RuntimeException("Wrong id. Found: " + positiveButton.javaClass.canonicalName)
        }
        val negativeButton = dialogView.findViewById<View>(AppResources.id.negative_button)
        // The negative button must exist in the layout even when the popup has no negative action.
        if (negativeButton !is Button) {
            if (negativeButton == null) {
                throw RuntimeException("View not found! " + dialogView.context.resources.getResourceName(AppResources.id.negative_button))
            }
            throw RuntimeException("Wrong id. Found: " + negativeButton.javaClass.canonicalName)
        }

        positiveButton.text = positiveButtonTitle
        // A click only runs the callback, so the popup stays open unless the callback dismisses
        // it.
        positiveButton.setOnClickListener { positiveAction() }
        negativeButtonTitle?.let {
            negativeButton.text = it
            negativeButton.setOnClickListener { negativeAction() }
        }
        negativeButton.setVisibleOrGone(negativeButtonTitle != null)

        val builder = AlertDialog.Builder(requireActivity(), theme)
        builder.setView(dialogView)
        val dialog = builder.create()
        dialog.setCanceledOnTouchOutside(false)
        // Together with the line above, this blocks both outside touches and back presses, so only
        // button callbacks or code can close the popup.
        isCancelable = false
        return dialog
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Unregisters before the callback runs, so the callback sees the popup already removed.
        application.removeActiveObject(this)
        dismissAction()
    }
}
