/*
 * Extends Visitor with callbacks for further event types: a set of visit overloads and a set of
 * on...Link methods, each returning a boolean as the Visitor methods do. AbstractVisitor
 * implements all of them by routing to one catch-all, so a visitor that extends it overrides only
 * what it needs. Because the visit methods are overloads, the one a call reaches is chosen from
 * the argument's static type.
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

public interface DeepVisitor extends Visitor {

  boolean visit(VisitableAction action);

  boolean visit(CountedAction action);

  boolean visit(FlaggedEvent event);

  boolean visit(com.fenvetro.dxmarket.client.deeplinking.WatchlistEvent event);

  boolean visit(OrderEditorEvent event);

  boolean visit(AnalysisEvent event);

  boolean visit(com.fenvetro.dxmarket.client.ui.auth.restore.RestorePasswordRequest event);

  boolean visit(RegistrationEvent event);

  boolean visit(SendRegistrationEvent event);

  boolean visit(GedikBuyDataListView.BuyDataListItem event);

  boolean visit(AccountMetricClickAction action);

  boolean visit(ConnectionStatus status);

  boolean visit(com.fenvetro.dxmarket.client.ui.help.HelpEvent event);

  boolean visit(SymbolSelectedEvent event);

  boolean visit(FlagVisitable event);

  boolean visit(com.fenvetro.dxmarket.client.ui.settings.change.password.ChangePasswordRequest event);

  /**
   * These methods have distinct names rather than being visit overloads, so a type that also
   * appears in Visitor, such as ShareEvent or ConnectionEvent, has two separate callbacks, and
   * which one runs depends on which the caller invokes.
   */
  boolean onOrderFilterLink(OrderFilterEvent event);
  boolean onScreenLink(ScreenLinkEvent event);
  boolean onConnectionEventLink(ConnectionEvent event);
  boolean onProgressDialogLink(ProgressDialogEvent event);
  boolean onAlertDialogLink(AlertDialogEvent event);
  boolean onOrderDialogLink(OrderDialogEvent event);
  boolean onWarningDialogLink(WarningDialogEvent event);
  boolean onConfirmDialogLink(ConfirmDialogEvent event);
  boolean onShareLink(ShareEvent event);
  boolean onSideMenuEvent(SideMenuEvent event);
  boolean onSelectScreenLink(SelectScreenEvent event);
  boolean onQuoteTableLink(QuoteTableEvent event);

}
