/*
 * Listener that reactivates its order entry through onActivate when the value changes, then
 * redraws it; text changes only redraw. The entry must also be an ExecutionNode for the cast to
 * succeed.
 */
package unnamed;

class CallbackAdapter
  implements ValueListener
{
  private final OrderEntry parent;
  
  public CallbackAdapter (OrderEntry parent) {
    this.parent = parent;
  }
  
  @Override
  public void onValueChanged (long value) {
    parent.onActivate ();
    parent.getOrder ().getRenderer ()
      .added ((ExecutionNode) parent);
  }
  
  @Override
  public void onTextChanged (String param) {
    parent.getOrder ().getRenderer ()
      .added ((ExecutionNode) parent);
  }
}
