/*
 * Account roles, each carrying an integer code that fromValue maps back to a role.
 */
package com.fenvetro.dxmarket.client.ui.auth;

public enum AccountRole {

    UNDEFINED(0), MEMBER(1), VIEWER(2);

    private int value;

    AccountRole(int value) {
        this.value = value;
    }

    /**
     * Unknown codes, including 0 and negatives, fall back to UNDEFINED, so the result is never
     * null.
     */
    public static AccountRole fromValue(int value) {
        switch (value) {
            case 1:
                return MEMBER;
            case 2:
                return VIEWER;
            default:
                return UNDEFINED;
        }
    }

    public int getValue() {
        return value;
    }

    public int getCode() {
        return getValue();
    }
}
