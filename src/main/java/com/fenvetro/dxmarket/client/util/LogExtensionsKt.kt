/*
 * Debug log helpers whose tag is the prefix followed by the simple class name, for example "DX"
 * plus Foo gives DXFoo.
 */
package com.fenvetro.dxmarket.client.util

import android.util.Log

inline fun Any.logDebug(message: String, logTagPrefix: String) {
    return javaClass.logDebugForClass(message = message, logTagPrefix = logTagPrefix)
}

fun <T> Class<T>.logDebugForClass(message: String, logTagPrefix: String) {
    val name = logTagPrefix + this.simpleName
    Log.d(name, message)
}
