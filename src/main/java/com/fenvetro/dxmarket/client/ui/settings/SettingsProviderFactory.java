/*
 * Dagger factory that builds a LanguageSettingsViewModel for the application. get takes the
 * Application from the provider on each call and creates a new view model every time, with no
 * caching. The static provide does the same construction without a factory instance.
 */
package com.fenvetro.dxmarket.client.ui.settings;

import android.app.Application;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class SettingsProviderFactory implements Factory<LanguageSettingsViewModel> {

	private final Provider<Application> applicationProvider;

	public SettingsProviderFactory(Provider<Application> applicationProvider) {
		this.applicationProvider = applicationProvider;
	}

	@Override
	public LanguageSettingsViewModel get() {
		return provide(applicationProvider.get());
	}

	public static SettingsProviderFactory create(Provider<Application> applicationProvider) {
		return new SettingsProviderFactory(applicationProvider);
	}

	public static LanguageSettingsViewModel provide(Application application) {
		return new LanguageSettingsViewModel(application);
	}
}
