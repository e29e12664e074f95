/*
 * Builds three fixed ParameterRuleTO rules with a ComparisonRuleBuilder by pushing parameters,
 * operations, functions and constants in sequence. BaseQuote uses the first for secondary-field
 * links, the second for the link back to quantity and the third for the limit field.
 */
package unnamed;

public class ChartBuilders {
  /**
   * Holds two expressions, each closed by reset, in one built rule.
   */
  public static ParameterRuleTO buildFirstChart () {
    ExpressionBuilder rule = new ComparisonRuleBuilder ();
    rule.pushParameter (3);
    rule.pushOperation (3);
    rule.pushOperation (5);
    rule.pushFunction (131075);
    rule.pushOperation (8);
    rule.pushFunction (131075);
    rule.reset ();
    rule.pushParameter (1);
    rule.pushOperation (0);
    rule.pushBinaryOperation (4);
    rule.pushOperation (3);
    rule.pushOperation (8);
    rule.pushFunction (131075);
    rule.reset ();
    return rule.build ();
  }
  
  /**
   * One expression ending with a constant and a function, closed by reset.
   */
  public static ParameterRuleTO buildSecondChart () {
    ExpressionBuilder rule = new ComparisonRuleBuilder ();
    rule.pushParameter (3);
    rule.pushOperation (3);
    rule.pushOperation (7);
    rule.pushOperation (3);
    rule.pushFunction (131076);
    rule.pushOperation (8);
    rule.pushFunction (131076);
    rule.pushConstant (0.0);
    rule.pushFunction (196613);
    rule.reset ();
    return rule.build ();
  }
  
  /**
   * One expression with two constant-and-function pairs, closed by reset.
   */
  public static ParameterRuleTO buildThirdChart () {
    ExpressionBuilder rule = new ComparisonRuleBuilder ();
    rule.pushParameter (3);
    rule.pushOperation (9);
    rule.pushOperation (3);
    rule.pushFunction (131076);
    rule.pushConstant (0.0);
    rule.pushFunction (131089);
    rule.pushConstant (0.0);
    rule.pushFunction (131091);
    rule.reset ();
    return rule.build ();
  }
}
