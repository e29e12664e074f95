/*
 * Cash transfer tabs, each carrying the integer id given to segment selection.
 */
package com.fenvetro.dxmarket.client.ui.moneytransfers.cash

enum  class CashTransferTab(val code: Int) {
    DEPOSIT(0),
    WITHDRAWAL(1),
    HISTORY(2),
    NEW_IBAN(3);
}
