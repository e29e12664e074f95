/*
 * Keeps track of the user's current analysis and tradable instruments as symbols in
 * app.currentDataHolder, and tells registered InstrumentListeners when either changes. Instrument
 * objects come from a cache that is filled by the quote-details subscription through dataChanged.
 * When a symbol is not cached, a bare instrument is built from it instead. init must run to start
 * receiving cache updates, and retire detaches from the subscription and drops every listener.
 */
package com.fenvetro.dxmarket.client.ui.instrument

import com.fenvetro.dxmarket.client.DXMarketApplication
import com.fenvetro.dxmarket.client.data.DataListener
import com.fenvetro.dxmarket.client.util.extensions.createSymbol
import unnamed.LiveObject
import unnamed.MultiQuoteDetailsSubscription
import unnamed.Instrument2
import unnamed.MultiQuoteDetailsResponse
import unnamed.SymbolDetailsResult
import unnamed.LiveObjectStateListener

class InstrumentRepository(private var app: DXMarketApplication) : LiveObjectStateListener, DataListener {

    /**
     * Listeners are kept in a LinkedHashSet, so they are notified in the order they were
     * registered. Adding the same listener twice has no effect.
     */
    private val appScopeInstrumentListeners: MutableSet<InstrumentListener> = LinkedHashSet()
    private val liveObject = MultiQuoteDetailsSubscription.get(app.getServiceLocator())
    /**
     * The cache is keyed by symbol, and a later quote for the same symbol replaces the earlier
     * entry.
     */
    private val instrumentsCache: MutableMap<String, Instrument2> = HashMap()


    /**
     * A cache miss builds a new object through createSymbol, so two reads of the same symbol may
     * return different instances.
     */
    val analysisInstrument: Instrument2 get() {
        val symbol: String = app.currentDataHolder.lastAnalysisInstrument().get()
        val instrument = instrumentsCache[symbol]
        return instrument ?: symbol.createSymbol()
    }


    val tradableInstrument: Instrument2 get() {
        val symbol: String = app.currentDataHolder.lastTradableInstrument().get()
        // Only the fallback instrument is forced to be tradable, and a cached instrument is
        // returned as it is.
        return instrumentsCache[symbol] ?: symbol.createSymbol().apply {
            isTradable = true
        }
    }

    /**
     * Selecting a tradable instrument also makes it the tradable instrument. Analysis listeners
     * hear about it before tradable listeners do.
     */
    fun onAnalysisInstrumentSelected(instrument: Instrument2) {
        app.currentDataHolder.lastAnalysisInstrument().set(instrument.getSymbol())
        appScopeInstrumentListeners
            .forEach { it.onAnalysisInstrumentSelected(instrument) }
        if (instrument.isTradable()) {
            app.currentDataHolder.lastTradableInstrument().set(instrument.getSymbol())
            appScopeInstrumentListeners.forEach { it.onTradableInstrumentSelected(instrument) }
        }
    }

    fun onAnalysisInstrumentSelected(symbol: String) {
        // This return leaves the whole function, because apply is inline, so a cached instrument
        // goes through the instance overload only.
        instrumentsCache[symbol]?.apply {
            onAnalysisInstrumentSelected(this)
            return
        }
        // When the symbol is not cached, only the analysis symbol is stored and the tradable
        // selection stays as it was. createSymbol runs inside the loop, so each listener gets its
        // own new instance.
        app.currentDataHolder.lastAnalysisInstrument().set(symbol)
        appScopeInstrumentListeners
            .forEach { it.onAnalysisInstrumentSelected(symbol.createSymbol()) }
    }

    fun onTradableInstrumentSelected(instrument: Instrument2) {
        // A non-tradable instrument is ignored here: nothing is stored and no listener is called.
        if (instrument.isTradable()) {
            app.currentDataHolder.lastTradableInstrument().set(instrument.getSymbol())
            appScopeInstrumentListeners
                .forEach { it.onTradableInstrumentSelected(instrument) }
        }
    }

    fun onConditionInstrumentSelected(instrument: Instrument2) {
        appScopeInstrumentListeners
            .forEach { it.onConditionInstrumentSelected(instrument) }
    }

    fun isAnalysisInstrumentTradable(): Boolean {
        val analysisSymbol: String = app.currentDataHolder.lastAnalysisInstrument().get()
        val tradableSymbol: String = app.currentDataHolder.lastTradableInstrument().get()
        // This compares only the stored symbols. It is true whenever both symbols are equal, even
        // if the instrument itself is not tradable.
        return analysisSymbol == tradableSymbol
    }


    override fun init() {
        liveObject.addListener(this)
    }

    /**
     * The instrument cache is not cleared here, so cached instruments remain after retire.
     */
    override fun retire() {
        liveObject.removeListener(this)
        appScopeInstrumentListeners.clear()
    }

    // ///////////////////////////////////////////////////////////////////////////
    // Listeners management
    // ///////////////////////////////////////////////////////////////////////////

    fun addListener(listener: InstrumentListener) {
        appScopeInstrumentListeners.add(listener)
    }

    fun removeListener(listener: InstrumentListener) {
        appScopeInstrumentListeners.remove(listener)
    }

    override fun isUserDependent(): Boolean = true

    /**
     * Every quote's instrument is stored under its symbol. If the record or an entry has another
     * type, the cast throws ClassCastException.
     */
    override fun dataChanged(liveObject: LiveObject) {
        (liveObject.getRecord() as MultiQuoteDetailsResponse)
            .getQuoteDetails()
            .map { (it as SymbolDetailsResult).getQuote().getInstrument() }
            .forEach { instrument ->
                instrumentsCache[instrument.getSymbol()] = instrument
            }
    }

    /**
     * State changes of the subscription are ignored, and only data updates matter.
     */
    override fun becomeInactive(liveObject: LiveObject) {
    }

    override fun becomeNotUpToDate(liveObject: LiveObject) {
    }

    override fun becomeUpToDate(liveObject: LiveObject) {
    }
}
