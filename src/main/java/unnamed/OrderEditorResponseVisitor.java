/*
 * Callbacks for OrderEditorResponse.accept, which calls at most one per response.
 */
package unnamed;

public interface OrderEditorResponseVisitor {

    void visitError(ErrorDetails errorDetails);

    void visitIssueDetails(OrderIssueDetails issueDetails);

    void visitValidationDetails(OrderValidationDetails2 validationDetails);

}
