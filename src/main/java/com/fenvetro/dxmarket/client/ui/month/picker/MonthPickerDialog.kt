/*
 * Hosts the month picker in an AlertDialog whose layout, model and binder are all built in
 * onCreateDialog. The dialog listens to the model's confirm and cancel events, and on confirm it
 * passes the chosen month start in milliseconds to onDateSetListener before dismissing.
 */
package com.fenvetro.dxmarket.client.ui.month.picker

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDialogFragment
import java.util.Calendar
import unnamed.AppResources

class MonthPickerDialog : AppCompatDialogFragment() {

	private lateinit var binder: MonthPickerBinder
	private lateinit var model: MonthPickerModel
	/**
	 * Must be assigned before the user presses OK, or onDateConfirmed throws because the lateinit
	 * property is still unset.
	 */
	lateinit var onDateSetListener: (timeMillis: Long) -> Unit

	private var selectedMonth = Calendar.getInstance().get(Calendar.MONTH)
	private var selectedYear = Calendar.getInstance().get(Calendar.YEAR)

	override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
		val layout = requireActivity().layoutInflater.inflate(AppResources.layout.month_picker_dialog, null)
		val dialog = AlertDialog.Builder(requireContext(), theme).setView(layout)
		// selectedYear and selectedMonth default to the current year and month, so the model
		// starts there unless they are set before the dialog is created.
		model = MonthPickerModel(requireActivity().application, requireContext(), selectedYear, selectedMonth)
		// The fragment is the lifecycle owner, so the binder's observers stop together with this
		// dialog.
		binder = MonthPickerBinder(this, layout, model)
		model.confirmEvent.observe(this) { onDateConfirmed() }
		model.cancelEvent.observe(this) { onDateCancelled() }
		return dialog.create()
	}

	private fun onDateConfirmed() {
		onDateSetListener.invoke(model.selectedTimeMillis)
		dismiss()
	}

	private fun onDateCancelled() {
		dismiss()
	}

	companion object
}
