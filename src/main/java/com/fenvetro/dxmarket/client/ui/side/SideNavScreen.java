/*
 * Controls the side navigation panel. Its primary model is the AccountItem from the service
 * locator, and it builds five view holders. actionListener turns a FlaggedEvent into SHOW_MARKER
 * or HIDE_MARKER and a ConnectionStatus into CANCEL_TOKEN or SCHEDULE_TOKEN, then sends it with
 * notifyComponents. SideNavActionsViewHolder reads the markers in convertUpdate, and
 * CollapsiblePanelViewHolder reads the tokens in bindData.
 */
package com.fenvetro.dxmarket.client.ui.side;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.activity.ConnectionStatus;
import com.fenvetro.dxmarket.client.ui.settings.SideNavSettingsButtonViewHolder;

import unnamed.AbstractVisitor;
import unnamed.AccountItem;
import unnamed.LiveObject;
import unnamed.AppCompatDetailsController;
import unnamed.FlaggedEvent;
import unnamed.Visitable;
import unnamed.Visitor;

public class SideNavScreen extends AppCompatDetailsController {

    private final Visitor actionListener = new AbstractVisitor() {
        @Override
        public boolean visit(FlaggedEvent event) {
            // A true flag shows the trading panel of SideNavActionsViewHolder, and a false flag
            // hides it.
            notifyComponents(event.getFlag() ? SideNavActionsViewHolder.SHOW_MARKER : SideNavActionsViewHolder.HIDE_MARKER);
            return true;
        }

        @Override
        public boolean visit(ConnectionStatus status) {
            // When connected, any queued panel task is cancelled and the panel height goes to 0.
            // When disconnected, the task is queued to run after 20 seconds.
            if (status.isConnected()) {
                notifyComponents(CollapsiblePanelViewHolder.CANCEL_TOKEN);
            } else {
                notifyComponents(CollapsiblePanelViewHolder.SCHEDULE_TOKEN);
            }
            return true;
        }
    };

    @Override
    protected LiveObject getPrimaryModel() {
        return AccountItem.getOrCreate(getApplication().getServiceLocator());
    }

    public SideNavScreen(AppCompatActivity context) {
        super(context);
    }

    /**
     * Every holder gets the activity as context, the same parent view and this controller as
     * listener.
     */
    @Override
    protected GenericViewHolder[] createComponents(View parent) {
        return new GenericViewHolder[]{
                new SideNavActionsViewHolder(getActivity(), parent, this),
                new CollapsiblePanelViewHolder(getActivity(), parent, this),
                new SideNavSettingsButtonViewHolder(getActivity(), parent, this),
                new AccountSpinnerViewHolder(getActivity(), parent, this),
                new GedikLogoutViewHolder(getActivity(), parent, this)
        };
    }

    /**
     * The side navigation activity's events (flags, connection status, side menu). The components' own events go
     * through handle to the screen's event bus, where the activity listens.
     */
    public boolean handleEvent(Visitable event) {
        // Unlike handle, this never falls back to super.handle.
        return event.accept(actionListener);
    }

    /** The holders' events (buy, sell, screens): the visitor's own, any other goes on to the screen's event bus. */
    @Override
    public boolean handle(Visitable event) {
        // An event that actionListener accepts stops here and is not forwarded.
        return event.accept(actionListener) || super.handle(event);
    }
}
