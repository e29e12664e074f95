/*
 * Holds the buy-data screen state: the two agreement switches, the selected instrument type and
 * depth period, and the product catalogue grouped by instrument type and period. setProducts
 * rebuilds the catalogue and fires productsUpdated, after which getData reads it for the current
 * period. The switch setters and requestAgreementsValidation only fire triggers for observers.
 * blockGooglePlay takes a plain flag and releaseGooglePlay clears it.
 */
package com.fenvetro.dxmarket.client.ui.data

import androidx.lifecycle.MutableLiveData

import com.fenvetro.dxmarket.client.DXMarketApplication
import com.fenvetro.dxmarket.client.data.DefaultRepository
import com.fenvetro.dxmarket.client.ui.feed.tabs.markets.depth.DepthPeriod
import com.fenvetro.dxmarket.client.ui.instrument.InstrumentType
import com.fenvetro.dxmobile.gedik.GedikBaseApplication

import unnamed.TriggerLiveData
import unnamed.UserInfoResponse

open class BuyDataRepository(private val app: DXMarketApplication) : DefaultRepository {

    private var isLocked = false

    /**
     * Fires agreementSwitchChanged on every assignment, even when the value is unchanged;
     * agreementAccepted below does the same.
     */
    var termsAccepted = false
        set(value) {
            field = value
            agreementSwitchChanged.fire()
        }

    var agreementAccepted = false
        set(value) {
            field = value
            agreementSwitchChanged.fire()
        }

    /**
     * Replaced as a whole by setProducts; only the type and period keys in the template can ever
     * hold products.
     */
    private var items: Map<InstrumentType, Map<DepthPeriod, MutableList<BuyDataItem>>> =
            newInstrumentMapTemplate()

    val instrumentType = MutableLiveData(InstrumentType.ALL)
    val agreementSwitchChanged = TriggerLiveData()

    /**
     * Must stay above period, whose initializer calls settings.getPeriod(), because initializers
     * run in declaration order. The cast throws ClassCastException if the application is not a
     * GedikBaseApplication.
     */
    private val settings: BuyDataViewModel = (app as GedikBaseApplication).getVendorFactory().getBuyDataViewModel()

    val period = MutableLiveData(settings.getPeriod())
    val agreementsValidationChanged = TriggerLiveData()
    val productsUpdated = TriggerLiveData()

    override fun isUserDependent() = true

    /**
     * The safe calls silently drop products whose instrument type or depth has no slot in the
     * template. For example, a DERIVATIVES_GROUP MONTHLY product lands in
     * items[DERIVATIVES_GROUP][MONTHLY].
     */
    fun setProducts(products: List<BuyDataItem>) {
        items = newInstrumentMapTemplate()
        products.forEach { product ->
            items[product.instrumentType]?.get(product.depth)?.add(product)
        }
        productsUpdated.fire()
    }

    /**
     * Returns null when the type has no entry or period holds no value.
     */
    fun getData(instrumentType: InstrumentType) = items[instrumentType]?.get(period.getValue())

    protected open fun newInstrumentMapTemplate(): Map<InstrumentType, Map<DepthPeriod, MutableList<BuyDataItem>>> = mapOf(
            InstrumentType.STOCKS_GROUP to mapOf(
                    DepthPeriod.WEEKLY to mutableListOf(),
                    DepthPeriod.MONTHLY to mutableListOf()
            ),
            InstrumentType.DERIVATIVES_GROUP to mapOf(
                    DepthPeriod.WEEKLY to mutableListOf(),
                    DepthPeriod.MONTHLY to mutableListOf()
            ),
            InstrumentType.ALL to mapOf(
                    DepthPeriod.WEEKLY to mutableListOf(),
                    DepthPeriod.MONTHLY to mutableListOf()
            )
    )

    // Returns true only when this call took the lock
    fun blockGooglePlay() = !isLocked.also { isLocked = true }

    /**
     * Clears the flag whatever its state, even when this caller did not take it.
     */
    fun releaseGooglePlay() {
        isLocked = false
    }

    /**
     * True only when city or address is missing or empty and the additional form is enabled.
     */
    fun shouldShowAdditionalForm(userInfoResponse: UserInfoResponse) =
            !hasCityAndAddress(userInfoResponse) && app.appComponentHolder.isAdditionalFormEnabled()

    fun setInstrumentType(instrumentType: InstrumentType) {
        this.instrumentType.setValue(instrumentType)
    }

    fun setPeriod(period: DepthPeriod) {
        this.period.setValue(period)
    }

    companion object {

        /**
         * Each key is looked up twice, and both values must be non-null and non-empty.
         */
        fun hasCityAndAddress(responseTO: UserInfoResponse) =
                responseTO.lookupUserData("CITY") != null &&
                        responseTO.lookupUserData("CITY")?.let { data -> data.isNotEmpty() } == true &&
                        responseTO.lookupUserData("ADDRESS") != null &&
                        responseTO.lookupUserData("ADDRESS")?.let { data -> data.isNotEmpty() } == true

        /**
         * A user without city or address may not buy data until the additional form is filled.
         */
        fun isRestricted(responseTO: UserInfoResponse) = !hasCityAndAddress(responseTO)
    }

    fun requestAgreementsValidation() {
        agreementsValidationChanged.fire()
    }
}
