package unnamed;

/**
 * Trailing field listener that only forwards changes to the order listeners.
 */
class OptionListener
  implements ValueListener
{
  public OptionListener (OptionQuote quote) {
    this.quote = quote;
  }
  
  @Override
  public void onValueChanged (long param) {
    quote.getOrder ().getListeners ()
      .fireTrailingValueChanged (quote);
  }
  
  @Override
  public void onTextChanged (String l) {
    quote.getOrder ().getListeners ()
      .fireTrailingTextChanged (quote);
  }
  
  private OptionQuote quote;
}
