/*
 * Applies appearance choices: each pick is written to its store in dataHolderFactory, and the
 * affected UI is then refreshed through the root module or the navigation. Picking the theme that
 * is already stored does nothing and is not tracked.
 */
package com.fenvetro.dxmarket.client.ui.settings

import com.fenvetro.dxmarket.client.DXMarketApplication
import com.fenvetro.dxmarket.client.analytics.DefaultTracker
import com.fenvetro.dxmarket.client.ui.settings.theme.AppTheme
import com.fenvetro.dxmarket.client.util.LanguageOption

/**
 * Presenter for appearance settings screen.
 */
open class AppearanceSettingsPresenter(app: DXMarketApplication) : SettingsViewModel(app) {

    override fun onLanguageSelected(language: LanguageOption) {
        app.dataHolderFactory.languageStore.setLanguageCode(language.getCode())
        app.rootModule.bind(app).refresh()
        app.createNavigation().refresh()
    }

    override fun onThemeSelected(theme: AppTheme) {
        if (app.dataHolderFactory.themeStore.themeId != theme.themeId) {
            // Read before the store is overwritten below, so analytics gets the old and new theme
            // as a pair.
            val previousTheme = AppTheme.fromId(app.dataHolderFactory.themeStore.themeId)
            (app.analytics as DefaultTracker).trackThemeChange(previousTheme, theme)
            app.dataHolderFactory.themeStore.themeId = theme.themeId
            app.createNavigation().refresh()
        }
    }

}
