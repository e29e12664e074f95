package unnamed;

/**
 * Builds fixed rules handed to ComparisonChecker; the numbers are its token and operator codes.
 */
public class ChartBuilders {
  public static ParameterRuleTO buildFirstChart () {
    ExpressionBuilder rule = new ComparisonRuleBuilder ();
    rule.beginRule (3);
    rule.addToken (3);
    rule.addToken (5);
    rule.addOperator (131075);
    rule.addToken (8);
    rule.addOperator (131075);
    rule.endRule ();
    rule.beginRule (1);
    rule.addToken (0);
    rule.addVariable (4);
    rule.addToken (3);
    rule.addToken (8);
    rule.addOperator (131075);
    rule.endRule ();
    return rule.build ();
  }
  
  public static ParameterRuleTO buildSecondChart () {
    ExpressionBuilder rule = new ComparisonRuleBuilder ();
    rule.beginRule (3);
    rule.addToken (3);
    rule.addToken (7);
    rule.addToken (3);
    rule.addOperator (131076);
    rule.addToken (8);
    rule.addOperator (131076);
    // The constant 0.0 is the bound compared against.
    rule.addConstant (0.0);
    rule.addOperator (196613);
    rule.endRule ();
    return rule.build ();
  }
  
  public static ParameterRuleTO buildThirdChart () {
    ExpressionBuilder rule = new ComparisonRuleBuilder ();
    rule.beginRule (3);
    rule.addToken (9);
    rule.addToken (3);
    rule.addOperator (131076);
    rule.addConstant (0.0);
    rule.addOperator (131089);
    rule.addConstant (0.0);
    rule.addOperator (131091);
    rule.endRule ();
    return rule.build ();
  }
}
