/*
 * Base dialog for confirming an order. On creation it gets the confirmation view model, applies
 * any confirmation mode passed in the arguments under MODE, refreshes the model, and closes itself
 * whenever the model's dismiss signal fires.
 */
package com.fenvetro.dxmarket.client.ui.order.editor.confirmation

import android.app.Dialog
import android.os.Bundle
import com.fenvetro.dxmarket.client.platform.BaseDialogFragment
import unnamed.TypedObserver

abstract class OrderConfirmationDialog : BaseDialogFragment() {
    protected lateinit var model: LoadableOrderConfirmationViewModel

    open fun provideViewModel(): LoadableOrderConfirmationViewModel {
        return viewModelProvider.get(LoadableOrderConfirmationViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        model = provideViewModel()
        arguments?.getString(MODE)?.let {
            // valueOf throws IllegalArgumentException if the argument text names no
            // ConfirmationMode constant.
            val mode = OrderConfirmationViewModel.ConfirmationMode.valueOf(it)
            model.mode = mode
        }

        model.refresh()
        model.dismissDialog.observe(this, TypedObserver { signal: Unit -> dismiss() })
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // Touches outside the dialog window do not cancel it.
            setCanceledOnTouchOutside(false)
        }
    }

    companion object {
        const val MODE = "MODE"
    }
}
