/*
 * Hosts the add-comment flow as a dialog. It builds an AlertDialog around the dialog_add_comment
 * layout, hands it to an AddCommentViewHolder bound to the CommentsViewModel from the
 * application's data component, and forwards start and stop to that holder. The fragment registers
 * with the application as an active object in onCreate and unregisters when it is dismissed.
 */
package com.fenvetro.dxmarket.client.ui.comments

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.fenvetro.dxmarket.client.DXMarketApplication
import unnamed.BaseViewHolder
import unnamed.R

class CommentsDialogFragment : DialogFragment() {

    private lateinit var app: DXMarketApplication

    private lateinit var viewHolder: BaseViewHolder<*>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onCreate runs before onCreateDialog, so app is set by the time the model is fetched
        // there.
        app = activity!!.applicationContext as DXMarketApplication
        app.addActiveObject(this)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val root = activity!!.layoutInflater.inflate(R.layout.dialog_add_comment, null)
        val alert = AlertDialog.Builder(activity!!, theme)
        alert.setView(root)
        // Null listeners are placeholders; AddCommentViewHolder installs the real click handlers
        // once the dialog is shown.
        alert.setPositiveButton(R.string.add_comment, null)
        alert.setNegativeButton(R.string.cancel, null)
        val dialog = alert.create()
        // The fragment is passed as lifecycle owner, so observers the holder registers are tied to
        // this fragment's lifecycle.
        this.viewHolder = AddCommentViewHolder(root, this, dialog)

        val model = app.dataComponent.get(CommentsViewModel::class.java)
        viewHolder.bindModel(model)
        return dialog
    }

    override fun onStart() {
        super.onStart()
        viewHolder.onStart()
    }

    override fun onStop() {
        super.onStop()
        viewHolder.onStop()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Pairs with addActiveObject in onCreate.
        app.removeActiveObject(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
