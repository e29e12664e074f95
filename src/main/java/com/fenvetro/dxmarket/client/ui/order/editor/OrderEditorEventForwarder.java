/*
 * Passes each editor listener callback on to a single delegate, with extra steps in three cases.
 * An added Order also posts a SecondEvent carrying OrderPreferencesViewHolder's class. A removed
 * Order first applies the order configuration strategy factory held in the shared data holder, if
 * there is one. Error details go to the dispatcher as an ErrorEvent and never reach the delegate.
 * The delegate is supplied after construction through setViewHolder, so it has to be set before
 * callbacks arrive.
 */
package com.fenvetro.dxmarket.client.ui.order.editor;

import java.util.List;

import unnamed.AbstractOrder;
import unnamed.BaseOrderParams;
import unnamed.BaseQuote;
import unnamed.OrderEntryUpdate;
import unnamed.Dispatcher;
import unnamed.ErrorDetails;
import unnamed.ErrorEvent;
import unnamed.ExecutionNode;
import unnamed.MultiSlotSession;
import unnamed.OptionQuote;
import unnamed.Order;
import unnamed.OrderConfigStrategyFactory;
import unnamed.OrderEditorListener;
import unnamed.Identifiable;
import unnamed.OrderTicket;
import unnamed.PairToggles;
import unnamed.PegOrder;
import unnamed.Valued;
import unnamed.SecondEvent;
import unnamed.Selectable;
import unnamed.Restrictable;

/**
 * forwards order editor events to the delegate
 */
public class OrderEditorEventForwarder implements OrderEditorListener {

    /** posts events */
    private final Dispatcher navigator;

    /**
     * Shared editor state; only removed(Order) uses it, reading and then resetting its strategy
     * factory.
     */
    private final OrderEditorDataHolder dataHolder;

    /**
     * Null until setViewHolder is called; every forwarding method except added(ErrorDetails)
     * dereferences it, so a callback that arrives earlier throws.
     */
    private OrderEditorListener delegate;

    /**
     * creates orders editor listener
     */
    public OrderEditorEventForwarder(Dispatcher navigator, OrderEditorDataHolder dataHolder) {
        this.navigator = navigator;
        this.dataHolder = dataHolder;
    }

    /**
     * Sets or replaces the listener that receives every forwarded callback; call it before the
     * first event is delivered.
     */
    public void setViewHolder(OrderEditorListener delegate) {
        this.delegate = delegate;
    }

    @Override
    public void added(Identifiable positionStatus) {
        delegate.added(positionStatus);
    }

    @Override
    public void removed(Identifiable positionStatus) {
        delegate.removed(positionStatus);
    }

    @Override
    public void updated(Identifiable positionStatus) {
        delegate.updated(positionStatus);
    }

    @Override
    public void added(Restrictable positionStatus) {
        delegate.added(positionStatus);
    }

    @Override
    public void added(Valued positionStatus) {
        delegate.added(positionStatus);
    }

    @Override
    public void removed(Valued positionStatus) {
        delegate.removed(positionStatus);
    }

    @Override
    public void updated(Valued positionStatus) {
        delegate.updated(positionStatus);
    }

    @Override
    public void added(Order orderStatus) {
        delegate.added(orderStatus);
        // Posted only after the delegate has handled the added order, with
        // OrderPreferencesViewHolder's class as the event's argument.
        navigator.post(new SecondEvent(OrderPreferencesViewHolder.class));
    }

    @Override
    public void added(OptionQuote optionQuote) {
        delegate.added(optionQuote);
    }

    @Override
    public void removed(OptionQuote optionQuote) {
        delegate.removed(optionQuote);
    }

    @Override
    public void removed(AbstractOrder order) {
        delegate.removed(order);
    }

    @Override
    public void updated(AbstractOrder order) {
        delegate.updated(order);
    }

    @Override
    public void changed(AbstractOrder orderStatus) {
        delegate.changed(orderStatus);
    }

    @Override
    public void added(PegOrder orderStatus) {
        delegate.added(orderStatus);
    }

    @Override
    public void removed(Order order) {
        // When a factory is pending, a configurator is created for the type of the order's
        // strategy result and applied to that strategy node. The factory is then cleared, so it is
        // applied at most once until a new one is set. The delegate is notified last, so it
        // receives the order after configuration has run.
        OrderConfigStrategyFactory orderConfigStrategyFactory = dataHolder.getOrderConfigStrategyFactory();
        if (orderConfigStrategyFactory != null) {
            ExecutionNode executionNode = order.getStrategy();
            orderConfigStrategyFactory.createOrderConfigurator(executionNode.getResult().getType()).configure(executionNode);
            dataHolder.setOrderConfigStrategyFactory(null);
        }
        delegate.removed(order);
    }

    @Override
    public void added(OrderEntryUpdate chainStatus) {
        delegate.added(chainStatus);
    }

    @Override
    public void replaced(AbstractOrder order) {
        delegate.replaced(order);
    }

    @Override
    public void cleared(AbstractOrder order) {
        delegate.cleared(order);
    }

    @Override
    public void added(MultiSlotSession instrument, int feesCalculationStatus) {
        // Passed through unchanged, including the raw status value.
        delegate.added(instrument, feesCalculationStatus);
    }

    @Override
    public void added(BaseQuote orderIssue, List valueTOs, boolean flag) {
        delegate.added(orderIssue, valueTOs, flag);
    }

    @Override
    public void added(ErrorDetails errorDetails) {
        // Errors bypass the delegate; they are posted on the dispatcher as an ErrorEvent with this
        // forwarder as the source.
        navigator.post(new ErrorEvent(this, errorDetails));
    }

    @Override
    public void added(OrderTicket fees) {
        delegate.added(fees);
    }

    @Override
    public void removed(OrderTicket fees) {
        delegate.removed(fees);
    }

    @Override
    public void updated(OrderTicket fees) {
        delegate.updated(fees);
    }

    @Override
    public void changed(OrderTicket fees) {
        delegate.changed(fees);
    }

    @Override
    public void replaced(OrderTicket fees) {
        delegate.replaced(fees);
    }

    @Override
    public void removed(BaseOrderParams validationParams) {
        delegate.removed(validationParams);
    }

    @Override
    public void added(Selectable positionStatus) {
        delegate.added(positionStatus);
    }

    @Override
    public void removed(Selectable positionStatus) {
        delegate.removed(positionStatus);
    }

    @Override
    public void added(BaseQuote validationParams) {
        delegate.added(validationParams);
    }

    @Override
    public void added(AbstractOrder order, boolean flag) {
        delegate.added(order, flag);
    }

    @Override
    public void added(AbstractOrder order) {
        delegate.added(order);
    }

    @Override
    public void added(BaseOrderParams baseOrderParams) {
        delegate.added(baseOrderParams);
    }

    @Override
    public void added(PairToggles baseOrderParams) {
        delegate.added(baseOrderParams);
    }

    @Override
    public void added(ExecutionNode executionNode) {
        delegate.added(executionNode);
    }
}
