/*
 * Lets an expression part hand itself to a visitor during traversal.
 */
package unnamed;

public interface AlertExpressionElement {

    public void accept(AlertExpressionVisitor visitor);
    
}
