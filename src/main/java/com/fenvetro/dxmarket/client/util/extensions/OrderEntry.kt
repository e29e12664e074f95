package com.fenvetro.dxmarket.client.util.extensions

import unnamed.OrderEntryTypeDetails

/** True for an entry type whose ".order_entry_type" parameter names the stocks order entry. */
fun OrderEntryTypeDetails.isOrderEntryStocks(): Boolean =
    "order_entry_type_stocks" == parameters.get(".order_entry_type")
