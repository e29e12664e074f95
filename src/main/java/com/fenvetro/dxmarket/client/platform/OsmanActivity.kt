/*
 * Activity base whose application accessor returns the superclass's application cast to
 * OsmanApplication; any other application class makes that cast throw ClassCastException.
 */
package com.fenvetro.dxmarket.client.platform

import com.fenvetro.dxmarket.client.DXMarketApplication
import com.fenvetro.dxmobile.osmanli.OsmanApplication

abstract class OsmanActivity() : DaggerActivity() {
    protected open val osmanApplication: OsmanApplication
        get() = super.getDxMarketApplication() as OsmanApplication

    override fun getDxMarketApplication(): DXMarketApplication {
        return osmanApplication
    }
}
