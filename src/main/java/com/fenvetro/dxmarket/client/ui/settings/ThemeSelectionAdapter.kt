package com.fenvetro.dxmarket.client.ui.settings

import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.fenvetro.dxmarket.client.ui.settings.theme.ApplicationTheme

/**
 * Adapter for theme selection.
 */
@Suppress("DEPRECATION")
open class ThemeSelectionAdapter<T : SettingsViewModel>(rootView: View, lifecycleOwner: LifecycleOwner) :
        ChoiceSettingsFragment<ApplicationTheme>(rootView, lifecycleOwner) {

    /**
     * Every tap on a theme goes straight to the view model's applyTheme.
     */
    override fun getSelectionCallback(): (ApplicationTheme) -> Unit {
        return this::listener
    }

    private fun listener(item: ApplicationTheme) {
        (viewModel as SettingsViewModel).applyTheme(item)
    }

    class ThemeItem(theme: ApplicationTheme) : ChoiceSettingsFragment.ChoiceItem<ApplicationTheme>(theme, theme.nameResId)

    /**
     * Themes are listed in enum declaration order, one item per value, and rebuilt on each read.
     */
    override val items: List<ChoiceSettingsFragment.ChoiceItem<ApplicationTheme>>
        get() = ApplicationTheme.values().toList().map {
            ThemeItem(it)
        }

    /**
     * Always derived from the stored theme id, so it shows the last applied theme.
     */
    override val currentSelection: ApplicationTheme
        get() = ApplicationTheme.lookup.fromId((this.dxApplication.dataHolderFactory.themeStore).themeId)
}
