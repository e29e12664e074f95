package com.fenvetro.dxmarket.client.navigation

/**
 * Carries no data; LanguageRouteHandler answers it by opening the settings activity on the
 * language screen.
 */
class LanguageSettingsRequest : NavigationAction()
