/*
 * Runs RootBeer's isRooted check on the IO dispatcher, either as a suspending call or from a
 * launched coroutine that reports the result to a callback.
 */
package com.fenvetro.dxmarket.client.util

import android.content.Context
import com.scottyab.rootbeer.RootBeer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object RootUtil {

    suspend fun isRooted(context: Context): Boolean = withContext(Dispatchers.IO) {
        val rooting = RootBeer(context)
        rooting.isRooted
    }

    fun isRootedAsync(
        context: Context,
        callback: (Boolean) -> Unit,
    ) {
        GlobalScope.launch {
            val isRooted = isRooted(context)
            // The check has already finished on IO inside isRooted, and the callback runs on the
            // main dispatcher so it can touch UI.
            withContext(Dispatchers.Main) {
                callback(isRooted)
            }
        }
    }
}
