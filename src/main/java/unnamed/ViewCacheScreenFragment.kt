package unnamed

import com.fenvetro.dxmarket.client.platform.BaseFragment2

abstract class ViewCacheScreenFragment : BaseFragment2() {
    /**
     * Only delegates to the superclass.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
