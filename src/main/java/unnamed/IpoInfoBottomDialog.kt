/*
 * Bottom sheet showing an IPO order result through a single InfoBottomViewHolder. Dependencies
 * come from the application component cast to IpoComponent and are resolved lazily, so they need
 * an attached activity. It ignores taps outside the sheet, and any dismissal returns navigation to
 * the root and resets the IPO flow.
 */
package unnamed

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import com.fenvetro.dxmarket.client.DaggerApplication
import com.fenvetro.dxmarket.client.platform.BaseBottomSheetFragment
import com.fenvetro.dxmarket.client.ui.ipo.IpoComponent
import com.fenvetro.dxmarket.client.ui.ipo.ipoFlow

class IpoInfoBottomDialog : BaseBottomSheetFragment() {
    /**
     * Throws if first read while detached, because a null activity cannot be cast to the non-null
     * type.
     */
    private val appComponent by lazy { activity?.application as DaggerApplication }
    val ipoComponent by lazy { appComponent.getBaseAppComponent() as IpoComponent }

    override val layoutId: Int = AppResources.layout.dialog_ipo_info

    override fun inject() {
        ipoComponent.attach(this)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs after the base dismissal, so every close path, including the holder's button, ends
        // at the root with a reset flow.
        app.navigator.popToRoot()
        app.ipoFlow.reset()
    }

    override fun createViewHolders(rootView: View): List<BaseViewHolder<*>> =
        listOf(InfoBottomViewHolder(rootView, this))
}
