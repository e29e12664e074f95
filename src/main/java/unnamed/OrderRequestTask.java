/*
 * Builds issue-order requests for a query task. Subscriptions are IpoIssueOrderItem instances
 * looked up by id. Each request is a copy of the item's request with the type forced to ISSUE, and
 * with parameters and template read fresh from the order source.
 */
package unnamed;

import com.fenvetro.mobtr.api.ChangeRequest;

/**
 * Builds the issue-order request from the order source.
 */
public class OrderRequestTask extends AbstractQueryBuilder {
  private final OrderRequestSource modelSource;

  public OrderRequestTask(ServiceContext ctx, LiveObjectStateListener stateListener, OrderRequestSource src) {
    super(ctx, stateListener);
    modelSource = src;
  }

  @Override
  protected LiveObject createSubscription(String id, RequestContext ctx) {
    return IpoIssueOrderItem.getOrCreate(ctx, id);
  }

  @Override
  protected ChangeRequest createVersion(LiveObject vm) {
    // Produce request body from current configuration
    IssueOrderRequest request = (IssueOrderRequest) vm.copyVersion();
    request.setRequestType(IssueOrderRequestType.ISSUE);
    request.setParams(modelSource.getParamsSource().getParams());
    // The template source must be a TemplateSource, otherwise the cast throws ClassCastException.
    request.setTemplate(((TemplateSource) modelSource.getTemplateSource()).getTemplate());
    return request;
  }
}
