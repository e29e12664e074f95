/*
 * Serves the model's year list to the RecyclerView and creates a YearViewHolder for each row. The
 * adapter holds no copy, so position i always maps to model.years[i].
 */
package com.fenvetro.dxmarket.client.ui.month.picker

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import unnamed.AppResources

internal class YearsAdapter(
	private val context: Context,
	private val model: MonthPickerModel
) : RecyclerView.Adapter<YearViewHolder>() {

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): YearViewHolder {
		val view: View = LayoutInflater.from(context)
			.inflate(AppResources.layout.year_selector_item, parent, false)
		return YearViewHolder(view, model)
	}

	override fun getItemCount(): Int = model.years.size

	override fun onBindViewHolder(holder: YearViewHolder, position: Int) {
		holder.bind(model.years[position])
	}
}
