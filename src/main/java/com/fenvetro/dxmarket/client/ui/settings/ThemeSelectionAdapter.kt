/*
 * Lists every AppTheme as a choice, marks the one whose id is stored in themeStore as selected,
 * and forwards each tap to the view model's onThemeSelected, which updates the store.
 */
package com.fenvetro.dxmarket.client.ui.settings

import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.fenvetro.dxmarket.client.ui.settings.theme.AppTheme

/**
 * Adapter for theme selection.
 */
@Suppress("DEPRECATION")
open class ThemeSelectionAdapter<T : SettingsViewModel>(rootView: View, lifecycleOwner: LifecycleOwner) :
        ChoiceSettingsFragment<AppTheme, T>(rootView, lifecycleOwner) {

    /**
     * Every tap on a theme goes straight to the view model's onThemeSelected.
     */
    override val selectionCallback: (AppTheme) -> Unit
        get() = this::listener

    private fun listener(item: AppTheme) {
        model.onThemeSelected(item)
    }

    class ThemeItem(theme: AppTheme) : ChoiceSettingsFragment.ChoiceItem<AppTheme>(theme, theme.nameResId)

    /**
     * Built anew on each read, in the enum's declaration order, with each item labelled by its
     * theme's nameResId.
     */
    override val items: List<ChoiceSettingsFragment.ChoiceItem<AppTheme>>
        get() = AppTheme.values().toList().map {
            ThemeItem(it)
        }

    override val currentSelection: AppTheme
        get() = AppTheme.fromId((this.application.dataHolderFactory.themeStore).themeId)
}
