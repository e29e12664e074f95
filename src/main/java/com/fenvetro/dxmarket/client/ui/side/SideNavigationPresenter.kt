/*
 * Builds and maintains the side navigation menu for an OsmanSideNavigationActivity. The init block
 * connects the RecyclerView to a NavigationAdapter whose listener is the activity. It then
 * subscribes to the model holder, the AccountItem live object and UserInfoCache, and any change
 * from these three rebuilds the whole item list and updates the register button. Menu entries are
 * either screens looked up in activity.screens or TabItems whose actions send events to
 * activity.handle. Links for those events come from user data through resolveUrl, with a default
 * URL when no value is set.
 */
package com.fenvetro.dxmarket.client.ui.side

import android.content.Intent
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.fenvetro.dxmarket.client.R
import com.fenvetro.dxmarket.client.ui.auth.AccountRole
import com.fenvetro.dxmarket.client.ui.generic.activity.GedikScreen
import com.fenvetro.dxmarket.client.ui.generic.activity.OsmanSideNavigationActivity
import com.fenvetro.dxmarket.client.ui.instrument.InstrumentRepository
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenvetro.dxmarket.client.ui.order.OrderActionWithFlagEvent
import com.fenvetro.dxmarket.client.ui.settings.SettingsButtonClickEvent
import com.fenvetro.dxmarket.client.util.LiveObjectListener
import com.fenvetro.dxmarket.client.util.extensions.setVisibleOrGone
import unnamed.AccountItem
import unnamed.AppScreen
import unnamed.LiveObject
import unnamed.TabItem
import unnamed.TabVisitor
import unnamed.VideoLinkEvent
import unnamed.UserInfoCache

class SideNavigationPresenter(
        rootView: View,
        lifecycleOwner: LifecycleOwner,
        private val activity: OsmanSideNavigationActivity
) : SideNavigationBase(rootView, lifecycleOwner) {

    private val navigationList: RecyclerView = rootView.findViewById(R.id.navigation_list)
    private val layoutManager = LinearLayoutManager(context)
    /**
     * Not null: the init block throws a RuntimeException naming the resource when the layout has
     * no such view.
     */
    private val registerButton: View
    private val adapter: NavigationAdapter

    init {
        registerButton = rootView.findViewById<View>(R.id.registerButton)
                ?: throw RuntimeException("View not found! ${rootView.context.resources.getResourceName(R.id.registerButton)}")
        // The button itself, not the presenter, becomes the source of the registration link event.
        registerButton.setOnClickListener { openRegistration(registerButton, it) }
        navigationList.layoutManager = layoutManager
        navigationList.setHasFixedSize(true)
        adapter = NavigationAdapter(context, activity)
        navigationList.adapter = adapter
        // Here and in the two listeners below, every change leads to refreshItems; onStateChanged
        // ignores the state value.
        application.appComponentHolder.modelHolder.addListener { _, state -> onStateChanged(state) }
        AccountItem.getOrCreate(application.serviceLocator)
                .addListener(object : LiveObjectListener() {
                    override fun dataChanged(liveObject: LiveObject) {
                        refreshItems()
                    }
                })
        UserInfoCache.getInstance(application.serviceLocator)
                .addListener(object : LiveObjectListener() {
                    override fun dataChanged(liveObject: LiveObject) {
                        refreshItems()
                    }
                })
    }

    /**
     * Only the adapter's selection changes; the item list is not rebuilt.
     */
    override fun setNavigationItem(navigationItem: TabItem<*>) {
        adapter.selectItem(navigationItem)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    }

    /**
     * The list is rebuilt from scratch each time, and the register button is visible only while
     * accountInfo reports no real account.
     */
    override fun refreshItems() {
        val items = buildNavigationItems()
        adapter.setItems(items)
        registerButton.setVisibleOrGone(!application.accountInfo.hasRealAccount())
    }

    override fun scrollToPosition(position: Int) {
    }

    // getValue throws if the activity has no entry for that screen.
    override fun selectScreen(screenId: Int) =
        setNavigationItem(activity.screens.getValue(GedikScreen.fromCode(screenId)))

    /**
     * The list depends on login state and role. A logged-in MEMBER gets 12 entries: portfolio,
     * account, trade, orders, cash transfers, markets, watchlist, analysis, broker custody,
     * alerts, settings, contact support. A logged-out non-member gets 8: markets through alerts,
     * settings, about us, contact support. Each getValue throws if the activity lacks that screen.
     */
    private fun buildNavigationItems(): List<TabItem<*>> {
        val list = ArrayList<TabItem<*>>()
        if (application.appComponentHolder.isLoggedIn) {
            list.add(activity.screens.getValue(GedikScreen.MY_PORTFOLIO))
            list.add(activity.screens.getValue(GedikScreen.MY_ACCOUNT))
            // Trade is not a screen; its action opens the order editor instead.
            list.add(TabItem<TabVisitor>(R.attr.ic_add_black_24dp, R.string.button_trade) {
                openOrderEditor()
            })
            list.add(activity.screens.getValue(GedikScreen.ORDERS))
        }
        // The role comes from the stored last login type and not from isLoggedIn, so a logged-out
        // user whose last login was MEMBER still sees cash transfers.
        val role = AccountRole.fromValue(application.preferences.lastLoginType().get())
        if (role == AccountRole.MEMBER) {
            list.add(activity.screens.getValue(GedikScreen.MONEY_TRANSFERS_CASH))
        }
        list.add(activity.screens.getValue(GedikScreen.MARKETS))
        list.add(activity.screens.getValue(GedikScreen.WATCHLIST))
        list.add(activity.screens.getValue(GedikScreen.ANALYSIS))
        list.add(activity.screens.getValue(GedikScreen.BROKER_CUSTODY))
        list.add(activity.screens.getValue(GedikScreen.ALERTS))
        list.add(TabItem<TabVisitor>(R.attr.ic_settings_black_24dp, R.string.title_settings) {
            openSettings()
        })
        // About us appears only for non-members.
        if (role != AccountRole.MEMBER) {
            list.add(TabItem<TabVisitor>(R.attr.ic_info, R.string.about_us) {
                openAboutUs()
            })
        }
        list.add(TabItem<TabVisitor>(R.attr.ic_phone_black_24dp, R.string.contact_support) {
            openContactSupport()
        })
        return list
    }

    private fun openRegistration(registerButton: View, it: View) {
        activity.handle(VideoLinkEvent(registerButton, resolveUrl(".registration_url"), R.string.button_open_account, AppScreen.registrationSite))
    }

    private fun onStateChanged(state: Int) {
        refreshItems()
    }

    private fun openOrderEditor() {
        val instrumentRepository = application.dataComponent.get(InstrumentRepository::class.java)
        // Passes the repository's tradableInstrument together with the flag true.
        activity.handle(OrderActionWithFlagEvent(this, instrumentRepository.tradableInstrument, true))
    }

    private fun openSettings() {
        activity.handle(SettingsButtonClickEvent(this))
    }

    private fun openAboutUs() {
        activity.handle(VideoLinkEvent(this, resolveUrl(".about_us_url"), R.string.about_us, AppScreen.aboutUs))
    }

    private fun openContactSupport() {
        activity.handle(VideoLinkEvent(this, resolveUrl(".contact_support_url"), R.string.contact_support, AppScreen.contactUs))
    }

    // Falls back to the default URL when the key has no configured value.
    private fun resolveUrl(key: String): String {
        return UserInfoCache.getInstance(application.serviceLocator)
                .getRequest().lookupUserData(key) ?: application.getString(R.string.osmanli_default_url)
    }

}
