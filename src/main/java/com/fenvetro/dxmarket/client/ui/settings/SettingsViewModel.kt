/*
 * Base view model for settings screens. It holds the application, offers every `LanguageOption` by
 * default, and has empty selection handlers, so choosing does nothing unless a subclass such as
 * `LanguageSettingsViewModel` overrides them.
 */
package com.fenvetro.dxmarket.client.ui.settings

import androidx.lifecycle.AndroidViewModel
import com.fenvetro.dxmarket.client.DXMarketApplication
import com.fenvetro.dxmarket.client.ui.settings.theme.AppTheme
import com.fenvetro.dxmarket.client.util.LanguageOption

open class SettingsViewModel(
    val app: DXMarketApplication
) : AndroidViewModel(app) {

    open val languages: List<LanguageOption>
        get() = LanguageOption.values().toList()

    open fun onThemeSelected(theme: AppTheme) {}

    open fun onLanguageSelected(language: LanguageOption) {}
}
