/*
 * Lets a visitor handle only the event types it cares about. Each event's accept picks the visit
 * overload for its own type, as PopBackStackEvent.accept does with visit(this), and a subclass
 * overrides just those overloads. Returning true marks the event consumed, which stops
 * EventBus.dispatch at that listener; returning false passes it on. Overriding visitDefault
 * instead changes the answer for every overload left alone, which is how DelegatingEventVisitor
 * forwards them.
 */
package unnamed;

import com.fenvetro.dxmarket.client.ui.account.AccountItem;
import com.fenvetro.dxmarket.client.ui.account.table.PayloadItem;
import com.fenvetro.dxmarket.client.ui.account.table.SelectableRowItem;
import com.fenvetro.dxmarket.client.ui.auth.signup.SignUpRequest;
import com.fenvetro.dxmarket.client.ui.feed.tabs.markets.depth.DepthPeriodEvent;
import com.fenvetro.dxmarket.client.ui.generic.TypedUpdate;
import com.fenvetro.dxmarket.client.ui.generic.activity.ConnectionEvent;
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
 * Visitor with a default for every event type: each visit goes to {@link #visitDefault(Visitable)}, which returns false.
 */
public abstract class BaseVisitor implements Visitor {

    /**
     * To consume FirstEvent in a subclass, override this overload and return true. A handler that
     * acts but returns false still lets the bus offer the event to later listeners.
     */
    @Override
    public boolean visit(FirstEvent firstEvent) {
        return visitDefault(firstEvent);
    }

    /**
     * Only the declared parameter type selects this overload; here and in several other overloads
     * the parameter name does not match its type and has no effect on dispatch.
     */
    @Override
    public boolean visit(OrderActionWithFlagEvent orderActionEvent) {
        return visitDefault(orderActionEvent);
    }

    @Override
    public boolean visit(OrderActionEvent orderActionFinishedEvent) {
        return visitDefault(orderActionFinishedEvent);
    }

    @Override
    public boolean visit(PriceListEvent priceSelector) {
        return visitDefault(priceSelector);
    }

    @Override
    public boolean visit(StringPairEvent attributeChange) {
        return visitDefault(attributeChange);
    }

    /**
     * OrderActionItem is passed to visitDefault(Visitable), so it must be a Visitable. Item types
     * such as this one, AccountItem and NewsStringItem are visited along the same path as events.
     */
    @Override
    public boolean visit(OrderActionItem orderType) {
        return visitDefault(orderType);
    }

    /**
     * BackNavigationEvent and NavigationEvent are separate overloads; overriding one does not cover
     * the other.
     */
    @Override
    public boolean visit(BackNavigationEvent backNavigationEvent) {
        return visitDefault(backNavigationEvent);
    }

    @Override
    public boolean visit(SecondEvent secondEvent) {
        // SecondEvent is the event BaseControllerFragment.dataChanged dispatches after each record
        // change, once its view holders already hold the new record.
        return visitDefault(secondEvent);
    }

    @Override
    public boolean visit(DeleteOrderAction deleteOrderAction) {
        return visitDefault(deleteOrderAction);
    }

    @Override
    public boolean visit(OrderEvent2 orderEvent) {
        return visitDefault(orderEvent);
    }

    @Override
    public boolean visit(TypedConfigEvent configEvent) {
        // BasePresenterFragment.handle routes TypedConfigEvent to its superclass handler and sends
        // every other event to its lifecycle observers.
        return visitDefault(configEvent);
    }

    @Override
    public boolean visit(KeyedEvent globalConfigEvent) {
        return visitDefault(globalConfigEvent);
    }

    @Override
    public boolean visit(InstrumentWatchAction instrumentWatchAction) {
        return visitDefault(instrumentWatchAction);
    }

    @Override
    public boolean visit(StudyAddEvent studyAddEvent) {
        return visitDefault(studyAddEvent);
    }

    @Override
    public boolean visit(StudyItemHolder studyItemHolder) {
        return visitDefault(studyItemHolder);
    }

    @Override
    public boolean visit(ModelEvent modelEvent) {
        return visitDefault(modelEvent);
    }

    @Override
    public boolean visit(ChangeOrderAction changeOrderAction) {
        return visitDefault(changeOrderAction);
    }

    @Override
    public boolean visit(NavigationEvent navigationEvent) {
        return visitDefault(navigationEvent);
    }

    @Override
    public boolean visit(ResetEvent resetEvent) {
        return visitDefault(resetEvent);
    }

    @Override
    public boolean visit(StudySelectionEvent studySelectionEvent) {
        return visitDefault(studySelectionEvent);
    }

    @Override
    public boolean visit(StudyResetEvent studyResetEvent) {
        return visitDefault(studyResetEvent);
    }

    @Override
    public boolean visit(CloseStudyAddEvent closeStudyAddEvent) {
        return visitDefault(closeStudyAddEvent);
    }

    /**
     * DataRefreshEvent and RefreshEvent have separate overloads, as do StudyResetEvent and
     * ResetEvent. An event reaches only the overload its accept calls, so a subclass must override
     * each one it wants.
     */
    @Override
    public boolean visit(DataRefreshEvent dataRefreshEvent) {
        return visitDefault(dataRefreshEvent);
    }

    @Override
    public boolean visit(StudyEditEvent studyEditEvent) {
        return visitDefault(studyEditEvent);
    }

    @Override
    public boolean visit(EventVisitable eventVisitable) {
        return visitDefault(eventVisitable);
    }

    @Override
    public boolean visit(PlainEvent plainEvent) {
        return visitDefault(plainEvent);
    }

    @Override
    public boolean visit(ConfirmOrderEvent confirmOrderEvent) {
        return visitDefault(confirmOrderEvent);
    }

    @Override
    public boolean visit(OrderTypeChangedEvent orderTypeChangedEvent) {
        return visitDefault(orderTypeChangedEvent);
    }

    @Override
    public boolean visit(ViewHolderItem viewHolderItem) {
        return visitDefault(viewHolderItem);
    }

    @Override
    public boolean visit(CancelAlertEvent cancelAlertEvent) {
        return visitDefault(cancelAlertEvent);
    }

    @Override
    public boolean visit(TextEvent textEvent) {
        return visitDefault(textEvent);
    }

    @Override
    public boolean visit(IndexedValueNode indexedValueEvent) {
        return visitDefault(indexedValueEvent);
    }

    @Override
    public boolean visit(TabEvent tabEvent) {
        return visitDefault(tabEvent);
    }

    @Override
    public boolean visit(ItemClickEvent itemClickEvent) {
        return visitDefault(itemClickEvent);
    }

    @Override
    public boolean visit(CloseEvent closeEvent) {
        return visitDefault(closeEvent);
    }

    @Override
    public boolean visit(MarkerEvent markerEvent) {
        return visitDefault(markerEvent);
    }

    @Override
    public boolean visit(GenericEvent genericEvent) {
        return visitDefault(genericEvent);
    }

    @Override
    public boolean visit(InstrumentSelection instrumentSelection) {
        return visitDefault(instrumentSelection);
    }

    @Override
    public boolean visit(QueryEvent queryEvent) {
        return visitDefault(queryEvent);
    }

    @Override
    public boolean visit(RefreshEvent refreshActionEvent) {
        return visitDefault(refreshActionEvent);
    }

    @Override
    public boolean visit(PayloadEvent payloadEvent) {
        return visitDefault(payloadEvent);
    }

    @Override
    public boolean visit(AccountItem accountItem) {
        return visitDefault(accountItem);
    }

    @Override
    public boolean visit(IndexedEvent indexedEvent) {
        return visitDefault(indexedEvent);
    }

    @Override
    public boolean visit(ColumnsEvent columnsEvent) {
        return visitDefault(columnsEvent);
    }

    @Override
    public boolean visit(AlertClickEvent alertClickEvent) {
        return visitDefault(alertClickEvent);
    }

    @Override
    public boolean visit(NewsStringItem newsStringItem) {
        return visitDefault(newsStringItem);
    }

    @Override
    public boolean visit(SelectableRowItem selectableRowItem) {
        return visitDefault(selectableRowItem);
    }

    /**
     * PopBackStackEvent.accept calls this overload directly, so it reaches any Visitor.
     * ScreenVisibilityNotifier sends one with clearStack false from onShow and one with true from
     * onHide, so an override sees false and then true as a screen shows and later hides.
     */
    @Override
    public boolean visit(PopBackStackEvent popBackStackEvent) {
        return visitDefault(popBackStackEvent);
    }

    @Override
    public boolean visit(PayloadItem payloadItem) {
        return visitDefault(payloadItem);
    }

    @Override
    public boolean visit(SettingsItemClickEvent settingsItemClickEvent) {
        return visitDefault(settingsItemClickEvent);
    }

    @Override
    public boolean visit(SettingsButtonClickEvent settingsButtonClickEvent) {
        return visitDefault(settingsButtonClickEvent);
    }

    @Override
    public boolean visit(UserSettingsEvent userSettingsEvent) {
        return visitDefault(userSettingsEvent);
    }

    @Override
    public boolean visit(SignUpRequest signUpRequest) {
        return visitDefault(signUpRequest);
    }

    @Override
    public boolean visit(TypedUpdate typedUpdate) {
        return visitDefault(typedUpdate);
    }

    @Override
    public boolean visit(ConnectionEvent connectionEvent) {
        return visitDefault(connectionEvent);
    }

    @Override
    public boolean visit(ThemeSelectedEvent themeEvent) {
        return visitDefault(themeEvent);
    }

    @Override
    public boolean visit(DepthPeriodEvent depthPeriodEvent) {
        return visitDefault(depthPeriodEvent);
    }

    @Override
    public boolean visit(DepthBookEvent depthBookEvent) {
        return visitDefault(depthBookEvent);
    }

    @Override
    public boolean visit(StudyEvent studyEvent) {
        return visitDefault(studyEvent);
    }

    @Override
    public boolean visit(IntValueEvent intValueEvent) {
        return visitDefault(intValueEvent);
    }

    @Override
    public boolean visit(AlertFilterEvent alertFilterEvent) {
        return visitDefault(alertFilterEvent);
    }

    @Override
    public boolean visit(ChartEvent chartEvent) {
        return visitDefault(chartEvent);
    }

    @Override
    public boolean visit(InstrumentEvent instrumentEvent) {
        return visitDefault(instrumentEvent);
    }

    @Override
    public boolean visit(AddStudiesEvent addStudiesEvent) {
        return visitDefault(addStudiesEvent);
    }

    @Override
    public boolean visit(ChartSetupAction chartSetupAction) {
        return visitDefault(chartSetupAction);
    }

    @Override
    public boolean visit(ErrorEvent errorEvent) {
        return visitDefault(errorEvent);
    }

    @Override
    public boolean visit(FullScreenChartEvent fullScreenChartEvent) {
        return visitDefault(fullScreenChartEvent);
    }

    @Override
    public boolean visit(InstrumentSelectedEvent instrumentSelectedEvent) {
        return visitDefault(instrumentSelectedEvent);
    }

    @Override
    public boolean visit(ItemDragEvent itemDragEvent) {
        return visitDefault(itemDragEvent);
    }

    @Override
    public boolean visit(MarketQuoteEvent marketQuoteEvent) {
        return visitDefault(marketQuoteEvent);
    }

    @Override
    public boolean visit(NavigateEvent navigateEvent) {
        return visitDefault(navigateEvent);
    }

    @Override
    public boolean visit(OpenEditWatchlistAction openEditWatchlistAction) {
        return visitDefault(openEditWatchlistAction);
    }

    @Override
    public boolean visit(OpenOrderEvent openOrderEvent) {
        return visitDefault(openOrderEvent);
    }

    @Override
    public boolean visit(OrderInstrumentEvent orderInstrumentEvent) {
        return visitDefault(orderInstrumentEvent);
    }

    @Override
    public boolean visit(PageSwitchEvent pageSwitchEvent) {
        return visitDefault(pageSwitchEvent);
    }

    @Override
    public boolean visit(ProgressEvent progressEvent) {
        return visitDefault(progressEvent);
    }

    @Override
    public boolean visit(QuoteSelectedEvent quoteSelectedEvent) {
        return visitDefault(quoteSelectedEvent);
    }

    @Override
    public boolean visit(ScreenVisibilityEvent screenVisibilityEvent) {
        return visitDefault(screenVisibilityEvent);
    }

    @Override
    public boolean visit(SearchQueryEvent searchQueryEvent) {
        return visitDefault(searchQueryEvent);
    }

    @Override
    public boolean visit(SimpleEvent simpleEvent) {
        return visitDefault(simpleEvent);
    }

    @Override
    public boolean visit(StudyClickEvent studyClickEvent) {
        return visitDefault(studyClickEvent);
    }

    @Override
    public boolean visit(StudySearchEvent studySearchEvent) {
        return visitDefault(studySearchEvent);
    }

    @Override
    public boolean visit(StudySearchSubmitEvent studySearchSubmitEvent) {
        return visitDefault(studySearchSubmitEvent);
    }

    @Override
    public boolean visit(SubmitEvent submitEvent) {
        return visitDefault(submitEvent);
    }

    @Override
    public boolean visit(SymbolRequestEvent symbolRequestEvent) {
        return visitDefault(symbolRequestEvent);
    }

    @Override
    public boolean visit(TextChangedEvent textChangedEvent) {
        return visitDefault(textChangedEvent);
    }

    @Override
    public boolean visit(TitleChangedEvent titleChangedEvent) {
        return visitDefault(titleChangedEvent);
    }

    @Override
    public boolean visit(TitleEvent titleEvent) {
        return visitDefault(titleEvent);
    }

    @Override
    public boolean visit(ValidationEvent validationEvent) {
        return visitDefault(validationEvent);
    }

    @Override
    public boolean visit(BuySellChangedEvent buySellChangedEvent) {
        return visitDefault(buySellChangedEvent);
    }

    @Override
    public boolean visit(WatchlistDeleteEvent watchlistDeleteEvent) {
        return visitDefault(watchlistDeleteEvent);
    }

    @Override
    public boolean visit(CopyWatchlistEvent copyWatchlistEvent) {
        return visitDefault(copyWatchlistEvent);
    }

    @Override
    public boolean visit(CreateWatchlistEvent createWatchlistEvent) {
        return visitDefault(createWatchlistEvent);
    }

    @Override
    public boolean visit(OpenWatchlistEvent openWatchlistEvent) {
        return visitDefault(openWatchlistEvent);
    }

    @Override
    public boolean visit(RenameWatchlistEvent renameWatchlistEvent) {
        return visitDefault(renameWatchlistEvent);
    }

    @Override
    public boolean visit(ShowSelectionEvent showSelectionEvent) {
        return visitDefault(showSelectionEvent);
    }

    @Override
    public boolean visit(HideSelectionEvent hideSelectionEvent) {
        return visitDefault(hideSelectionEvent);
    }

    @Override
    public boolean visit(WatchListConfigureScreen watchListConfigureScreen) {
        return visitDefault(watchListConfigureScreen);
    }

    @Override
    public boolean visit(DialogClosedEvent dialogClosedEvent) {
        return visitDefault(dialogClosedEvent);
    }

    @Override
    public boolean visit(SearchTextEvent searchTextEvent) {
        return visitDefault(searchTextEvent);
    }

    @Override
    public boolean visit(PageTitleEvent pageTitleEvent) {
        return visitDefault(pageTitleEvent);
    }

    @Override
    public boolean visit(VideoLinkEvent videoLinkEvent) {
        return visitDefault(videoLinkEvent);
    }

    @Override
    public boolean visit(ShareEvent shareEvent) {
        return visitDefault(shareEvent);
    }

    @Override
    public boolean visit(DownloadLinkEvent downloadLinkEvent) {
        return visitDefault(downloadLinkEvent);
    }

    @Override
    public boolean visit(OrderCreatedEvent orderCreatedEvent) {
        return visitDefault(orderCreatedEvent);
    }

    @Override
    public boolean visit(OrderChangedEvent orderChangedEvent) {
        return visitDefault(orderChangedEvent);
    }

    @Override
    public boolean visit(AccountUpdateEvent accountUpdateEvent) {
        // If Visitor gains an overload, add a default here too; because this class is abstract, it
        // would still compile without one, but every concrete subclass would then have to
        // implement it.
        return visitDefault(accountUpdateEvent);
    }

    /**
     * Fallback shared by every overload above. Returning false means not consumed:
     * EventBus.dispatch moves on to the next listener, and if no listener consumes the event, post
     * hands it to the bus parent. Events extending BaseEvent never reach here unless the visitor
     * is also a DeepVisitor, because their final accept returns false for any other visitor.
     */
    protected boolean visitDefault(Visitable event) {
        return false;
    }

}
