/*
 * Keeps the validation details from the most recent validation response it visits. Error and issue
 * callbacks are dropped, so getResult returns null until a validation response has been visited.
 */
package com.fenvetro.dxmarket.client.ui.order.editor;

import unnamed.ErrorDetails;
import unnamed.OrderEditorResponseVisitor;
import unnamed.OrderIssueDetails;
import unnamed.OrderValidationDetails2;

public class LastResultHolder implements OrderEditorResponseVisitor {
    private OrderValidationDetails2 result;

    @Override
    public void visitError(ErrorDetails details) {
        // ignore
    }

    @Override
    public void visitIssueDetails(OrderIssueDetails confirmation) {
        // ignore
    }

    @Override
    public void visitValidationDetails(OrderValidationDetails2 result) {
        this.result = result;
    }

    public OrderValidationDetails2 getResult() {
        return result;
    }
}
