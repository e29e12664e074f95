/*
 * Listener for OptionQuote's expiry field. Any value or text change only asks the renderer to
 * redraw the quote.
 */
package unnamed;

class OptionListener
  implements ValueListener
{
  public OptionListener (OptionQuote quote) {
    this.quote = quote;
  }
  
  @Override
  public void onValueChanged (long param) {
    quote.getOrder ().getRenderer ()
      .added (quote);
  }
  
  @Override
  public void onTextChanged (String l) {
    quote.getOrder ().getRenderer ()
      .added (quote);
  }
  
  private OptionQuote quote;
}
