/*
 * Gives every DeepVisitor callback, and a few Visitor ones, a shared fallback. Each overload casts
 * its argument to Visitable and passes it to the protected visit(Visitable), which returns false.
 * A subclass can override that one method to receive all of these events, or override a single
 * overload to handle one type while the others still fall through. The inherited visitDefault hook
 * also routes into visit(Visitable), so both paths meet in one place. Whatever boolean the chosen
 * method gives back is what the event's accept returns to its caller.
 */
package unnamed;

import com.fenvetro.dxmarket.client.deeplinking.AnalysisEvent;
import com.fenvetro.dxmarket.client.deeplinking.OrderEditorEvent;
import com.fenvetro.dxmarket.client.ui.complete.registration.SendRegistrationEvent;
import com.fenvetro.dxmarket.client.ui.complete.registration.RegistrationEvent;
import com.fenvetro.dxmarket.client.ui.data.GedikBuyDataListView;
import com.fenvetro.dxmarket.client.ui.feed.tabs.account.AccountMetricClickAction;
import com.fenvetro.dxmarket.client.ui.generic.activity.ConnectionEvent;
import com.fenvetro.dxmarket.client.ui.generic.activity.ConnectionStatus;
import com.fenvetro.dxmarket.client.ui.markets.SymbolSelectedEvent;
import com.fenvetro.dxmarket.client.ui.order.editor.types.data.FlagVisitable;
import com.fenvetro.dxmarket.client.ui.settings.change.password.ChangePasswordRequest;

public class AbstractVisitor extends BaseVisitor implements DeepVisitor {
    /**
     * Events with no overload of their own land here too, through visitDefault.
     */
    protected boolean visit(Visitable event) {
        // The fallback answers false for every event, so a visitor built on this class reports
        // nothing as handled until a subclass overrides this method or a specific overload.
        return false;
    }

    /**
     * Because the default hook goes through visit(Visitable), a subclass that overrides only
     * visit(Visitable) also sees events arriving by the default path, without overriding
     * visitDefault itself.
     */
    @Override
    protected boolean visitDefault(Visitable event) {
        return visit(event);
    }

    @Override
    public boolean visit(FlaggedEvent event) {
        // The cast picks the protected visit(Visitable) overload at compile time; calling
        // visit(event) without it would bind back to this same method and recurse until the stack
        // overflows.
        return visit((Visitable) event);
    }

    @Override
    public boolean visit(FlagVisitable event) {
        return visit((Visitable) event);
    }

    @Override
    public boolean visit(GedikBuyDataListView.BuyDataListItem event) {
        return visit((Visitable) event);
    }

    @Override
    public boolean visit(CountedAction event) {
        return visit((Visitable) event);
    }

    @Override
    public boolean visit(VisitableAction event) {
        return visit((Visitable) event);
    }

    @Override
    public boolean visit(SendRegistrationEvent event) {
        return visit((Visitable) event);
    }

    @Override
    public boolean visit(RegistrationEvent event) {
        return visit((Visitable) event);
    }

    @Override
    public boolean visit(com.fenvetro.dxmarket.client.ui.feed.tabs.markets.depth.DepthPeriodEvent event) {
        // Visitor declares visit for this same DepthPeriodEvent type, so this one method satisfies
        // both interfaces; the same holds for UserSettingsEvent below.
        return visit((Visitable) event);
    }

    @Override
    public boolean visit(com.fenvetro.dxmarket.client.ui.help.HelpEvent event) {
        return visit((Visitable) event);
    }

    @Override
    public boolean visit(com.fenvetro.dxmarket.client.ui.auth.restore.RestorePasswordRequest event) {
        return visit((Visitable) event);
    }

    @Override
    public boolean visit(ConnectionStatus event) {
        return visit((Visitable) event);
    }

    @Override
    public boolean visit(com.fenvetro.dxmarket.client.ui.settings.user.UserSettingsEvent event) {
        return visit((Visitable) event);
    }

    @Override
    public boolean visit(SymbolSelectedEvent event) {
        return visit((Visitable) event);
    }

    /**
     * WatchlistEvent, OrderEditorEvent and AnalysisEvent each get their own overload,
     * so which one runs follows the static type in accept(), not any subclass relation.
     */
    @Override
    public boolean visit(com.fenvetro.dxmarket.client.deeplinking.WatchlistEvent event) {
        return visit((Visitable) event);
    }

    @Override
    public boolean visit(OrderEditorEvent event) {
        return visit((Visitable) event);
    }

    @Override
    public boolean visit(ChangePasswordRequest event) {
        return visit((Visitable) event);
    }

    @Override
    public boolean visit(AnalysisEvent event) {
        return visit((Visitable) event);
    }

    /**
     * The on...Link callbacks follow the same rule as the visit overloads: each casts to Visitable
     * and lands in the catch-all with a false default.
     */
    @Override
    public boolean onOrderFilterLink(OrderFilterEvent event) {
        return visit((Visitable) event);
    }

    @Override
    public boolean onScreenLink(ScreenLinkEvent event) {
        return visit((Visitable) event);
    }

    @Override
    public boolean onConnectionEventLink(ConnectionEvent event) {
        // Visitor also declares visit(ConnectionEvent), which is a separate method from this one,
        // so overriding one of the two leaves the other unchanged.
        return visit((Visitable) event);
    }

    @Override
    public boolean onProgressDialogLink(ProgressDialogEvent event) {
        return visit((Visitable) event);
    }

    @Override
    public boolean onAlertDialogLink(AlertDialogEvent event) {
        return visit((Visitable) event);
    }

    @Override
    public boolean onOrderDialogLink(OrderDialogEvent event) {
        return visit((Visitable) event);
    }

    @Override
    public boolean onWarningDialogLink(WarningDialogEvent event) {
        return visit((Visitable) event);
    }

    @Override
    public boolean onConfirmDialogLink(ConfirmDialogEvent event) {
        return visit((Visitable) event);
    }

    /**
     * ShareEvent likewise has both this callback and Visitor.visit(ShareEvent); only this one is
     * routed to the catch-all here.
     */
    @Override
    public boolean onShareLink(ShareEvent event) {
        return visit((Visitable) event);
    }

    @Override
    public boolean onSideMenuEvent(SideMenuEvent event) {
        return visit((Visitable) event);
    }

    @Override
    public boolean onSelectScreenLink(SelectScreenEvent event) {
        return visit((Visitable) event);
    }

    @Override
    public boolean onQuoteTableLink(QuoteTableEvent event) {
        return visit((Visitable) event);
    }

    @Override
    public boolean visit(AccountMetricClickAction event) {
        return visit((Visitable) event);
    }
}
