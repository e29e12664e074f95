package unnamed

import com.fenvetro.dxmarket.client.ui.generic.activity.GedikScreen
import com.fenvetro.dxmarket.client.util.ViewUtils

class ColumnsSetupFragment2 : BaseSetupFragment() {


    /**
     * A new table setup is built on every read of this property.
     */
    override val tableScreen: BaseController
        get() = createTableHolder()

    protected fun createTableHolder(): WatchListTableSetup =
        WatchListTableSetup(context)


    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {

        /**
         * The screen argument is stored under a fixed key; it has to match the key the setup reads
         * back.
         */
        fun newInstance(): ColumnsSetupFragment2 = ColumnsSetupFragment2().apply {
            arguments = ViewUtils.bundleBuilder()
                .putParcelable("GedikColumnsSetupFragment.SCREEN", GedikScreen.WATCHLIST)
                .build()
        }
    }
}
