/*
 * Joins the positions cache and the quotes cache into a list of position and quote pairs for the
 * portfolio screen, and also publishes the selected account. Both live objects report into
 * dataChanged, which keeps the latest response of each kind and rebuilds the list. The pairing
 * runs on the IO dispatcher and is published on the main thread through VersionedLiveData, tagged
 * with a timestamp. Subscribing restores saved positions table state before listening. On connect,
 * any cache that is already up to date is replayed. The progress indicator follows only the
 * positions cache.
 */
package unnamed

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.fenvetro.dxmarket.client.DXMarketApplication
import com.fenvetro.dxmarket.client.ui.account.AccountDataHolder
import com.fenvetro.dxmarket.client.ui.account.GedikAccountDataHolder
import com.fenvetro.dxmarket.client.ui.account.orders.OrdersByInstrumentFilter
import com.fenvetro.dxmarket.client.ui.account.portfolio.GedikPositionsTableDataHolder
import com.fenvetro.dxmarket.client.ui.generic.activity.GedikScreen
import com.fenvetro.dxmarket.client.ui.instrument.InstrumentType
import com.fenvetro.mobtr.api.UpdateResponse
import com.fenvetro.mobtr.api.ElementList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.ConcurrentHashMap

/**
 * View model for Portfolio tab.
 */
class PortfolioViewModel(application: Application) : BaseViewModel(application) {
  protected override fun onUnSubscribe() {
    positionsLiveObject.removeListener(this)
    quotesLiveObject.removeListener(this)
  }

  protected override fun onSubscribe() {
    val app: DXMarketApplication = this.app
    val positionsTableDataHolder: GedikPositionsTableDataHolder =
      app.getDataComponent().get(GedikPositionsTableDataHolder::class.java)
    // The saved state is restored on every subscribe, not once at construction.
    positionsTableDataHolder.restoreFromPrefs()

    positionsLiveObject.addListener(this)
    quotesLiveObject.addListener(this)
  }

  protected override fun onConnect() {
    // Only caches that are already up to date are replayed here; the others are handled when they
    // later report through dataChanged.
    if (positionsLiveObject.isUpToDate) {
      dataChanged(positionsLiveObject)
    }
    if (quotesLiveObject.isUpToDate) {
      dataChanged(quotesLiveObject)
    }
  }

  override fun dataChanged(liveObject: LiveObject) {
    // A response of any other type stores nothing, but the list is still rebuilt from whatever was
    // stored earlier.
    val response: UpdateResponse = liveObject.getRecord()
    if (response is AggregatePositionsResponse) {
      lastPositions = response
    } else if (response is QuotesCacheResponse) {
      lastQuotes = response
    }
    refreshPositionsList()
  }

  /**
   * Only the positions cache drives the indicator: becoming up to date hides it, becoming out of
   * date shows it, and quotes changes never touch it.
   */
  override fun becomeUpToDate(liveObject: LiveObject) {
    if (liveObject == positionsLiveObject) {
      onProgress(false)
    }
  }

  override fun becomeNotUpToDate(liveObject: LiveObject) {
    if (liveObject == positionsLiveObject) {
      onProgress(true)
    }
  }

  /**
   * Read from the account data holder on each access; refreshPositionsList reads it inside the IO
   * block, so it uses the value current at that moment.
   */
  val myPortfolioInstrumentType: InstrumentType
    get() = accountDataHolder.getInstrumentType(GedikScreen.MY_PORTFOLIO)

  /**
   * Does nothing until lastPositions is set; the pairing coroutine starts only once lastQuotes is
   * set too. With no positions, an empty list is published at once and no background work starts.
   */
  private fun refreshPositionsList() {
    if (!::lastPositions.isInitialized) {
      return
    }
    val positions: ElementList = lastPositions.getPositions()
    if (positions.isEmpty()) {
      positionsLiveData.setValue(emptyList<Pair<ExtendedPositionTO, MarketQuote>>())
      return
    }
    val accounts: ElementList = lastPositions.getAccounts()
    // The account LiveData is updated before the quotes check, so it follows positions even when
    // no quotes have arrived yet.
    if (!accounts.isEmpty()) {
      portfolioLiveData.setValue(
        GedikAccountDataHolder.getCurrentAccount(
          accounts,
          app.accountEvents.selectedAccountId
        )
      )
    }
    if (!::lastQuotes.isInitialized) {
      return
    }
    // Each refresh launches its own coroutine, not tied to this model, and runs may overlap; each
    // result carries actionTime, which is taken on the main thread when the coroutine starts.
    GlobalScope.launch(Dispatchers.Main) {
      val actionTime: Long = System.currentTimeMillis()
      val positionsWithQuotes: List<Pair<ExtendedPositionTO, MarketQuote>> =
        withContext(Dispatchers.IO) {
          // The accounts, quotes, instrument type and selected account are read again inside this
          // block, so they can be newer than the positions list captured before launch.
          loadPositionsWithQuotes(
            positions,
            lastPositions.getAccounts(),
            lastQuotes,
            myPortfolioInstrumentType,
            app.accountEvents.selectedAccountId,
            quotesBySymbol
          )
        }
      positionsLiveData.setVersioned(positionsWithQuotes, actionTime)
    }
  }

  /**
   * Filters positions by instrument type and pairs each position with its quote.
   */
  private fun loadPositionsWithQuotes(
    positions: ElementList,
    accounts: ElementList,
    quotesResponse: QuotesCacheResponse,
    instrumentType: InstrumentType,
    currentAccount: Int,
    quotesBySymbol: ConcurrentHashMap<String, MarketQuote>
  ): ArrayList<Pair<ExtendedPositionTO, MarketQuote>> {
    // Fills the shared quotesBySymbol map from the latest quotes response; the map is a field, so
    // it persists across refreshes.
    AccountDataHolder.fillQuoteBySymbol(quotesBySymbol, quotesResponse)
    val positionsByInstrumentType =
      AccountDataHolder.getPositionsByInstrumentForCurrentAccount(
        positions,
        accounts,
        currentAccount
      )
    val filteredPositions: ElementList =
      OrdersByInstrumentFilter.collectOrders(positionsByInstrumentType, instrumentType)
    val result: ArrayList<Pair<ExtendedPositionTO, MarketQuote>> =
      ArrayList<Pair<ExtendedPositionTO, MarketQuote>>()
    var i = 0
    val n: Int = filteredPositions.size
    while (i < n) {
      val position: ExtendedPositionTO =
        filteredPositions.get(i) as ExtendedPositionTO
      // A position with no quote for its symbol gets MarketQuote.DEFAULT, so every filtered
      // position appears in the result.
      val quote: MarketQuote =
        quotesBySymbol[position.getInstrument().getSymbol()] ?: MarketQuote.DEFAULT
      result.add(Pair<ExtendedPositionTO, MarketQuote>(position, quote))
      i++
    }
    return result
  }

  /**
   * Set on the main thread by refreshPositionsList whenever the positions response lists accounts.
   */
  lateinit var portfolioLiveData: MutableLiveData<Account>
    private set

  /**
   * For UI.
   */
  lateinit var positionsLiveData: VersionedLiveData<List<Pair<ExtendedPositionTO, MarketQuote>>>
    private set
  private lateinit var positionsLiveObject: PositionsCacheProvider
  private lateinit var quotesLiveObject: QuotesCacheProvider
  /**
   * Filled from work on the IO dispatcher, and runs can overlap, so a concurrent map is used.
   */
  private lateinit var quotesBySymbol: ConcurrentHashMap<String, MarketQuote>

  /**
   * For data logic.
   */
  private lateinit var lastPositions: AggregatePositionsResponse
  private lateinit var lastQuotes: QuotesCacheResponse
  private lateinit var accountDataHolder: GedikAccountDataHolder

  /**
   * Every lateinit is assigned here except lastPositions and lastQuotes, which is why
   * refreshPositionsList checks those two with isInitialized.
   */
  init {
    portfolioLiveData = MutableLiveData()
    positionsLiveData = VersionedLiveData()
    positionsLiveObject = PositionsCacheProvider.create(app.serviceLocator)
    quotesLiveObject = QuotesCacheProvider.create(app.serviceLocator)
    quotesBySymbol = ConcurrentHashMap()
    accountDataHolder = app.dataComponent.get(GedikAccountDataHolder::class.java)
  }
}
