/*
 * Lists the entries a settings screen can show, each tied to the string resource used as its
 * title. SettingsViewHolder looks up the text through getTitleRes; rows follow the order of the
 * list it receives, not declaration order.
 */
package com.fenvetro.dxmarket.client.ui.settings;

import unnamed.AppResources;

public enum SettingsItem {
	USER_SETTINGS(AppResources.R_strings.userSettings),
	LANGUAGE(AppResources.R_strings.language),
	THEME(AppResources.R_strings.theme),
	PUSH_NOTIFICATIONS(AppResources.R_strings.pushNotifications),
	CHANGE_PASSWORD(AppResources.R_strings.changePassword),
	FAVOURITE_SCREEN(AppResources.R_strings.favouriteScreen),
	COMMENTS(AppResources.R_strings.comments),
	PLATFORM_NOTIFICATIONS(AppResources.R_strings.platformNotifications),
	BIOMETRIC_LOGIN(AppResources.R_strings.biometricLogin),
	PROGRAM_TOUR(AppResources.R_strings.programTour);

	private final int titleRes;

	SettingsItem(int titleRes) {
		this.titleRes = titleRes;
	}

	public int getTitleRes() {
		return titleRes;
	}
}
