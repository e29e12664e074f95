/*
 * Holds IPO state shared between screens. This covers the order editor model, the selected
 * instrument and order position, the instrument list and the account. It also keeps a flag that
 * the list screen consumes once after a successful order.
 */
package com.fenvetro.dxmarket.client.ui.ipo

import androidx.lifecycle.MutableLiveData
import com.fenvetro.dxmarket.client.DXMarketApplication
import com.fenvetro.dxmarket.client.data.DataListener
import unnamed.Account
import unnamed.ErrorDetails
import unnamed.IpoOrderModel
import unnamed.IpoOrderEditorModel
import unnamed.IPOInstrumentDataTO
import unnamed.PriceFormat

class IpoRepository(app: DXMarketApplication) : DataListener {

    val ipoOrderModel: IpoOrderModel = with(app) {
        IpoOrderEditorModel(PriceFormat(), rootModule.createTextFormatter(app))
    }

    var selectedInstrument: IPOInstrumentDataTO? = null

    var selectedOrderPosition = 0

    /**
     * IpoElementUi reads this in onStart and resets it to false after switching tabs.
     */
    var isOrderCompletedSuccessfully = false

    val instrumentsList = MutableLiveData<List<IPOInstrumentDataTO>>()

    var accountTO: Account? = null

    var error = MutableLiveData<ErrorDetails>()

    override fun isUserDependent() = false

    override fun init() {
    }

    override fun retire() {
    }
}
