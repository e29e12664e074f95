/*
 * Builds an AlertDialog around a layout inflated in onCreateDialog, then returns that same view
 * from onCreateView, where view holders are bound to it. This relies on the DialogFragment order
 * in which onCreateDialog runs before onCreateView; otherwise customView would be uninitialized.
 */
package com.fenvetro.dxmarket.client.platform

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog

abstract class BaseDialogFragment : BaseFragment() {
    private lateinit var customView: View

    abstract val layoutId: Int

    override fun layoutId(): Int = layoutId

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val inflater = LayoutInflater.from(activity)
        customView = inflater.inflate(layoutId(), null, false)
        return AlertDialog.Builder(requireActivity(), theme)
                .run {
                    setView(customView)
                    // configureDialog runs after setView and before create, so a subclass's
                    // builder settings reach the built dialog.
                    configureDialog(this)
                    create()
                }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        ViewHolderBinder.bind(this, viewModelProvider, createViewHolders(customView))
        return customView
    }

    /**
     * Configure any dialog's behaviour here
     */
    open fun configureDialog(builder: AlertDialog.Builder) {}
}
