/*
 * Keeps one subscription per key in a request context, with an add-comment action response as its
 * record.
 */
package unnamed;

public class OrderListItem extends BaseItem {

  public static OrderListItem getOrCreate(RequestContext ctx, String key) {
    OrderListItem model = (OrderListItem) ctx.getSubscription(key);
    if (model == null)
      ctx.register( model = new OrderListItem(key));
    return model;
  }

  private OrderListItem(String key) {
    super(key, new AddCommentActionResponse());
  }
}
