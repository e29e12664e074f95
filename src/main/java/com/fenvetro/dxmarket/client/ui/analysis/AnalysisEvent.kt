/*
 * Base for one-off events the analysis view model sends its screen.
 */
package com.fenvetro.dxmarket.client.ui.analysis

sealed class AnalysisEvent
