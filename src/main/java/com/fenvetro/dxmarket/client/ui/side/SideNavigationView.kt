/*
 * A side navigation drawer: a RecyclerView of expandable sections (account, platform, info) built
 * from the activity's screen map and cached user data, plus an editable avatar. Account changes
 * and data changes in AccountItem or UserInfoCache all call refreshItems. refreshItems rebuilds
 * the sections but hands them to the adapter only when the flattened entry count has changed. A
 * click on the avatar or its plus icon opens a photo dialog for non-guests. Choosing the gallery
 * starts PhotoChooserActivity for a result, and onActivityResult passes the returned Uri to
 * UserPhotoHelper.
 */
package com.fenvetro.dxmarket.client.ui.side

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.ImageView

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView

import com.fenvetro.dxmarket.client.ui.account.UserPhotoHelper
import com.fenvetro.dxmarket.client.ui.auth.AccountRole
import com.fenvetro.dxmarket.client.ui.generic.activity.GedikBaseSideNavigationActivity
import com.fenvetro.dxmarket.client.ui.generic.activity.GedikScreen
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenvetro.dxmarket.client.ui.photo.chooser.CropParameters
import com.fenvetro.dxmarket.client.ui.photo.chooser.PhotoChooserActivity
import com.fenvetro.dxmarket.client.util.LiveObjectListener
import com.fenvetro.dxmarket.client.util.ResourceUtils
import com.fenvetro.dxmobile.gedik.GedikBaseApplication

import java.util.Arrays

import unnamed.AccountItem
import unnamed.AppScreen
import unnamed.LiveObject
import com.fenvetro.dxmarket.client.ui.side.NavigationAdapter
import unnamed.TabItem
import unnamed.TabVisitor
import unnamed.ExpandableTab
import unnamed.R
import unnamed.UserInfoCache

open class SideNavigationView(rootView: View, lifecycleOwner: LifecycleOwner, private val activity: GedikBaseSideNavigationActivity)
    : SideNavigationBase(rootView, lifecycleOwner) {

    private val recyclerView: RecyclerView = rootView.findViewById(R.id.navigation_list)
    /**
     * Kept as a field so scrollToPosition can call scrollToPositionWithOffset on it.
     */
    private val layoutManager: LinearLayoutManager = LinearLayoutManager(context)
    private val adapter: NavigationAdapter = NavigationAdapter(context, activity)

    /**
     * This is the number of leaf entries last given to the adapter. It starts at 0, so the first
     * build with at least one entry is always pushed.
     */
    private var itemCount: Int = 0
    /**
     * This is non-null while a photo dialog is open and is cleared on dismiss, so a second click
     * cannot stack a second dialog.
     */
    private var photoDialog: AlertDialog? = null
    private val avatarController: UserPhotoHelper

    init {
        recyclerView.layoutManager = layoutManager
        recyclerView.setHasFixedSize(true)
        // The !! throws if the RecyclerView has no item animator. When one is set, adds and
        // removes animate over 100 ms.
        recyclerView.itemAnimator!!.addDuration = ITEM_ANIMATION_DURATION
        recyclerView.itemAnimator!!.removeDuration = ITEM_ANIMATION_DURATION
        recyclerView.adapter = adapter

        application.accountEvents.addListener { accountId -> onStateChanged(accountId) }

        AccountItem.getOrCreate(application.serviceLocator).addListener(object : LiveObjectListener() {
            override fun dataChanged(liveObject: LiveObject) {
                refreshItems()
            }
        })

        UserInfoCache.getInstance(application.serviceLocator).addListener(object : LiveObjectListener() {
            override fun dataChanged(liveObject: LiveObject) {
                refreshItems()
            }
        })


        val avatarImageView = rootView.findViewById<ImageView>(R.id.user_icon_photo)
        val editImageView = rootView.findViewById<ImageView>(R.id.user_icon_plus)
        val photoListener = View.OnClickListener { view -> onAvatarClick(view) }
        avatarImageView.setOnClickListener(photoListener)
        editImageView.setOnClickListener(photoListener)

        // The cast throws ClassCastException if the application is not a GedikBaseApplication. The
        // helper gets both image views: the photo and the plus icon.
        avatarController = UserPhotoHelper(application as GedikBaseApplication, avatarImageView, userPlusIcon = editImageView)
    }

    private fun onStateChanged(accountId: Int) {
        refreshItems()
    }

    private fun onAvatarClick(view: View) {
        // Guests get no reaction to avatar clicks.
        if (!application.appComponentHolder.isGuest) {
            showPhotoDialog()
        }
    }

    /**
     * Only PHOTO_PICK_REQUEST is handled. A non-OK result or a null data Uri leaves the current
     * photo unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        when (requestCode) {
            PHOTO_PICK_REQUEST -> if (resultCode == Activity.RESULT_OK) {
                val data = intent?.data
                if (data != null) {
                    avatarController.loadPhoto(data)
                }
            }
        }
    }

    override fun setNavigationItem(navigationItem: TabItem<*>) {
        adapter.selectItem(navigationItem)
    }

    override fun scrollToPosition(position: Int) {
        // An offset of 0 puts the target item at the top edge of the list.
        layoutManager.scrollToPositionWithOffset(position, 0)
    }

    // getValue throws if the activity has no entry for that screen.
    override fun selectScreen(screenId: Int) =
        setNavigationItem(activity.screens.getValue(GedikScreen.fromCode(screenId)))

    /**
     * Sections count their children, and any other item counts as one. For example, an active
     * account with 3 account entries, 7 platform entries and 2 info links gives 12. A rebuild that
     * keeps the same total, such as swapping one info link for another, is not pushed to the
     * adapter.
     */
    override fun refreshItems() {
        val items = buildItems()
        var count = 0
        for (item in items) {
            if (item is ExpandableTab) {
                count += item.getChildren().size
            } else {
                count++
            }
        }

        if (itemCount != count) {
            itemCount = count
            adapter.setItems(items)
            // Group indices follow positions in items. When the account section exists it is group
            // 0 and platform is group 1. Without it, platform is 0 and info is 1.
            if (application.accountEvents.isSelectedAccountActive()) {
                adapter.toggleGroup(1)
            }
            adapter.toggleGroup(0)
        }
    }

    /**
     * The account section is included only while the selected account is active; platform and info
     * are always present, even if empty.
     */
    protected open fun buildItems(): List<TabItem<*>> {
        val navItems = ArrayList<TabItem<*>>()

        if (application.accountEvents.isSelectedAccountActive()) {
            navItems.add(ExpandableTab(ResourceUtils.getResourceId(context, R.drawable.ic_side_accounts), R.string.NAVIGATION_SECTION_ACCOUNT, buildAccountItems()))
        }

        navItems.add(ExpandableTab(ResourceUtils.getResourceId(context, R.drawable.ic_side_platform), R.string.NAVIGATION_SECTION_PLATFORM, buildScreenItems()))
        navItems.add(ExpandableTab(ResourceUtils.getResourceId(context, R.drawable.ic_side_info), R.string.NAVIGATION_SECTION_INFO, buildInfoItems()))

        return navItems
    }

    protected open fun buildScreenItems(): List<TabItem<*>> {
        val items = ArrayList<TabItem<*>>()
        val registrationUrl = UserInfoCache.getInstance(application.serviceLocator).getRequest().lookupUserData(
                ".registration_url")

        // The registration entry appears only when the last login type is not MEMBER and the user
        // data holds a registration URL. Enum values are compared by reference with !==.
        if (AccountRole.fromValue(application.preferences.lastLoginType().get()) !== AccountRole.MEMBER && registrationUrl != null) {
            items.add(TabItem<TabVisitor>(R.drawable.ic_side_create, R.string.NAVIGATION_ITEM_REGISTRATION) { openRegistration() })
        }

        // The six platform screens always follow the optional registration entry, in this fixed
        // order.
        items.addAll(listOf(
            activity.screens.getValue(GedikScreen.MARKETS),
            activity.screens.getValue(GedikScreen.WATCHLIST),
            activity.screens.getValue(GedikScreen.ANALYSIS),
            activity.screens.getValue(GedikScreen.BROKER_CUSTODY),
            activity.screens.getValue(GedikScreen.NEWS),
            activity.screens.getValue(GedikScreen.ALERTS)
        ))

        return items
    }

    private fun openRegistration() {
        activity.openLink(".registration_url",
                R.string.NAVIGATION_ITEM_REGISTRATION, AppScreen.registration)
    }

    /**
     * The [] lookup returns null for a screen the map lacks, so that slot holds null instead of
     * throwing. Arrays.asList returns a fixed-size list.
     */
    protected open fun buildAccountItems(): List<TabItem<*>> {
        return Arrays.asList<TabItem<*>>(
                activity.screens[GedikScreen.MY_ACCOUNT],
                activity.screens[GedikScreen.MY_PORTFOLIO],
                activity.screens[GedikScreen.ORDERS])
    }

    /**
     * Info links come only from the cached user data request. Each link is added only when its key
     * resolves, so the section can be empty.
     */
    open fun buildInfoItems(): List<TabItem<*>> {
        val infoItems = ArrayList<TabItem<*>>()
        val userProperties = UserInfoCache.getInstance(application.serviceLocator).getRequest()

        if (userProperties != null) {
            if (userProperties.lookupUserData(".about_gedik_url") != null) {
                infoItems.add(TabItem<TabVisitor>(R.drawable.ic_side_about, R.string.NAVIGATION_ITEM_ABOUT_COMPANY) { openAboutCompany() })
            }
            if (userProperties.lookupUserData(".about_us_url") != null) {
                infoItems.add(TabItem<TabVisitor>(R.drawable.ic_side_about_us, R.string.NAVIGATION_ITEM_ABOUT_US) { openAboutUs() })
            }
        }

        return infoItems
    }

    private fun openAboutCompany() {
        activity.openLink(".about_gedik_url",
                R.string.NAVIGATION_ITEM_ABOUT_COMPANY, AppScreen.aboutUs)
    }

    private fun openAboutUs() {
        activity.openLink(".about_us_url",
                R.string.NAVIGATION_ITEM_ABOUT_US, AppScreen.aboutUs)
    }

    private fun showPhotoDialog() {
        // The order here defines the index passed to onPhotoSourceChosen: 0 is the gallery and 1
        // is remove photo.
        val photoDialogItems = arrayOf<CharSequence>(getString(R.string.CHOOSE_FROM_GALLERY), getString(R.string.REMOVE_PHOTO))
        if (photoDialog == null) {
            // Show is called only when no dialog is open. A click while one is already showing
            // does nothing.
            photoDialog = AlertDialog.Builder(context).setItems(photoDialogItems, DialogInterface.OnClickListener { di, which -> onPhotoSourceChosen(di, which) }).create()
            photoDialog?.setOnDismissListener(DialogInterface.OnDismissListener { photoDialog = null })
            photoDialog?.show()
        }
    }
    private fun onPhotoSourceChosen(di: DialogInterface, which: Int) {
        // Indices other than 0 and 1 are ignored.
        when (which) {
            0 -> {
                val intent = Intent(context, PhotoChooserActivity::class.java)
                // The chooser receives default CropParameters and the helper's current photoPath
                // as extras.
                intent.putExtra("CROP_PARAMETERS", CropParameters())
                intent.putExtra("IMAGE_FILE_PATH", avatarController.photoPath)
                activity.startActivityForResult(intent, PHOTO_PICK_REQUEST)
            }
            1 -> avatarController.removePhoto()
        }
    }


    companion object {
        private const val ITEM_ANIMATION_DURATION = 100L
        /**
         * This request code is matched again in onActivityResult to recognise the chooser's
         * result.
         */
        private const val PHOTO_PICK_REQUEST = 3342
    }
}
