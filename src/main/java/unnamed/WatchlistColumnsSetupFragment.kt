/*
 * Columns setup screen for the watch list. newInstance stores the watchlist screen as an argument,
 * and each read of tableScreen builds a fresh WatchListTableSetup from the fragment's context.
 */
package unnamed

import com.fenvetro.dxmarket.client.ui.generic.activity.GedikScreen
import androidx.core.os.bundleOf

class WatchlistColumnsSetupFragment : BaseSetupFragment() {


    /**
     * A new table setup is built on every read of this property.
     */
    override val tableScreen: BaseController
        get() = createTableHolder()

    /**
     * requireContext throws when the fragment is not attached, so tableScreen can only be read
     * while the fragment is attached.
     */
    protected fun createTableHolder(): WatchListTableSetup =
        WatchListTableSetup(requireContext())


    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {

        /**
         * The screen argument is stored under a fixed key; it has to match the key the setup reads
         * back.
         */
        @JvmStatic
        fun newInstance(): WatchlistColumnsSetupFragment = WatchlistColumnsSetupFragment().apply {
            arguments = bundleOf("GedikColumnsSetupFragment.SCREEN" to GedikScreen.WATCHLIST)
        }
    }
}
