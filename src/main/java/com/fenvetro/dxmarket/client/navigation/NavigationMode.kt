/*
 * Chooses whether DateTimePickerHandler shows a date picker or a time picker.
 */
package com.fenvetro.dxmarket.client.navigation

enum class NavigationMode {
    DATE, TIME
}
