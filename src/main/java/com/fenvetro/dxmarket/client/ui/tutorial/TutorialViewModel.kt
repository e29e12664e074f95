/*
 * Holds the fixed sixteen-page tutorial content and decides where to go when the tutorial ends.
 * TutorialFragment calls setFromSideMenu once in onCreate. TutorialPresenter reads the items and
 * the count, and calls onFinish or onNextClicked from its buttons. The side-menu flag chooses
 * between going back and clearing the tutorial preference before routing onward.
 */
package com.fenvetro.dxmarket.client.ui.tutorial

import androidx.lifecycle.AndroidViewModel
import com.fenvetro.dxmarket.client.navigation.DeepLinkRequest
import com.fenvetro.dxmobile.osmanli.OsmanApplication

class TutorialViewModel(
    private val app: OsmanApplication
) : AndroidViewModel(app) {

    /**
     * Defaults to false, so if the flag is never set, finishing takes the first-run path.
     */
    private var fromSideMenu: Boolean = false

    fun getItems() = tutorialItems
    /**
     * For the list below this is 16. The presenter uses it for the offscreen limit, the page
     * counter and both last-page checks.
     */
    fun getItemCount() = tutorialItems.size

    fun setFromSideMenu(fromSideMenu: Boolean) {
        this.fromSideMenu = fromSideMenu
    }

    /**
     * The skip button calls this, so skipping behaves the same as finishing.
     */
    fun onNextClicked() {
        onFinish()
    }

    fun onFinish() {
        // When opened from the side menu, this only goes back and leaves the preference unchanged.
        if (fromSideMenu) {
            app.router.goBack()
        } else {
            // Writes false to the tutorial preference, then routes onward with a DeepLinkRequest.
            app.osmanPreferences.tutorialPreferences().set(false)
            app.router.route(DeepLinkRequest())
        }
    }

    /**
     * List order is page order. The first entry is page 1 and the last one, index 15, is the page
     * that shows the finish label. Each entry gives a drawable, a title string and a description
     * string whose bold or italic runs the adapter enlarges. This initialiser runs in the
     * constructor, before any call to getItems from outside.
     */
    private val tutorialItems = listOf(
        TutorialItem(
            R.drawable.tutorial_tabs_info,
            R.string.tutorial_activity_tabs_info_title,
            R.string.tutorial_activity_tabs_info_description
        ),
        TutorialItem(
            R.drawable.tutorial_tabs_account_stat,
            R.string.tutorial_activity_tabs_account_stat_title,
            R.string.tutorial_activity_tabs_account_stat_description
        ),
        TutorialItem(
            R.drawable.tutorial_tabs_account_stat_active,
            R.string.tutorial_activity_tabs_account_stat_active_title,
            R.string.tutorial_activity_tabs_account_stat_active_description
        ),
        TutorialItem(
            R.drawable.tutorial_tabs_account_stat_history,
            R.string.tutorial_activity_tabs_account_stat_history_title,
            R.string.tutorial_activity_tabs_account_stat_history_description
        ),
        TutorialItem(
            R.drawable.tutorial_tabs_account_stat_spot,
            R.string.tutorial_activity_tabs_account_stat_spot_title,
            R.string.tutorial_activity_tabs_account_stat_spot_description
        ),
        TutorialItem(
            R.drawable.tutorial_tabs_public_account,
            R.string.tutorial_activity_tabs_public_account_title,
            R.string.tutorial_activity_tabs_public_account_description
        ),
        TutorialItem(
            R.drawable.tutorial_tabs_withdraw_funds,
            R.string.tutorial_activity_tabs_withdraw_funds_title,
            R.string.tutorial_activity_tabs_withdraw_funds_description
        ),
        TutorialItem(
            R.drawable.tutorial_tabs_pending_trade,
            R.string.tutorial_activity_tabs_pending_trade_title,
            R.string.tutorial_activity_tabs_pending_trade_description
        ),
        TutorialItem(
            R.drawable.tutorial_tabs_informer_menu,
            R.string.tutorial_activity_tabs_informer_menu_title,
            R.string.tutorial_activity_tabs_informer_menu_description
        ),
        TutorialItem(
            R.drawable.tutorial_tabs_settings,
            R.string.tutorial_activity_tabs_settings_title,
            R.string.tutorial_activity_tabs_settings_description
        ),
        TutorialItem(
            R.drawable.tutorial_tabs_trade_equity,
            R.string.tutorial_activity_tabs_trade_equity_title,
            R.string.tutorial_activity_tabs_trade_equity_description
        ),
        TutorialItem(
            R.drawable.tutorial_card_stat,
            R.string.tutorial_activity_card_stat_title,
            R.string.tutorial_activity_card_stat_description
        ),
        TutorialItem(
            R.drawable.tutorial_card_stat_active,
            R.string.tutorial_activity_card_stat_active_title,
            R.string.tutorial_activity_card_stat_active_description
        ),
        TutorialItem(
            R.drawable.tutorial_card_stat_history,
            R.string.tutorial_activity_card_stat_history_title,
            R.string.tutorial_activity_card_stat_history_description
        ),
        TutorialItem(
            R.drawable.tutorial_card_stat_spot,
            R.string.tutorial_activity_card_stat_spot_title,
            R.string.tutorial_activity_card_stat_spot_description
        ),
        TutorialItem(
            R.drawable.tutorial_card_bot_trade,
            R.string.tutorial_activity_card_bot_trade_title,
            R.string.tutorial_activity_card_bot_trade_description
        )
    )
}
