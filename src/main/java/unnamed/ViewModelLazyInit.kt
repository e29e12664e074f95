/*
 * Fetches IpoOrdersViewModel from the given fragment's view model provider and returns whatever
 * instance that provider holds.
 */
package unnamed

import com.fenvetro.dxmarket.client.platform.BaseFragment

class ViewModelLazyInit(private val fragment: BaseFragment) {
    fun create(): IpoOrdersViewModel {
        return fragment.viewModelProvider.get(IpoOrdersViewModel::class.java)
    }
}
