package unnamed;

import com.fenvetro.dxmarket.client.ui.account.AccountItem;
import com.fenvetro.dxmarket.client.ui.account.table.PayloadItem;
import com.fenvetro.dxmarket.client.ui.account.table.SelectableRowItem;
import com.fenvetro.dxmarket.client.ui.auth.signup.SignUpRequest;
import com.fenvetro.dxmarket.client.ui.feed.tabs.markets.depth.DepthPeriodEvent;
import com.fenvetro.dxmarket.client.ui.generic.TypedUpdate;
import com.fenvetro.dxmarket.client.ui.generic.activity.ConnectionEvent;
import com.fenvetro.dxmarket.client.ui.generic.web.PendingEvent17;
import com.fenvetro.dxmarket.client.ui.market.depth.DepthBookEvent;
import com.fenvetro.dxmarket.client.ui.misc.ItemClickEvent;
import com.fenvetro.dxmarket.client.ui.news.NewsStringItem;
import com.fenvetro.dxmarket.client.ui.order.OrderActionEvent;
import com.fenvetro.dxmarket.client.ui.order.OrderActionWithFlagEvent;
import com.fenvetro.dxmarket.client.ui.quote.study.StudyEvent;
import com.fenvetro.dxmarket.client.ui.settings.SettingsButtonClickEvent;
import com.fenvetro.dxmarket.client.ui.settings.SettingsItemClickEvent;
import com.fenvetro.dxmarket.client.ui.settings.theme.ThemeSelectedEvent;
import com.fenvetro.dxmarket.client.ui.settings.user.PendingEvent15;

/**
 * Visitor with a default for every event type: each visit goes to {@link #visitDefault(Visitable)}, which returns false.
 */
public abstract class BaseVisitor implements Visitor {

    /**
     * The overload that runs is fixed by each event's accept, so a subclass overrides only the
     * types it reacts to and gets false for the rest.
     */
    @Override
    public boolean visit(FirstEvent firstEvent) {
        return visitDefault(firstEvent);
    }

    /**
     * Parameter names here need not match their types; go by the declared type.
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

    @Override
    public boolean visit(OrderActionItem orderType) {
        return visitDefault(orderType);
    }

    @Override
    public boolean visit(PendingEvent1 pendingEvent1) {
        return visitDefault(pendingEvent1);
    }

    /**
     * NavigationEvent2 and NavigationEvent are separate overloads; overriding one does not cover
     * the other.
     */
    @Override
    public boolean visit(NavigationEvent2 navigationEvent2) {
        return visitDefault(navigationEvent2);
    }

    @Override
    public boolean visit(SecondEvent secondEvent) {
        return visitDefault(secondEvent);
    }

    @Override
    public boolean visit(PendingEvent2 pendingEvent2) {
        return visitDefault(pendingEvent2);
    }

    @Override
    public boolean visit(DeleteOrderAction deleteOrderAction) {
        return visitDefault(deleteOrderAction);
    }

    @Override
    public boolean visit(OrderEvent2 orderEvent) {
        return visitDefault(orderEvent);
    }

    /**
     * BasePresenterFragment passes TypedConfigEvent to its superclass instead of its lifecycle
     * observers.
     */
    @Override
    public boolean visit(TypedConfigEvent configEvent) {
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
    public boolean visit(PendingEvent3 pendingEvent3) {
        return visitDefault(pendingEvent3);
    }

    @Override
    public boolean visit(StudyAddEvent studyAddEvent) {
        return visitDefault(studyAddEvent);
    }

    @Override
    public boolean visit(StudyListItemEvent studyListItemEvent) {
        return visitDefault(studyListItemEvent);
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
    public boolean visit(PendingEvent4 pendingEvent4) {
        return visitDefault(pendingEvent4);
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
    public boolean visit(PlotVisibilityEvent plotVisibilityEvent) {
        return visitDefault(plotVisibilityEvent);
    }

    @Override
    public boolean visit(StudyRemoveEvent studyRemoveEvent) {
        return visitDefault(studyRemoveEvent);
    }

    @Override
    public boolean visit(StudySelectEvent studySelectEvent) {
        return visitDefault(studySelectEvent);
    }

    @Override
    public boolean visit(StudyResetEvent studyResetEvent) {
        return visitDefault(studyResetEvent);
    }

    @Override
    public boolean visit(StudyCloseEvent studyCloseEvent) {
        return visitDefault(studyCloseEvent);
    }

    @Override
    public boolean visit(DataRefreshEvent dataRefreshEvent) {
        return visitDefault(dataRefreshEvent);
    }

    @Override
    public boolean visit(StudyEditEvent studyEditEvent) {
        return visitDefault(studyEditEvent);
    }

    @Override
    public boolean visit(PendingEvent5 pendingEvent5) {
        return visitDefault(pendingEvent5);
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
    public boolean visit(PlainEvent2 plainEvent2) {
        return visitDefault(plainEvent2);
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
    public boolean visit(TimeEvent timeEvent) {
        return visitDefault(timeEvent);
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
    public boolean visit(PendingEvent6 pendingEvent6) {
        return visitDefault(pendingEvent6);
    }

    @Override
    public boolean visit(PendingEvent7 pendingEvent7) {
        return visitDefault(pendingEvent7);
    }

    @Override
    public boolean visit(PendingEvent8 pendingEvent8) {
        return visitDefault(pendingEvent8);
    }

    @Override
    public boolean visit(PendingEvent9 pendingEvent9) {
        return visitDefault(pendingEvent9);
    }

    @Override
    public boolean visit(PendingEvent10 pendingEvent10) {
        return visitDefault(pendingEvent10);
    }

    @Override
    public boolean visit(PendingEvent11 pendingEvent11) {
        return visitDefault(pendingEvent11);
    }

    @Override
    public boolean visit(PendingEvent12 pendingEvent12) {
        return visitDefault(pendingEvent12);
    }

    @Override
    public boolean visit(PendingEvent13 pendingEvent13) {
        return visitDefault(pendingEvent13);
    }

    @Override
    public boolean visit(ColumnsEvent columnsEvent) {
        return visitDefault(columnsEvent);
    }

    @Override
    public boolean visit(PendingEvent14 pendingEvent14) {
        return visitDefault(pendingEvent14);
    }

    @Override
    public boolean visit(OrderEvent orderEvent) {
        return visitDefault(orderEvent);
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
     * This is the event ScreenVisibilityNotifier sends on show and on hide.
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
    public boolean visit(PendingEvent15 pendingEvent15) {
        return visitDefault(pendingEvent15);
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
    public boolean visit(PendingEvent16 pendingEvent16) {
        return visitDefault(pendingEvent16);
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
    public boolean visit(PendingEvent17 pendingEvent17) {
        return visitDefault(pendingEvent17);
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
    public boolean visit(OperationTypeEvent operationTypeEvent) {
        return visitDefault(operationTypeEvent);
    }

    @Override
    public boolean visit(PendingEvent18 pendingEvent18) {
        return visitDefault(pendingEvent18);
    }

    /**
     * Overriding this changes the result for every overload a subclass leaves alone, as
     * DelegatingEventVisitor does. BaseEvent subclasses never reach any overload here, since their
     * accept only works with a DeepVisitor.
     */
    protected boolean visitDefault(Visitable event) {
        return false;
    }

}
