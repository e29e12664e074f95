/*
 * An event carrying an account id and a selected flag along with its source; accept passes this
 * item to the visitor's visit and returns the visitor's result.
 */
package com.fenvetro.dxmarket.client.ui.account;

import unnamed.Event;
import unnamed.Visitor;

public class AccountItem extends Event {

    private final int accountId;
    private final boolean selected;

    public AccountItem(Object source, int accountId, boolean selected) {
        super(source);
        this.accountId = accountId;
        this.selected = selected;
    }

    public int getAccountId() {
        return accountId;
    }

    public boolean isSelected() {
        return selected;
    }

    @Override
    public boolean accept(Visitor visitor) {
        return visitor.visit(this);
    }
}
