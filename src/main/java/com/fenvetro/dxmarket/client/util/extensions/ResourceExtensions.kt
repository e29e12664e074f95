@file:JvmName("ResourceExtensions")

package com.fenvetro.dxmarket.client.util.extensions

import android.content.Context
import androidx.annotation.StringRes

/**
 * The string resource formatted with the given arguments.
 */
fun Context.getFormattedString(@StringRes id: Int, vararg args: Any?): String = getString(id, *args)
