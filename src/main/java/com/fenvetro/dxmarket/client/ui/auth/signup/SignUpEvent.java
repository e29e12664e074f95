package com.fenvetro.dxmarket.client.ui.auth.signup;

import unnamed.Event;
import unnamed.SignUpTO;
import unnamed.Visitor;

/**
 * A filled-in sign-up form, ready to send.
 */
public class SignUpEvent extends Event {

    private final SignUpTO signUp;

    public SignUpEvent(Object source, SignUpTO signUp) {
        super(source);
        this.signUp = signUp;
    }

    public SignUpTO getSignUp() {
        return signUp;
    }

    @Override
    public boolean accept(Visitor visitor) {
        return visitor.visit(this);
    }
}
