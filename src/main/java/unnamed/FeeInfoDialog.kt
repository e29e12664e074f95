/*
 * Shows the fee confirmation dialog. It gets the money transfers injection component from the
 * application, uses the fee layout that FeeInfoViewHolder fills, and adds a custom centred bold
 * title. Back presses and outside taps are turned off, so the user normally leaves through the
 * holder's cancel or confirm buttons. Both lazy components need the fragment attached to an
 * activity when they are first read.
 */
package unnamed

import android.app.Dialog
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.fenvetro.dxmarket.client.DaggerApplication
import com.fenvetro.dxmarket.client.platform.BaseDialogFragment
import com.fenvetro.dxmarket.client.util.ResourceUtils
import com.fenvetro.dxmarket.client.util.extensions.setTextSizeFromContext

open class FeeInfoDialog
    : BaseDialogFragment()
{
    // If activity is null, casting null to the non-null DaggerApplication type throws, so this
    // must first be read while the fragment is attached.
    val applicationComponent by lazy { (activity?.application as DaggerApplication) }

    val component: MoneyTransfersComponent by lazy {
        // The cast needs the base app component to implement MoneyTransfersComponent, or it throws
        // ClassCastException.
        applicationComponent.getBaseAppComponent() as MoneyTransfersComponent
    }

    override val layoutId: Int
        get() = AppResources.layout.dialog_fee_info

    override fun inject() {
        component.inject(this)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // With both flags off, the dialog cannot be closed by back or outside touches.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }
	
	override fun createViewHolders(rootView: View): List<BaseViewHolder<*>> {
        // The dialog is passed twice: once as the holder's lifecycle owner and once as the dialog
        // its buttons close.
        return listOf(FeeInfoViewHolder(rootView, this, this))
    }

    override fun configureDialog(builder: AlertDialog.Builder) {
        // A full width, wrap height frame wraps the single title view passed to setCustomTitle.
        val layout = FrameLayout(requireContext()).apply {
            layoutParams = (LayoutSize(context).apply {
                width = matchParentSize
                height = wrapContentSize
            }).toLayoutParams()
        }
        with (layout) {
            TextView(context).apply {
                text = getString(AppResources.string.fee_info_title)
                gravity = Gravity.CENTER_HORIZONTAL
                setTextColor(ResourceUtils.getColorFromAttr(context, AppResources.attr.feeInfoTextColor))
                layoutParams = (FrameLayoutSpec(context).apply {
                    setMargin(16.toSpSize())
                    gravity = Gravity.CENTER_HORIZONTAL
                }).toLayoutParams()
                
                setTextSizeFromContext(16.toSpSize())
                typeface = Typeface.DEFAULT_BOLD
                // Inside apply, this is the TextView, while addView resolves on the outer
                // with(layout) receiver, so the title is added to the frame.
                addView(this)
            }
        }

        builder.setCustomTitle(layout)
    }
}
