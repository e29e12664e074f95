/*
 * Shows one year in the year list and writes it to the model when tapped.
 */
package com.fenvetro.dxmarket.client.ui.month.picker

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import unnamed.AppResources

internal class YearViewHolder(
	private val view: View,
	private val model: MonthPickerModel
) : RecyclerView.ViewHolder(view) {

	private val yearLabel: TextView = view.findViewById(AppResources.id.text)

	/**
	 * Holders are reused for other years, so the click listener and the selection state are reset
	 * on every bind.
	 */
	fun bind(year: Int) {
		view.setOnClickListener { v -> onYearClicked(year, v) }
		view.isSelected = (model.selectedYear.value == year)
		yearLabel.text = year.toString()
	}

	private fun onYearClicked(year: Int, view: View) {
		model.selectYear(year)
	}
}
