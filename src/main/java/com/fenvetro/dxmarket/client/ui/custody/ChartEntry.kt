/*
 * Pairs a chart label with its percent value; only the percent can change.
 */
package com.fenvetro.dxmarket.client.ui.custody

data class ChartEntry(var percent: Double, val label: String)
