/*
 * Immutable pair of display text and a flag; BaseQuote passes the flag to formatHeader to choose
 * the header label.
 */
package unnamed;

public class FormattedText
{
  private final String text;
  
  private final boolean flag;
  
  public FormattedText (String text, boolean flag) {
    this.text = text;
    this.flag = flag;
  }
  
  public String getText () {
    return text;
  }
  
  public boolean getFlag () {
    return flag;
  }
}
