/*
 * Immutable event carrying the phone, new password and SMS code from the restore form. handle
 * passes it to the DeepVisitor's visit and returns that result.
 */
package com.fenvetro.dxmarket.client.ui.auth.restore;

import unnamed.BaseEvent;
import unnamed.DeepVisitor;

/**
 * Asks to restore the password of the account with this phone; the code is empty until the server
 * asks for SMS verification.
 */
public class RestorePasswordRequest extends BaseEvent {

    private final String phone;
    private final String password;
    private final String code;

    public RestorePasswordRequest(Object source, String phone, String password, String code) {
        super(source);
        this.phone = phone;
        this.password = password;
        this.code = code;
    }

    public String getPhone() {
        return phone;
    }

    public String getPassword() {
        return password;
    }

    public String getCode() {
        return code;
    }

    @Override
    protected boolean handle(DeepVisitor dv) {
        return dv.visit(this);
    }
}
