/*
 * Pairs a broker's summary and code with the query that found it.
 */
package com.fenvetro.dxmarket.client.ui.custody.search

import unnamed.BrokerTO

class BrokerWrapper(broker: BrokerTO,
                    val query: String) {

    val summary: String = broker.summary
    val code: String = broker.code
}
