/*
 * Base model for the language settings: subclasses supply the offered languages, and a pick is
 * saved and applied at once.
 */
package com.fenvetro.dxmarket.client.ui.settings

import androidx.lifecycle.AndroidViewModel
import com.fenvetro.dxmarket.client.DXMarketApplication
import com.fenvetro.dxmarket.client.util.ApplicationLanguage

/**
 * Model of the language list: offers [languages] and stores the one the user picks.
 */
abstract class LanguageSettingsModel(val app: DXMarketApplication) : AndroidViewModel(app) {

    abstract val languages: List<ApplicationLanguage>

    /**
     * The id goes to the language preference; recreating the activity applies it.
     */
    open fun selectLanguage(language: ApplicationLanguage) {
        // The id is stored before the activity is recreated, so it is already in place when
        // recreation applies it.
        app.dataHolderFactory.appLanguage().set(language.id)
        app.navigator.recreateActivity()
    }
}
