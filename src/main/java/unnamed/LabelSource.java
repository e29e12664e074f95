/*
 * Supplies a display label for each comparison operator, plus a fallback label for anything else.
 */
package unnamed;

public interface LabelSource
{
  public String lessLabel ();
  
  public String greaterLabel ();
  
  public String lessOrEqualLabel ();
  
  public String greaterOrEqualLabel ();
  
  public String defaultLabel ();
}
