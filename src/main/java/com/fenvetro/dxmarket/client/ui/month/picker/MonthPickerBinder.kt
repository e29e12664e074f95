/*
 * Wires the month picker layout to a MonthPickerModel. Header and button taps either switch the
 * cross-fade between the month grid and the year list or forward OK and Cancel to the model. Month
 * and year taps write to the model, and LiveData observers on selectedMonth and selectedYear
 * update the header text and the highlighted item. The view must already contain the listed ids
 * and a CrossFadeSwitcher with its two children.
 */
package com.fenvetro.dxmarket.client.ui.month.picker

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.gridlayout.widget.GridLayout
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenvetro.dxmarket.client.util.ViewUtils
import unnamed.AppResources
import unnamed.NonNullObserver
import unnamed.SpacingDecoration

class MonthPickerBinder(
	private val lifecycleOwner: LifecycleOwner,
	view: View,
	private val model: MonthPickerModel
) {

	private val context: Context = view.context

	private val okButton: TextView = view.findViewById(AppResources.id.ok)
	private val cancelButton: TextView = view.findViewById(AppResources.id.cancel)
	private val yearHeader: TextView = view.findViewById(AppResources.id.header_year)
	private val monthHeader: TextView = view.findViewById(AppResources.id.header_month)

	private val yearSelector: RecyclerView = view.findViewById(AppResources.id.year_selector)
	private val monthSelector: GridLayout = view.findViewById(AppResources.id.month_selector)
	private val switcher: CrossFadeSwitcher = view.findViewById(AppResources.id.switcher)

	private lateinit var yearsAdapter: YearsAdapter

	/**
	 * Opens on the month grid, which is the switcher's first child.
	 */
	init {
		populateMonths()
		setupYearList()

		showMonthPicker()

		monthHeader.setOnClickListener(::onMonthHeaderClicked)
		yearHeader.setOnClickListener(::onYearHeaderClicked)
		cancelButton.setOnClickListener(::onCancelClicked)
		okButton.setOnClickListener(::onOkClicked)
	}

	private fun onMonthHeaderClicked(view: View) {
		showMonthPicker()
	}

	private fun onYearHeaderClicked(view: View) {
		showYearPicker()
	}

	private fun onCancelClicked(view: View) {
		model.cancel()
	}

	private fun onOkClicked(view: View) {
		model.confirm()
	}

	private fun showMonthPicker() {
		monthHeader.isSelected = true
		yearHeader.isSelected = false

		switcher.showFirst()
	}

	private fun showYearPicker() {
		yearHeader.isSelected = true
		monthHeader.isSelected = false

		switcher.showSecond()
	}

	/**
	 * Only changes the model, and the highlight follows through the selectedMonth observer.
	 */
	private fun onMonthItemClicked(position: Int, view: View) {
		model.selectMonth(position)
	}

	/**
	 * Relies on grid child i holding month i, which populateMonths guarantees by adding each item
	 * at its own index.
	 */
	private fun onMonthSelected(position: Int) {
		monthHeader.text = model.getShortMonthName(position)
		for (i in 0 until monthSelector.childCount) {
			monthSelector.getChildAt(i).isSelected = (position == i)
		}
	}

	/**
	 * Rebinds every visible year row so that each one compares itself with the newly selected year
	 * again.
	 */
	private fun onYearSelected(year: Int) {
		yearHeader.text = year.toString()
		yearsAdapter.notifyDataSetChanged()
	}

	/**
	 * Adds one grid item per short month name and sets the initial highlight from the model. It
	 * then registers the observers, which receive the current values once the owner is started, so
	 * the headers get their first text there too.
	 */
	private fun populateMonths() {
		model.shortMonthNames.forEachIndexed { i, shortMonth ->
			View.inflate(context, AppResources.layout.month_selector_item, null).apply {
				findViewById<TextView>(AppResources.id.text).text = shortMonth

				setOnClickListener { v -> onMonthItemClicked(i, v) }

				if (model.selectedMonth.value == i) {
					isSelected = true
				}

				monthSelector.addView(this, i)
			}
		}

		model.selectedMonth.observe(lifecycleOwner, NonNullObserver { month: Int -> onMonthSelected(month) })
		model.selectedYear.observe(lifecycleOwner, NonNullObserver { year: Int -> onYearSelected(year) })
	}

	private fun setupYearList() {
		yearsAdapter = YearsAdapter(context, model)

		yearSelector.run {
			// With a reversed layout, position 0 (the current year) sits at the bottom and older
			// years are stacked above it.
			layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, true)
			addItemDecoration(SpacingDecoration.Builder(context).setOffset(0).setSpacing(ViewUtils.dpToPx(context, 2f)).skipEdges().build())
			adapter = yearsAdapter
		}
	}
}
