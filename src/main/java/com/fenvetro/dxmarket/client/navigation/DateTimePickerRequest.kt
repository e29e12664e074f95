/*
 * The bounds and start value are epoch milliseconds, and @JvmOverloads lets Java callers omit
 * isHighlighted.
 */
package com.fenvetro.dxmarket.client.navigation

class DateTimePickerRequest @JvmOverloads constructor(
    val type: NavigationMode, val maxDate: Long, val minDate: Long, val selectedDate: Long, val isHighlighted: Boolean = false,
    val callback: (Long) -> Unit
) : NavigationAction()
