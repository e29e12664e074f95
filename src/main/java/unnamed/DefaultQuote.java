/*
 * Concrete quote whose entry type can be replaced after construction. It picks a limit or stop
 * template from that type and treats validation params directly as priced ones.
 */
package unnamed;

class DefaultQuote extends BaseQuote
{
  /**
   * Starts as DEFAULT; setTypeDetails replaces it, and createPayload reads it on each call.
   */
  private OrderEntryTypeDetails details =  OrderEntryTypeDetails.DEFAULT;
  
  public DefaultQuote(Order order) {
    super(order, OrderEntryTypeDetails.DEFAULT);
  }
  
  @Override
  protected PricedOrderValidationParams castUpdate(OrderValidationParams param) {
    return (PricedOrderValidationParams)param;
  }
  
  @Override
  protected PricedOrderTemplate createPayload() {
    // Every type other than LIMIT gets a stop template.
    return getResult().getType().equals(OrderEntryType.LIMIT) ? new LimitOrderTemplate() : new StopOrderTemplate();
  }
  
  @Override
  public OrderEntryTypeDetails getResult() {
    return details;
  }
  
  void setTypeDetails(OrderEntryTypeDetails details) {
    this.details = details;
  }
}
