/*
 * The value published when a tab is selected: its tag and whether the user chose it.
 */
package com.fenvetro.dxmarket.client.ui.tabs

data class SelectedTab(val tag: String, val isFromUser: Boolean)
