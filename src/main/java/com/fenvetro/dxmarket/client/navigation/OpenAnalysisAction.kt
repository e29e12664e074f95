package com.fenvetro.dxmarket.client.navigation

/**
 * Opens the analysis screen for the instrument with this symbol.
 */
class OpenAnalysisAction(val symbol: String) : NavigationAction()
