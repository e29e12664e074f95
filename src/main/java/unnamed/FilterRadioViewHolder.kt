/*
 * Keeps a radio group and the brokerage model's filter in step. Checking a button writes the
 * matching AggregationFilter, and onStart checks the button for the model's current filter. The
 * constructor fails fast when filter_group is missing or is not a RadioGroup.
 */
package unnamed

import android.view.View
import android.widget.RadioGroup
import androidx.lifecycle.LifecycleOwner

open class FilterRadioViewHolder constructor(rootView: View, lifecycleOwner: LifecycleOwner) :
  BaseViewHolder<BrokerageViewModelHolder>(rootView, lifecycleOwner) {

  private val filterGroup: RadioGroup

  init {
    val id: Int = AppResources.id.filter_group
    val maybeRadioGroup: View? = rootView.findViewById<View>(id)
    if (maybeRadioGroup is RadioGroup) {
      filterGroup = maybeRadioGroup
      // The listener is attached here, before onStart calls check, so restoring a different
      // selection also fires it and writes the same filter back to the model.
      filterGroup.setOnCheckedChangeListener { group, checkedId ->
        onFilterChecked(
          group, checkedId
        )
      }
    } else {
      if (maybeRadioGroup == null) {
        throw RuntimeException("View not found! " + rootView.getContext().getResources()
          .getResourceName(id))
      } else {
        throw RuntimeException("Wrong id. Found: " + maybeRadioGroup.javaClass.getCanonicalName())
      }
    }
  }

  private fun onFilterChecked(group: RadioGroup, checkedId: Int) {
    // Ids outside this chain, such as -1 passed after clearCheck, leave the model's filter
    // unchanged.
    if (checkedId == AppResources.id.filter_all) {
      model.setFilter(AggregationFilter.FILTER_ALL)
    } else if (checkedId == AppResources.id.filter_5) {
      model.setFilter(AggregationFilter.FILTER_5)
    } else if (checkedId == AppResources.id.filter_10) {
      model.setFilter(AggregationFilter.FILTER_10)
    } else if (checkedId == AppResources.id.filter_15) {
      model.setFilter(AggregationFilter.FILTER_15)
    }
  }

  override fun onStart() {
    val filter: AggregationFilter = model.brokerageViewModel.filter
    // The when covers every enum entry, so each filter maps to exactly one button id.
    when (filter) {
      AggregationFilter.FILTER_ALL -> filterGroup.check(AppResources.id.filter_all)
      AggregationFilter.FILTER_5 -> filterGroup.check(AppResources.id.filter_5)
      AggregationFilter.FILTER_10 -> filterGroup.check(AppResources.id.filter_10)
      AggregationFilter.FILTER_15 -> filterGroup.check(AppResources.id.filter_15)
    }
  }
}
