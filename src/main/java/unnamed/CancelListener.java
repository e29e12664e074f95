/*
 * Forwards both numeric and text changes to the same call, so any edit re-adds the parent quote to
 * its order's renderer.
 */
package unnamed;

/**
 * Listener of the limit field derived from the main price: its changes are changes of the whole
 * entry.
 */
class CancelListener
  implements ValueListener
{
  private final BaseQuote parent;

  public CancelListener (BaseQuote parent) {
    this.parent = parent;
  }

  @Override
  public void onValueChanged (long value) {
    parent.getOrder ().getRenderer ()
      .added (parent);
  }

  @Override
  public void onTextChanged (String text) {
    parent.getOrder ().getRenderer ()
      .added (parent);
  }
}
