package unnamed;

import com.fenvetro.dxmarket.client.ui.account.AccountEvent;
import com.fenvetro.dxmarket.client.ui.account.table.PayloadItem;
import com.fenvetro.dxmarket.client.ui.account.table.SelectableRowItem;
import com.fenvetro.dxmarket.client.ui.auth.signup.SignUpEvent;
import com.fenvetro.dxmarket.client.ui.feed.tabs.markets.depth.MarketDepthTabEvent;
import com.fenvetro.dxmarket.client.ui.generic.activity.ConnectionEvent;
import com.fenvetro.dxmarket.client.ui.generic.TypedUpdate;
import com.fenvetro.dxmarket.client.ui.generic.web.WebPageEvent;
import com.fenvetro.dxmarket.client.ui.market.depth.DepthBookEvent;
import com.fenvetro.dxmarket.client.ui.misc.ItemClickEvent;
import com.fenvetro.dxmarket.client.ui.news.NewsEvent;
import com.fenvetro.dxmarket.client.ui.order.OrderFormEvent;
import com.fenvetro.dxmarket.client.ui.order.OrderResultEvent;
import com.fenvetro.dxmarket.client.ui.quote.study.StudyEvent;
import com.fenvetro.dxmarket.client.ui.settings.SettingsChangedEvent;
import com.fenvetro.dxmarket.client.ui.settings.SettingsEvent;
import com.fenvetro.dxmarket.client.ui.settings.theme.ThemeEvent;
import com.fenvetro.dxmarket.client.ui.settings.user.UserSettingsEvent;

/**
 * One overload per event type. Adding an event here forces every implementing visitor to handle
 * it.
 */
public interface Visitor {

  /**
   * Overload choice is fixed by the static type inside each accept(), so subclasses of an event
   * type still land on the parent's overload unless they override accept.
   */
  boolean visit(IndexedValueNode node);

  boolean visit(OrderEvent event);

  boolean visit(TimeEvent event);

  boolean visit(TextEvent event);

  boolean visit(OperationTypeEvent event);

  boolean visit(ResetEvent event);

  boolean visit(PriceListEvent event);

  boolean visit(NavigationEvent event);

  boolean visit(CloseEvent event);

  boolean visit(ColumnsEvent event);

  boolean visit(EventVisitable event);

  boolean visit(StringPairEvent event);

  boolean visit(ActivatedEvent event);

  boolean visit(DeactivatedEvent event);

  boolean visit(PlainEvent event);

  boolean visit(IndexedEvent event);

  boolean visit(KeyedEvent event);

  boolean visit(TypedConfigEvent event);

  boolean visit(FirstEvent event);

  boolean visit(SecondEvent event);

  boolean visit(SelectionEvent event);

  boolean visit(ChartEvent event);

  boolean visit(AlertEvent event);

  boolean visit(InstrumentEvent event);

  boolean visit(PositionEvent event);

  boolean visit(PositionCloseEvent event);

  boolean visit(PositionEditEvent event);

  boolean visit(PositionDetailsEvent event);

  boolean visit(ChangeOrderAction event);

  boolean visit(OrderActionItem event);

  /**
   * OrderEvent2 is a separate type from OrderEvent and has its own overload.
   */
  boolean visit(OrderEvent2 event);

  boolean visit(DeleteOrderAction event);

  boolean visit(OrderEditEvent event);

  boolean visit(OrderDetailsEvent event);

  boolean visit(TradeEvent event);

  boolean visit(TradeConfirmEvent event);

  boolean visit(TradeCancelEvent event);

  boolean visit(TradeResultEvent event);

  boolean visit(TradeErrorEvent event);

  boolean visit(TradeInfoEvent event);

  /**
   * Watchlist events each have a distinct overload; they share no common handler here.
   */
  boolean visit(WatchlistEvent event);

  boolean visit(WatchlistAddEvent event);

  boolean visit(WatchlistRemoveEvent event);

  boolean visit(WatchlistRenameEvent event);

  boolean visit(WatchlistSortEvent event);

  boolean visit(WatchlistEditEvent event);

  boolean visit(WatchlistSelectEvent event);

  boolean visit(WatchlistCreateEvent event);

  boolean visit(WatchlistDeleteEvent event);

  boolean visit(GenericEvent event);

  boolean visit(PayloadEvent event);

  boolean visit(QueryEvent event);

  boolean visit(RefreshEvent event);

  boolean visit(LoginEvent event);

  boolean visit(DialogEvent event);

  boolean visit(DialogShowEvent event);

  boolean visit(DialogHideEvent event);

  boolean visit(DialogConfirmEvent event);

  boolean visit(DialogCancelEvent event);

  boolean visit(DialogResultEvent event);

  boolean visit(DialogErrorEvent event);

  boolean visit(DialogInfoEvent event);

  /**
   * From here on the types come from UI packages rather than this package.
   */
  boolean visit(AccountEvent event);

  boolean visit(SelectableRowItem event);

  boolean visit(PayloadItem event);

  boolean visit(SignUpEvent event);

  boolean visit(MarketDepthTabEvent event);

  boolean visit(ConnectionEvent event);

  boolean visit(TypedUpdate event);

  boolean visit(WebPageEvent event);

  boolean visit(DepthBookEvent event);

  boolean visit(ItemClickEvent event);

  boolean visit(NewsEvent event);

  boolean visit(OrderFormEvent event);

  boolean visit(OrderResultEvent event);

  boolean visit(StudyEvent event);

  boolean visit(SettingsEvent event);

  boolean visit(SettingsChangedEvent event);

  boolean visit(ThemeEvent event);

  /**
   * UserSettingsEvent also has a forwarder in AbstractVisitor, which routes it to
   * visit(Visitable).
   */
  boolean visit(UserSettingsEvent event);

}
