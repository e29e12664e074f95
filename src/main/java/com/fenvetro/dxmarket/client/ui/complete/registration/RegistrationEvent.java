/*
 * An event holding only a target object, which double-dispatches by handing itself to the
 * DeepVisitor's matching visit overload and returning that result.
 */
package com.fenvetro.dxmarket.client.ui.complete.registration;

import unnamed.BaseEvent;
import unnamed.DeepVisitor;

public class RegistrationEvent extends BaseEvent {

    public RegistrationEvent(Object target) {
        super(target);
    }

    @Override
    protected boolean handle(DeepVisitor dv) {
        return dv.visit(this);
    }
}
