package unnamed;

/**
 * Labels for order fields; the boolean and String overloads take a flag or a value to include.
 */
public interface TextFormatter extends LabelSource
{
  public String buyLabel (boolean param);
  
  public String buyLabel (String param);
  
  public String buyLabel ();
  
  public String sellLabel (boolean param);
  
  public String sellLabel ();
  
  public String stopLabel (boolean param);
  
  public String stopLabel ();
  
  public String limitLabel (boolean param);
  
  public String limitLabel (String param);
  
  public String limitLabel ();
  
  public String marketLabel (boolean param);
  
  public String marketLabel (String param);
  
  public String marketLabel ();
  
  public String trailLabel (String param);
  
  public String trailLabel (boolean param);
  
  public String takeLabel (String param);

  /**
   * Label put before a value field's text; the flag says whether the value is an amount of money.
   */
  public String prefix (boolean currencyMode);

  public String format (boolean currencyMode, String value);

  /**
   * Text of a condition field as shown, and as typed.
   */
  public String decorate (String text);

  public String decorateRaw (String text);
}
