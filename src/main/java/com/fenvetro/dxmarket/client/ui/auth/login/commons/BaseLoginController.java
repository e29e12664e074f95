/*
 * Catches keyed events before the base presenter sees them. A "SERVER_CHANGED" key is sent to
 * every component view holder as the same string update and counts as handled. Any other event
 * falls through to AuthPresenter.handle. Registration with the server address holder follows
 * onShow and onHide.
 */
package com.fenvetro.dxmarket.client.ui.auth.login.commons;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import com.fenvetro.dxmarket.client.ui.auth.AuthPresenter;
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;

import unnamed.BaseVisitor;
import unnamed.KeyedEvent;
import unnamed.Visitable;
import unnamed.Visitor;

/**
 *
 * A base presenter for login screens.<br>
 * Forwards server changes to its {@link GenericViewHolder} instances.
 *
 */
public abstract class BaseLoginController extends AuthPresenter {

    private Visitor serverChangeListener = new BaseVisitor() {
        @Override
        public boolean visit(KeyedEvent event) {
            if ("SERVER_CHANGED".equals(event.getKey())) {
                for (GenericViewHolder holder : getComponents()) {
                    holder.onUpdate("SERVER_CHANGED");
                }
                return true;
            }

            return false;
        }
    };

    public BaseLoginController(Context context, LifecycleOwner lifecycleOwner) {
        super(context, lifecycleOwner);
    }

    @Override
    public boolean handle(Visitable event) {
        // Short-circuits: when the visitor reports the event as handled, super.handle is not
        // called, so the base presenter never receives server-change events.
        return event.accept(serverChangeListener) || super.handle(event);
    }

    @Override
    protected void onShow() {
        super.onShow();
        getApplication().getServerAddressHolder().register(this);
    }

    @Override
    protected void onHide() {
        super.onHide();
        getApplication().getServerAddressHolder().unregister(this);
    }

}
