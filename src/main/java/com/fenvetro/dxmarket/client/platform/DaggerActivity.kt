/*
 * Base activity that wires injection, view holders and navigation together. onCreate injects, sets
 * a black status bar and lets the superclass set up content. It then creates view holders on the
 * content view, binds each to its view model and ties their events to the lifecycle. From onReady
 * until onPause, this activity's navigator is registered with the application's navigator. Back
 * presses go first to the application and then to that navigator.
 */
package com.fenvetro.dxmarket.client.platform

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.fenvetro.dxmarket.client.navigation.CommandsConsumer
import com.fenvetro.dxmarket.client.navigation.FragmentNavigator
import com.fenvetro.dxmarket.client.ui.generic.activity.LightweightActionBarActivity
import com.fenvetro.dxmarket.client.util.extensions.applyBlackStatusBar
import com.fenvetro.dxmarket.client.util.extensions.toViewModelMapper
import com.fenvetro.dxmobile.osmanli.OsmanApplication
import unnamed.AppResources
import unnamed.BaseViewHolder
import unnamed.PlatformContext
import unnamed.ViewHolderEvents

abstract class DaggerActivity : LightweightActionBarActivity() {
    lateinit var viewModelFactory: PlatformContext

    /**
     * Needs viewModelFactory, so injectDependencies must have assigned it before the first access.
     */
    private val activityViewModelProviderLazy = lazy {
        ViewModelProvider(this, viewModelFactory)
    }
    val viewModelProvider: ViewModelProvider
        get() = activityViewModelProviderLazy.value
    /**
     * Created once, on first use; subclasses change the target by overriding createNavigator.
     */
    private val navigatorLazy = lazy {
        createNavigator()
    }
    val navigator: CommandsConsumer
        get() = navigatorLazy.value

    protected open fun createNavigator(): CommandsConsumer {
        return FragmentNavigator(this, AppResources.id.container)
    }

    /**
     * The application as the client build's class, which holds the router.
     */
    protected val clientApp: OsmanApplication
        get() = getDxMarketApplication() as OsmanApplication

    /**
     * Whether the screen shows its action bar; false hides it.
     */
    open fun hasToolbar(): Boolean = true

    /**
     * The up arrow shows exactly when hasToolbar returns true.
     */
    override fun shouldShowHomeAsUp(): Boolean = hasToolbar()

    abstract fun injectDependencies()
    abstract fun getLayoutId(): Int
    override fun getContentLayoutId(): Int = getLayoutId()
    open fun createViewHolders(rootView: View): List<BaseViewHolder<*>> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Dependencies must be injected before super.onCreate and before view holders look up
        // their views.
        injectDependencies()

        applyBlackStatusBar(window)

        super.onCreate(savedInstanceState)

        // The android.R.id.content frame holds the activity's layout, so holders look up their
        // views inside it.
        val activityView = findViewById<View>(android.R.id.content)

        viewHolders = createViewHolders(activityView)

        val viewModelMapper = viewModelProvider.toViewModelMapper()
        // Each holder receives its model before its onViewCreated runs.
        viewHolders.forEach {
            it.bindModel(viewModelMapper(it))
            it.onViewCreated()
        }

        ViewHolderEvents.bindViewHolderEvents(lifecycle, ViewHolderEvents.ViewHolderEventsDispatcher(viewHolders))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onBackPressed() {
        // A consumed press stops here. super.onBackPressed is never called, so closing the
        // activity is left to the navigator.
        if (getDxMarketApplication().consumeBackPress()) return

        getDxMarketApplication().navigator.back()
    }

    /**
     * Assigned in onCreate; reading it earlier throws.
     */
    protected lateinit var viewHolders: List<BaseViewHolder<*>>

    // Attach @App to activity lifecycle
    override fun onReady() {
        super.onReady()
        getDxMarketApplication().navigator.setNavigator(navigator)
        showDialogIfNeeded()
    }

    /**
     * Runs each time the activity is ready, so a subclass can show a pending dialog.
     */
    protected open fun showDialogIfNeeded() {}

    override fun onPause() {
        // Released before super.onPause, so the application's navigator targets this activity only
        // between onReady and onPause.
        getDxMarketApplication().navigator.releaseNavigator()
        super.onPause()
    }
}
