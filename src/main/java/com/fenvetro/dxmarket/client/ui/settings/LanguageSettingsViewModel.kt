/*
 * Limits language choices to English and Turkish, and applies a language or theme choice by
 * storing it and then restarting the app from a screen chosen by session state. For a language,
 * the code is stored first, then `vendorFactory` is updated and committed. For a theme, the change
 * is tracked before the new id is saved.
 */
package com.fenvetro.dxmarket.client.ui.settings

import android.app.Application
import com.fenvetro.dxmarket.client.analytics.DefaultTracker
import com.fenvetro.dxmarket.client.navigation.StartActivitiesCommand
import com.fenvetro.dxmarket.client.ui.auth.login.activity.OsmanLoginActivity
import com.fenvetro.dxmarket.client.ui.generic.activity.OsmanSideNavigationActivity
import com.fenvetro.dxmarket.client.ui.settings.theme.AppTheme
import com.fenvetro.dxmarket.client.util.LanguageOption
import com.fenvetro.dxmarket.client.DXMarketApplication

/**
 * The cast requires the Application to be a `DXMarketApplication`; any other type throws
 * `ClassCastException` here.
 */
class LanguageSettingsViewModel(app: Application) : SettingsViewModel(app as DXMarketApplication) {

    override val languages: List<LanguageOption>
        get() = listOf(LanguageOption.ENGLISH, LanguageOption.TURKISH)

    override fun onLanguageSelected(language: LanguageOption) {
        app.dataHolderFactory.languageStore.language = language.code
        // Runs after the language code is written, so `update(app)` is called with the new value
        // already stored.
        app.vendorFactory.update(app).commit()
        restartApp()
    }

    override fun onThemeSelected(theme: AppTheme) {
        // The previous theme must be read before the new id is saved below, or tracking would
        // report the new theme as both old and new.
        val prev = AppTheme.fromId(app.dataHolderFactory.appTheme().get())
        (app.analytics as DefaultTracker).trackThemeChange(prev, theme)

        app.dataHolderFactory.appTheme().set(theme.themeId)
        restartApp()
    }

    // Reopens the app from the main or login screen so the new setting takes effect
    private fun restartApp() {
        // An active or restorable session restarts into the side-navigation screen; otherwise the
        // login screen opens.
        val restartAppActivity = if (app.appComponentHolder.sessionActive || app.appComponentHolder.sessionRestorable) {
            OsmanSideNavigationActivity::class.java
        } else {
            OsmanLoginActivity::class.java
        }
        app.createNavigation().execute(arrayOf(StartActivitiesCommand(arrayOf(restartAppActivity))))
    }
}
