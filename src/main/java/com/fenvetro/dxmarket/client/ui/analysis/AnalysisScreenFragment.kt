/*
 * Shows the analysis screen and adapts it to orientation. In portrait it has an action bar with
 * instrument search and, when allowed, a close item, and entering full-screen mode starts
 * AnalysisFullScreenActivity. In landscape the action bar is hidden and leaving full-screen mode
 * finishes the hosting activity. The view model's instrument sets the activity title, and its
 * events become user messages.
 */
package com.fenvetro.dxmarket.client.ui.analysis

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import com.fenvetro.dxmarket.client.navigation.ActivityResultHandler
import unnamed.AppResources
import unnamed.AppScreen
import unnamed.BaseScreenFragment
import unnamed.FormattingApi
import unnamed.FullScreenModeListener
import unnamed.Instrument2
import unnamed.ScreenIdentifier
import unnamed.ViewHolderRegistry

open class AnalysisScreenFragment : BaseScreenFragment(), FullScreenModeListener {

    /**
     * Throws if AppScreen.analysis is null.
     */
    override fun getScreenAnalytics(): ScreenIdentifier = AppScreen.analysis!!

    /**
     * Both lateinit fields are set in onCreate, and reading either one earlier throws.
     */
    lateinit var model: AnalysisScreenViewModel

    lateinit var formatter: FormattingApi

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Asks the registry for a view model keyed by this class's canonical name and the
        // orientation, then casts the result. A result that is not an AnalysisScreenViewModel
        // throws ClassCastException.
        val screenModel = ViewHolderRegistry.createViewModel(
            this,
            AnalysisScreenFragment::class.java.canonicalName!!,
            isLandscape()
        )
        model = screenModel as AnalysisScreenViewModel
        formatter = dxApplication.vendorFactory.valuesFormatter
        // These observers are bound to the fragment's lifecycle, so the title and messages update
        // only while the fragment is at least started.
        model.instrumentLiveData.observe(this) {
            updateTitle(this, it)
        }
        model.events.observe(this) {
            onEvent(this, it)
        }
    }

    override fun onResume() {
        super.onResume()
        // Registering here and unregistering in onPause limit full-screen callbacks and repository
        // updates to the resumed state.
        dxApplication.fullScreenModeManager.register(this)
        model.startListening()
    }

    override fun onPause() {
        super.onPause()
        dxApplication.fullScreenModeManager.unregister(this)
        model.stopListening()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only FULL_SCREEN_REQUEST_CODE is handled. Other request codes are ignored, and the
        // superclass is not called.
        when (requestCode) {
            FULL_SCREEN_REQUEST_CODE -> {
                ActivityResultHandler.handleResult(
                    dxApplication.navigator,
                    resultCode,
                    activity as AppCompatActivity
                )
            }
        }
    }

    override fun getLayoutResId(isFullMode: Boolean): Int {
        return if (isFullMode) AppResources.layout.fragment_analysis_full_screen else AppResources.layout.fragment_analysis
    }

    override fun getTitleResId(): Int? {
        return AppResources.string.analysis_title
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // Both ids are removed first so that repeated menu preparation does not add duplicate
        // items.
        menu.removeItem(menu_analysis_close)
        menu.removeItem(menu_analysis_open_instrument_search)
        // The close item appears only when the vendor enables adding analysis symbols to
        // watchlists and the account is not restricted.
        if (dxApplication.vendorFactory.addAnalysisSymbolToWatchlistsEnabled() && !dxApplication.accountModel.isRestricted()) {
            val menuItem = menu.add(Menu.NONE, menu_analysis_close, Menu.NONE, "")
            menuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
            menuItem.setIcon(AppResources.drawable.ic_analysis_close)
        }
        val menuItem = menu.add(Menu.NONE, menu_analysis_open_instrument_search, Menu.NONE, "")
        menuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        menuItem.setIcon(AppResources.drawable.ic_instrument_search)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // In landscape, taps are ignored, and the method returns false in every case.
        if (!isLandscape()) {
            when (item.itemId) {
                menu_analysis_close -> {
                    model.closeAnalysis()
                }
                menu_analysis_open_instrument_search -> {
                    model.openInstrumentSearch()
                }
            }
        }
        return false
    }

    override fun isActionBarHidden(): Boolean {
        return isLandscape()
    }

    /**
     * For example, portrait with show true and an attached view starts the full-screen activity
     * and returns true. Landscape with show false finishes the activity and returns true. Every
     * other combination, or a null view, returns false.
     */
    override fun onFullScreenModeChanged(show: Boolean): Boolean {
        var result = false
        if (!isLandscape() && show && view != null) {
            startActivityForResult(
                Intent(
                    context,
                    AnalysisFullScreenActivity::class.java
                ),
                FULL_SCREEN_REQUEST_CODE
            )
            result = true
        }
        if (!show && isLandscape() && view != null) {
            activity?.finish()
            result = true
        }
        return result
    }

    companion object {

        private const val FULL_SCREEN_REQUEST_CODE = 1001
        /**
         * These two ids are removed and re-added in onPrepareOptionsMenu and matched in
         * onOptionsItemSelected.
         */
        private const val menu_analysis_close = 256
        private const val menu_analysis_open_instrument_search = 343

        private fun updateTitle(fragment: AnalysisScreenFragment, instrument: Instrument2?) {
            fragment.requireActivity().title =
                fragment.formatter.getFormattedSymbol(instrument)
        }

        /**
         * Success shows the symbol and watchlist name, failure shows the symbol only, and a null
         * event does nothing.
         */
        private fun onEvent(fragment: AnalysisScreenFragment, event: AnalysisEvent?) {
            when (event) {
                is AddedInstrumentInfoSuccess -> fragment.dxApplication.messageNotifier
                    .showFormattedMessage(
                        AppResources.string.instrument_added_to_watchlist,
                        event.instrument,
                        event.watchlistName
                    )
                is AddedInstrumentInfoFailure -> fragment.dxApplication.messageNotifier
                    .showMessage(AppResources.string.instrument_not_added_to_watchlist, event.instrument)
                null -> {}
            }
        }
    }
}
