/*
 * Listener for the price field. A value change refreshes the derived secondary value and step
 * before redrawing the quote; a text change only redraws.
 */
package unnamed;

class BaseQuoteListener
  implements ValueListener
{
  public BaseQuoteListener (BaseQuote h) {
    this.h = h;
  }
  
  @Override
  public void onValueChanged (long value) {
    h.refreshMainValue ();
    h.getOrder ().getRenderer ()
      .added (h);
  }
  
  @Override
  public void onTextChanged (String text) {
    h.getOrder ().getRenderer ()
      .added (h);
  }
  
  private BaseQuote h;
}
