/*
 * Declares an empty sealed root type with no members of its own.
 */
package com.fenvetro.dxmarket.client.ui.moneytransfers.cash

sealed class CashTransferBase
