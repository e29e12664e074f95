/*
 * Listener for the secondary price field of a BaseQuote. On any value or text change it only asks
 * the order's renderer to redraw that quote.
 */
package unnamed;

class BaseEventListener
  implements ValueListener
{
  public BaseEventListener (BaseQuote parent) {
    this.parent = parent;
  }
  
  @Override
  public void onValueChanged (long param) {
    parent.getOrder ().getRenderer ()
      .added (parent);
  }
  
  @Override
  public void onTextChanged (String param) {
    parent.getOrder ().getRenderer ()
      .added (parent);
  }
  
  private final BaseQuote parent;
}
