/*
 * Event carrying a long id from an account metrics row; handle dispatches it to the visitor's
 * overload for this type and returns that result.
 */
package com.fenvetro.dxmarket.client.ui.feed.tabs.account;

import unnamed.BaseEvent;
import unnamed.DeepVisitor;

public class AccountMetricClickAction extends BaseEvent {

    private long accountId;

    public AccountMetricClickAction(Object source, long accountId) {
        super(source);
        this.accountId = accountId;
    }

    public long getAccountId() {
        return accountId;
    }

    @Override protected boolean handle(DeepVisitor visitor) {
        return visitor.visit(this);
    }
}
