/*
 * Ties the news data source to the analysis instrument. On subscribe, it attaches a callback to
 * the data source and sets the category to the current analysis instrument's symbol. It also
 * listens for later selections, which reach the data source through applyInstrument. Unsubscribe
 * reverses both registrations. Tapping an item routes to a news detail screen, and a reset routes
 * to registration.
 */
package com.fenvetro.dxmarket.client.ui.news

import android.app.Application

import com.fenvetro.dxmarket.client.navigation.NewsDetailRequest
import com.fenvetro.dxmarket.client.navigation.RegistrationNavigation
import com.fenvetro.dxmarket.client.ui.auth.AuthScreen
import com.fenvetro.dxmarket.client.ui.instrument.InstrumentListener
import com.fenvetro.dxmarket.client.ui.instrument.InstrumentRepository
import com.fenvetro.dxmarket.client.ui.tabs.AnalysisBottomTabsViewModel

import unnamed.LiveObject
import unnamed.CategoryListener
import unnamed.Instrument2
import unnamed.NewsCategory
import unnamed.NewsItem

open class AnalysisNewsViewModel(application: Application) : NewsViewModel(application) {

    lateinit var bottomTabModel: AnalysisBottomTabsViewModel

    protected open val instrumentListener: InstrumentListener = object : InstrumentListener {
        override fun onAnalysisInstrumentSelected(newInstrument: Instrument2) =
            applyInstrument(newInstrument)
    }

    override fun openNewsItem(newsItemTO: NewsItem) {
        val navigation = app.createNavigation()
        val newsItemId = newsItemTO.itemId
        navigation.route(NewsDetailRequest(newsItemId))
    }

    override fun onCategoriesLoaded(categories: List<NewsCategory>) {}
    /**
     * The returned callback ignores category lists, permission denial and up-to-date notices, but
     * still forwards item changes, errors and resets to this model.
     */
    override fun createViewModel(): CategoryListener {
        return NoOpNewsModelCallback(this)
    }

    override fun onUnSubscribe() {
        app.dataComponent.get(InstrumentRepository::class.java).removeListener(instrumentListener)
        // dataSource may be null, so each access here goes through a safe call.
        dataSource?.setListener(null)
    }

    override fun onSubscribe() {
        val repository = app.dataComponent.get(InstrumentRepository::class.java)
        dataSource?.apply {
            setListener(createViewModel())
            // The first category is set from the instrument's symbol string, while later
            // selections pass the whole instrument through setCategoryObject.
            setCategory(getAnalysisInstrument().symbol)
        }

        repository.addListener(instrumentListener)
    }

    override fun dataChanged(liveObject: LiveObject) {}

    override fun onReset() {
        val navigation = app.createNavigation()
        navigation.route(RegistrationNavigation(AuthScreen.REGISTRATION))
    }

    protected fun applyInstrument(instrument: Instrument2) {
        dataSource?.setCategoryObject(instrument)
    }

    /**
     * Open so a subclass can supply a different starting instrument for onSubscribe.
     */
    protected open fun getAnalysisInstrument(): Instrument2 {
        val repository = app.dataComponent.get(InstrumentRepository::class.java)
        return repository.analysisInstrument
    }
}
