/*
 * Declares one boolean visit overload per event or item type, forming the visitor half of double
 * dispatch: an event's accept(Visitor) calls visitor.visit(this), and the compiler picks the
 * overload from the static type of this. The boolean comes back through accept, and Dispatcher and
 * Listener use a boolean to say whether an event was handled. Adding an event type means adding an
 * overload here, which every concrete implementing class must then supply, while DeepVisitor
 * layers further callbacks on top.
 */
package unnamed;

import com.fenvetro.dxmarket.client.ui.account.AccountItem;
import com.fenvetro.dxmarket.client.ui.account.table.PayloadItem;
import com.fenvetro.dxmarket.client.ui.account.table.SelectableRowItem;
import com.fenvetro.dxmarket.client.ui.auth.signup.SignUpRequest;
import com.fenvetro.dxmarket.client.ui.feed.tabs.markets.depth.DepthPeriodEvent;
import com.fenvetro.dxmarket.client.ui.generic.activity.ConnectionEvent;
import com.fenvetro.dxmarket.client.ui.generic.TypedUpdate;
import com.fenvetro.dxmarket.client.ui.generic.web.DownloadLinkEvent;
import com.fenvetro.dxmarket.client.ui.market.depth.DepthBookEvent;
import com.fenvetro.dxmarket.client.ui.misc.ItemClickEvent;
import com.fenvetro.dxmarket.client.ui.news.NewsStringItem;
import com.fenvetro.dxmarket.client.ui.order.OrderActionEvent;
import com.fenvetro.dxmarket.client.ui.order.OrderChangedEvent;
import com.fenvetro.dxmarket.client.ui.order.OrderCreatedEvent;
import com.fenvetro.dxmarket.client.ui.order.OrderActionWithFlagEvent;
import com.fenvetro.dxmarket.client.ui.order.editor.types.data.BuySellChangedEvent;
import com.fenvetro.dxmarket.client.ui.quote.study.StudyEvent;
import com.fenvetro.dxmarket.client.ui.settings.SettingsButtonClickEvent;
import com.fenvetro.dxmarket.client.ui.settings.SettingsItemClickEvent;
import com.fenvetro.dxmarket.client.ui.settings.theme.ThemeSelectedEvent;
import com.fenvetro.dxmarket.client.ui.settings.user.UserSettingsEvent;

/**
 * Overloads resolve by static type, so an event class that extends another listed type reaches its
 * own overload only if its accept passes itself typed as that class.
 */
public interface Visitor {

  boolean visit(IndexedValueNode node);

  boolean visit(AlertClickEvent event);

  boolean visit(CancelAlertEvent event);

  boolean visit(TextEvent event);

  boolean visit(AlertFilterEvent event);

  boolean visit(ResetEvent event);

  boolean visit(PriceListEvent event);

  boolean visit(NavigationEvent event);

  boolean visit(CloseEvent event);

  boolean visit(ColumnsEvent event);

  boolean visit(EventVisitable event);

  boolean visit(StringPairEvent event);

  /**
   * PlainEvent, FirstEvent and SecondEvent all carry just a sender, so these three overloads are
   * the only way a handler tells them apart.
   */
  boolean visit(PlainEvent event);

  boolean visit(IndexedEvent event);

  boolean visit(KeyedEvent event);

  /**
   * A handler for TypedConfigEvent can store a result with setValue, which the code that
   * dispatched the event can then read back through getValue.
   */
  boolean visit(TypedConfigEvent event);

  boolean visit(FirstEvent event);

  boolean visit(SecondEvent event);

  boolean visit(ChartEvent event);

  boolean visit(InstrumentEvent event);

  boolean visit(ChangeOrderAction event);

  boolean visit(OrderActionItem event);

  /**
   * Posted from the orders table menu; the handlers open the order editor.
   */
  boolean visit(OrderEvent2 event);

  boolean visit(DeleteOrderAction event);

  boolean visit(CreateWatchlistEvent event);

  boolean visit(WatchlistDeleteEvent event);

  boolean visit(CopyWatchlistEvent event);

  boolean visit(OpenWatchlistEvent event);

  boolean visit(RenameWatchlistEvent event);

  boolean visit(ShowSelectionEvent event);

  boolean visit(HideSelectionEvent event);

  boolean visit(WatchListConfigureScreen event);

  boolean visit(GenericEvent event);

  boolean visit(PayloadEvent event);

  boolean visit(QueryEvent event);

  boolean visit(RefreshEvent event);

  boolean visit(DialogClosedEvent event);

  boolean visit(DataRefreshEvent event);

  boolean visit(InstrumentSelection event);

  boolean visit(InstrumentWatchAction event);

  boolean visit(IntValueEvent event);

  boolean visit(MarkerEvent event);

  boolean visit(ModelEvent event);

  boolean visit(BackNavigationEvent event);

  boolean visit(OrderTypeChangedEvent event);

  boolean visit(ConfirmOrderEvent event);

  boolean visit(PopBackStackEvent event);

  boolean visit(StudyAddEvent event);

  boolean visit(StudyResetEvent event);

  boolean visit(StudyEditEvent event);

  boolean visit(StudySelectionEvent event);

  boolean visit(TabEvent event);

  boolean visit(ViewHolderItem event);

  boolean visit(AddStudiesEvent event);

  boolean visit(ChartSetupAction event);

  boolean visit(CloseStudyAddEvent event);

  boolean visit(ErrorEvent event);

  boolean visit(FullScreenChartEvent event);

  boolean visit(InstrumentSelectedEvent event);

  boolean visit(ItemDragEvent event);

  boolean visit(MarketQuoteEvent event);

  boolean visit(NavigateEvent event);

  boolean visit(OpenEditWatchlistAction event);

  boolean visit(OpenOrderEvent event);

  boolean visit(OrderInstrumentEvent event);

  boolean visit(PageSwitchEvent event);

  boolean visit(ProgressEvent event);

  boolean visit(QuoteSelectedEvent event);

  boolean visit(ScreenVisibilityEvent event);

  boolean visit(SearchQueryEvent event);

  boolean visit(SimpleEvent event);

  boolean visit(StudyClickEvent event);

  boolean visit(StudyItemHolder event);

  boolean visit(StudySearchEvent event);

  boolean visit(StudySearchSubmitEvent event);

  boolean visit(SubmitEvent event);

  boolean visit(SymbolRequestEvent event);

  boolean visit(TextChangedEvent event);

  boolean visit(TitleChangedEvent event);

  boolean visit(TitleEvent event);

  boolean visit(ValidationEvent event);

  boolean visit(SearchTextEvent event);

  boolean visit(PageTitleEvent event);

  boolean visit(VideoLinkEvent event);

  /**
   * DeepVisitor also has onShareLink for ShareEvent; the two are separate methods, and
   * AbstractVisitor routes only onShareLink to its catch-all.
   */
  boolean visit(ShareEvent event);

  boolean visit(AccountItem event);

  boolean visit(SelectableRowItem event);

  boolean visit(PayloadItem event);

  boolean visit(SignUpRequest event);

  /**
   * AbstractVisitor overrides this overload and routes it to its catch-all, as it does for
   * UserSettingsEvent.
   */
  boolean visit(DepthPeriodEvent event);

  /**
   * Distinct from DeepVisitor.onConnectionEventLink, which takes the same type; AbstractVisitor
   * overrides only that one.
   */
  boolean visit(ConnectionEvent event);

  boolean visit(TypedUpdate event);

  boolean visit(DownloadLinkEvent event);

  boolean visit(DepthBookEvent event);

  boolean visit(ItemClickEvent event);

  boolean visit(NewsStringItem event);

  boolean visit(OrderActionEvent event);

  boolean visit(OrderActionWithFlagEvent event);

  boolean visit(StudyEvent event);

  boolean visit(BuySellChangedEvent event);

  boolean visit(SettingsItemClickEvent event);

  boolean visit(SettingsButtonClickEvent event);

  boolean visit(ThemeSelectedEvent event);

  boolean visit(UserSettingsEvent event);

  boolean visit(OrderCreatedEvent event);

  boolean visit(OrderChangedEvent event);

  boolean visit(AccountUpdateEvent event);

}
