/*
 * Two getters hand out the params source and the template source, and ParamsSource yields the
 * OrderParams.
 */
package unnamed;

/**
 * Where an issue-order request takes its parts at send time: the params and the order template.
 */
public interface OrderRequestSource {
  ParamsSource getParamsSource();

  TemplateSource getTemplateSource();

  interface ParamsSource {
    OrderParams getParams();
  }
}
