/*
 * The two directions of a collateral transfer that the slider offers.
 */
package com.fenvetro.dxmarket.client.ui.moneytransfers.collateral

enum class CollateralDirection {
    WITHDRAW,
    DEPOSIT
}
