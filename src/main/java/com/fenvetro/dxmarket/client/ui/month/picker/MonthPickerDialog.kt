package com.fenvetro.dxmarket.client.ui.month.picker

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDialogFragment
import unnamed.AppResources

class MonthPickerDialog : AppCompatDialogFragment() {

	private lateinit var binder: MonthPickerBinder
	private lateinit var model: MonthPickerModel
	private lateinit var onDateSetListener: (timeMillis: Long) -> Unit

	private var selectedMonth = 0
	private var selectedYear = 0

	override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
		val layout = requireActivity().layoutInflater.inflate(AppResources.layout.month_picker_dialog, null)
		val dialog = AlertDialog.Builder(requireContext(), theme).setView(layout)
		// selectedYear and selectedMonth are never assigned here, so the model starts at year 0
		// and month 0 unless they are set before the dialog is created.
		model = MonthPickerModel(requireActivity().application, requireContext(), selectedYear, selectedMonth)
		binder = MonthPickerBinder(this, layout, model)
		// Observing with the fragment as owner means callbacks stop once the fragment is
		// destroyed.
		model.confirmEvent.observe(this) { onDateConfirmed() }
		model.cancelEvent.observe(this) { onDateCancelled() }
		return dialog.create()
	}

	private fun onDateConfirmed() {
		// The listener is lateinit; confirming before it is assigned throws.
		onDateSetListener.invoke(model.selectedTimeMillis)
		dismiss()
	}

	private fun onDateCancelled() {
		dismiss()
	}

	companion object
}
