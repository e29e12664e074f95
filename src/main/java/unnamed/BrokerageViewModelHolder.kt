/*
 * Gives the filter radio view a place to write its selected filter into the brokerage tab model,
 * which must be assigned first.
 */
package unnamed

import androidx.lifecycle.ViewModel
import com.fenvetro.dxmarket.client.ui.aggregation.brockerage.BrokerageTabViewModel

open class BrokerageViewModelHolder : ViewModel() {
  lateinit var brokerageViewModel: BrokerageTabViewModel

  fun setFilter(filter: AggregationFilter) {
    brokerageViewModel.filter = filter
  }
}
