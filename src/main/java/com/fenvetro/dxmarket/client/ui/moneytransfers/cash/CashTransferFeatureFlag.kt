/*
 * Fee-info view model variant whose isDismissible property always returns true.
 */
package com.fenvetro.dxmarket.client.ui.moneytransfers.cash

import android.app.Application
import unnamed.FeeInfoViewModel

class CashTransferFeatureFlag(app: Application): FeeInfoViewModel(app) {
    override val isDismissible: Boolean
        get() = true
}
