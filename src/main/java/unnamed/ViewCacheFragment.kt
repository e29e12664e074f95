/*
 * Abstract titled fragment whose onDestroyView only calls the base implementation.
 */
package unnamed

import com.fenvetro.dxmarket.client.platform.BaseTitledFragment

abstract class ViewCacheFragment : BaseTitledFragment() {
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
