/*
 * A cancelable dialog fragment that shows the given message through the alert builder and inflates
 * the confirmation layout. Its root view goes to a ConfirmDialogController, which dismisses the
 * dialog on confirm. Dependencies are injected from the base app component, which is reached
 * lazily through the hosting activity's application. The view cache is emptied once the view is
 * destroyed.
 */
package unnamed

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.fenvetro.dxmarket.client.DaggerApplication
import com.fenvetro.dxmarket.client.platform.BaseDialogFragment

class ConfirmationDialog(private val message: String) : BaseDialogFragment() {

    val viewCache = mutableMapOf<Int, View>()
    /**
     * Resolved on first use, so the fragment must be attached by then; a null activity makes the
     * cast throw.
     */
    val daggerApplication by lazy { activity?.application as DaggerApplication }
    val component by lazy { daggerApplication.getBaseAppComponent() }

    override val layoutId: Int get() {
        return AppResources.layout.dialogConfirmation
    }

    override fun inject() {
        component.inject(this)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply { setCancelable(true) }
    }

    override fun createViewHolders(rootView: View): List<BaseViewHolder<*>> {
        // The fragment passes itself both as the lifecycle owner and as the dialog to dismiss.
        return listOf(ConfirmDialogController(rootView, this, this))
    }

    override fun configureDialog(builder: AlertDialog.Builder) {
        builder.setMessage(message)
    }

    fun clearViewCache() {
        viewCache.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }
}
