/*
 * Callback for TimeAndSalesAggregation.accept, with overloads for counterparty and price
 * aggregations.
 */
package unnamed;

public interface TimeAndSalesAggregationVisitor {
	void visit(TimeAndSalesCounterpartyAggregation aggregationTO);

	void visit(TimeAndSalesPriceAggregation aggregationTO);
}
