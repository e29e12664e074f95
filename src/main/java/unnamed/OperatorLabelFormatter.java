/*
 * Turns text of the form "operator value" into "label value", taking the label for >, <, >= or <=
 * from the LabelSource. All three entry points split on single spaces and keep only the first two
 * pieces.
 */
package unnamed;

public class OperatorLabelFormatter
  implements ConditionFormatter
{
  @Override
  public String formatCondition (String text, LabelSource type) {
    // E.g. ">= 10.5" becomes greaterOrEqualLabel() + " 10.5". Text with no space throws
    // ArrayIndexOutOfBoundsException, and pieces after the second are dropped.
    String[] pieces = text.split (" ");
    String result = operatorLabel (type, pieces[0]);
    return result + " " + pieces[1];
  }
  
  @Override
  public FormattedText format (String text, LabelSource type, int offset, int remaining) {
    String[] pieces = text.split (" ");
    String result = operatorLabel (type, pieces[ 0 ]);
    // The returned flag is always false.
    return new FormattedText (result + " " + pieces[ 1 ],
        false);
  }
  
  @Override
  public String formatValue (String text, LabelSource type, int offset, int precision) {
    String[] parts = text.split (" ");
    String result = operatorLabel (type, parts[0]);
    return result + " " + parts[1];
  }
  
  // Maps a comparison operator to its label; anything else gets the default label.
  private String operatorLabel (
      LabelSource type, String l) {
    return ">".equals (l) 
        ? type.greaterLabel () 
        : 
       ("<".equals (l) 
        ? type.lessLabel () 
        : 
        (">=".equals (l) 
        ? type.greaterOrEqualLabel () 
        : 
       ("<=".equals (l) 
        ? type.lessOrEqualLabel () 
        : type
          .defaultLabel ())));
  }
}
