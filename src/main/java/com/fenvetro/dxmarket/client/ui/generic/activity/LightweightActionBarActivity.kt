/*
 * Base activity that applies a locale override and the stored app theme before any view exists,
 * then inflates an optional content layout and sets an optional toolbar as the support action bar.
 * Subclasses tune it through the open should... and get...LayoutId hooks, which onCreate reads
 * once. On each onResumeFragments it compares the stored theme and locale with the ones the
 * activity was built with, and posts recreate() when either differs. currentTheme is the shared
 * state: resolveThemeResId writes it during onCreate and checkThemeChanged reads it on every
 * resume.
 */
package com.fenvetro.dxmarket.client.ui.generic.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.fenvetro.dxmarket.client.DXMarketApplication
import com.fenvetro.dxmarket.client.ui.misc.RootLayoutListener
import com.fenvetro.dxmarket.client.ui.settings.theme.AppTheme
import com.fenvetro.dxmarket.client.util.LocaleUtils
import com.fenvetro.dxmarket.client.util.extensions.getLocale
import unnamed.R

abstract class LightweightActionBarActivity : AppCompatActivity() {

    open protected fun shouldSkipThemeCheck(): Boolean {
        return false
    }

    open protected fun shouldShowTitle(): Boolean {
        return true
    }

    open protected fun shouldShowHomeAsUp(): Boolean {
        return true
    }

    /**
     * Zero means the subclass supplies no layout, and initContentView then leaves the content view
     * alone.
     */
    protected open fun getContentLayoutId(): Int {
        return 0
    }

    /**
     * Zero means no custom action bar view is inflated.
     */
    open protected fun getCustomViewLayoutId(): Int {
        return 0
    }

    /**
     * Main-looper handler used to defer recreate() until the current lifecycle callback has
     * returned.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Written by resolveThemeResId during onCreate and read by checkThemeChanged, so an override
     * of resolveThemeResId must still assign it unless shouldSkipThemeCheck returns true.
     */
    private lateinit var currentTheme: AppTheme
    private var toolbar: Toolbar? = null

    protected open fun getDxMarketApplication(): DXMarketApplication {
        return applicationContext as DXMarketApplication
    }

    protected fun getToolbar() : Toolbar? {
        return toolbar
    }

    /**
     * Called each time the laid-out root view is shown while the activity is resumed.
     */
    open fun onReady() {}

    /**
     * applyOverrideConfiguration is accepted only before the context's resources are first
     * requested, so the locale configuration is applied here, ahead of onCreate.
     */
    override fun attachBaseContext(newBase : Context) {
        super.attachBaseContext(newBase)
        val configuration = LocaleUtils.createConfiguration(newBase)
        applyOverrideConfiguration(configuration)
    }

    public override fun onCreate(savedInstanceState : Bundle?) {
        // The theme must be set before super.onCreate so AppCompat and every inflated view pick it
        // up; this call also records currentTheme.
        setTheme(resolveThemeResId())
        super.onCreate(savedInstanceState)
        initContentView()
        val content = findViewById<View>(android.R.id.content)
        val vto = content.viewTreeObserver
        // RootLayoutListener gets this activity and the content root, and is notified on every
        // global layout pass of that root.
        vto.addOnGlobalLayoutListener(RootLayoutListener(this, content))
        // Runs after the content view exists, because it looks up R.id.toolbar inside it.
        setupActionBar()
    }

    override fun onActivityResult(requestCode : Int, resultCode : Int, data : Intent?) {
        // A child result of 100500 is copied into this activity's own result and the activity
        // finishes, so the same code reaches whichever activity started this one.
        if (resultCode == 100500) {
            setResult(100500)
            finish()
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onResumeFragments() {
        super.onResumeFragments()
        // Theme is checked before language; either check may post recreate, and resetUiFlags runs
        // in every case.
        checkThemeChanged()
        checkLanguageChanged()
        DXMarketApplication.resetUiFlags()
    }

    private fun initContentView() {
        val contentLayoutId = getContentLayoutId()
        if (contentLayoutId != 0) {
            setContentView(contentLayoutId)
        }
    }

    protected open fun resolveThemeResId() : Int {
        currentTheme = AppTheme.fromId(getDxMarketApplication().dataHolderFactory.appTheme().get())
        val profileColorStyleMapper = getDxMarketApplication().rootModule.themeSettings
        return profileColorStyleMapper.getStyleRes(currentTheme)
    }

    private fun checkThemeChanged() {
        if (shouldSkipThemeCheck()) {
            return
        }
        if (currentTheme != AppTheme.fromId(getDxMarketApplication().dataHolderFactory.appTheme().get())) {
            handler.post { recreate() }
        }
    }

    private fun checkLanguageChanged() {
        if (LocaleUtils.getLocale(this) != this.getLocale()) {
            // The application's resources also get the new configuration, so strings resolved
            // through the application context follow the new locale.
            getDxMarketApplication().resources.updateConfiguration(LocaleUtils.createConfiguration(this), null)
            handler.post { recreate() }
        }
    }

    private fun createCustomView() : View? {
        val customViewLayoutId = getCustomViewLayoutId()
        return if (customViewLayoutId != 0) View.inflate(this, customViewLayoutId, null as ViewGroup?) else null as View?
    }

    protected fun setupActionBar() {
        // toolbar is null when the layout has no R.id.toolbar; getSupportActionBar may then return
        // null too, and the block below is skipped.
        toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        val actionBar: ActionBar? = getSupportActionBar()
        if (actionBar != null) {
            actionBar.setHomeButtonEnabled(true)
            // Both home display flags follow shouldShowTitle, while shouldShowHomeAsUp only
            // decides whether the bar is shown or hidden.
            actionBar.setDisplayShowHomeEnabled(shouldShowTitle())
            actionBar.setDisplayHomeAsUpEnabled(shouldShowTitle())
            if (shouldShowHomeAsUp()) {
                actionBar.show()
            } else {
                actionBar.hide()
            }
        }
        var customView: View? = createCustomView()
        if (customView != null) {
            // The custom view is attached even when the bar was hidden above.
            getSupportActionBar()?.setDisplayShowCustomEnabled(true)
            getSupportActionBar()?.setCustomView(customView)
        }
    }
}
