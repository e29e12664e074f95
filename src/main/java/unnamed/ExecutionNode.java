/*
 * Declares a linkable node that handles validation details, starts and builds order templates.
 */
package unnamed;

public interface ExecutionNode {
    OrderEntryTypeDetails getResult();

    void link(ExecutionNode node);

    void handle(OrderValidationDetails2 validationDetails2);

    boolean isReady();

    void start();

    OrderTemplate createMessage(boolean flag);
}
