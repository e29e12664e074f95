/*
 * A visitor that keeps the last aggregation of each kind it is visited with. Each visit replaces
 * the earlier value of the same kind, and both values are null until a visit of that kind.
 */
package com.fenvetro.dxmarket.client.ui.aggregation.price

import unnamed.TimeAndSalesAggregationVisitor
import unnamed.TimeAndSalesCounterpartyAggregation
import unnamed.TimeAndSalesPriceAggregation

open class PriceAggregationSelection : TimeAndSalesAggregationVisitor {
    /**
     * The private setter means only the visit methods can assign this, so outside code can only
     * read it.
     */
    var counterpartyAggregation: TimeAndSalesCounterpartyAggregation? = null
        private set
    private var priceAggregation: TimeAndSalesPriceAggregation? = null


    override fun visit(priceAggregation: TimeAndSalesPriceAggregation) {
        this.priceAggregation = priceAggregation
    }

    override fun visit(counterpartyAggregation: TimeAndSalesCounterpartyAggregation) {
        this.counterpartyAggregation = counterpartyAggregation
    }
}
