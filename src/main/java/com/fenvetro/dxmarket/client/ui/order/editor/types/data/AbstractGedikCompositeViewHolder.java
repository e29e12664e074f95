/*
 * Passes every order-model callback on to a list of child view holders, so one composite can stand
 * where a single holder is expected. Each callback goes unchanged to each child in list order. The
 * composite does no filtering; each child compares the event's order with its own, as the
 * short-sell and buy/sell holders do with getOrder(). setChildren must run before any callback or
 * refreshData, because the list is null until then. After release empties the list, callbacks
 * reach no child.
 */
package com.fenvetro.dxmarket.client.ui.order.editor.types.data;

import android.content.Context;
import android.view.View;

import com.fenvetro.dxmarket.client.ui.order.editor.GedikGenericOrderViewHolder;

import java.util.ArrayList;
import java.util.List;

import unnamed.AbstractOrder;
import unnamed.BaseOrderParams;
import unnamed.BaseQuote;
import unnamed.ErrorDetails;
import unnamed.ExecutionNode;
import unnamed.FormattingApi;
import unnamed.Listener;
import unnamed.OptionQuote;
import unnamed.Order;
import unnamed.OrderDataModel;
import unnamed.OrderErrorModel;
import unnamed.OrderExecutionModel;
import unnamed.OrderModelListener;
import unnamed.OrderTemplate;
import unnamed.OrderTicket;
import unnamed.PegOrder;
import unnamed.ShortSellType;
import unnamed.SideOrderModel;

public abstract class AbstractGedikCompositeViewHolder<OT extends ExecutionNode> extends GedikGenericOrderViewHolder<OT, Object> {
    /**
     * The composite's own list, set only by setChildren. getChildren hands out this same list.
     */
    private List<GedikGenericOrderViewHolder<OT, ?>> children;

    public AbstractGedikCompositeViewHolder(Context context, View containerView, Listener listener, FormattingApi formattingApi) {
        super(context, containerView, listener, formattingApi);
    }

    public void setChildren(List<? extends GedikGenericOrderViewHolder> children) {
        // The copy means later changes to the caller's list are not seen here. It also means
        // release clears only this copy and leaves the caller's list intact. The raw ArrayList
        // lets holders of any type parameter be stored as holders of OT.
        this.children = new ArrayList(children);
    }

    /**
     * Lets every child redraw from the current order, once all of them are set.
     */
    protected void refreshData() {
        // Calls refresh on each child in order; for example, ShortSellViewHolder.refresh returns
        // early until that child is bound.
        for (GedikGenericOrderViewHolder<OT, ?> child : children) {
            child.refresh();
        }
    }

    protected List<? extends OrderModelListener> getChildren() {
        // Returns the live list, not a copy, so the clear in release acts on the children field
        // itself.
        return children;
    }

    @Override
    public void onOrderExecutionChanged(OrderExecutionModel execution) {
        // Children are notified one after another in list order. If one child throws, the loop
        // stops and the later children miss the event.
        for (OrderModelListener child : getChildren()) {
            child.onOrderExecutionChanged(execution);
        }
    }

    @Override
    public void onOrderExecutionUpdated(OrderExecutionModel execution) {
        for (OrderModelListener child : getChildren()) {
            child.onOrderExecutionUpdated(execution);
        }
    }

    @Override
    public void onOrderExecutionCleared(OrderExecutionModel execution) {
        for (OrderModelListener child : getChildren()) {
            child.onOrderExecutionCleared(execution);
        }
    }

    @Override
    public void onSideChanged(SideOrderModel order) {
        // Every child gets the side change. A GedikBuySellLayoutViewHolder child whose order
        // matches posts one BuySellChangedEvent per call.
        for (OrderModelListener child : getChildren()) {
            child.onSideChanged(order);
        }
    }

    @Override
    public void onOrderErrorUpdated(OrderErrorModel error) {
        for (OrderModelListener child : getChildren()) {
            child.onOrderErrorUpdated(error);
        }
    }

    @Override
    public void onOrderErrorCleared(OrderErrorModel error) {
        for (OrderModelListener child : getChildren()) {
            child.onOrderErrorCleared(error);
        }
    }

    @Override
    public void onBaseQuoteChanged(BaseQuote order) {
        for (OrderModelListener child : getChildren()) {
            child.onBaseQuoteChanged(order);
        }
    }

    @Override
    public void onOrderChanged(Order order) {
        for (OrderModelListener child : getChildren()) {
            child.onOrderChanged(order);
        }
    }

    @Override
    public void onOrderRefreshed(Order order) {
        for (GedikGenericOrderViewHolder<OT, ?> child : children) {
            child.onOrderRefreshed(order);
        }
    }

    @Override
    public void onOptionQuoteChanged(OptionQuote order) {
        for (OrderModelListener child : getChildren()) {
            child.onOptionQuoteChanged(order);
        }
    }

    @Override
    public void onOptionQuoteUpdated(OptionQuote order) {
        for (OrderModelListener child : getChildren()) {
            child.onOptionQuoteUpdated(order);
        }
    }

    @Override
    public void onAbstractOrderUpdated(AbstractOrder order) {
        for (OrderModelListener child : getChildren()) {
            child.onAbstractOrderUpdated(order);
        }
    }

    @Override
    public void onAbstractOrderAdded(AbstractOrder order) {
        for (OrderModelListener child : getChildren()) {
            // Additions and removals are forwarded as separate events; the composite keeps no
            // collection of abstract orders of its own.
            child.onAbstractOrderAdded(order);
        }
    }

    @Override
    public void onAbstractOrderRemoved(AbstractOrder order) {
        for (OrderModelListener child : getChildren()) {
            child.onAbstractOrderRemoved(order);
        }
    }

    @Override
    public void onPegOrderChanged(PegOrder order) {
        for (OrderModelListener child : getChildren()) {
            child.onPegOrderChanged(order);
        }
    }

    @Override
    public void onErrorDetailsChanged(ErrorDetails error) {
        for (OrderModelListener child : getChildren()) {
            child.onErrorDetailsChanged(error);
        }
    }

    @Override
    public void onOrderBound(Order order) {
        for (OrderModelListener child : getChildren()) {
            // Binding reaches each child. For example, ShortSellViewHolder sets its bound flag and
            // loads its types here, and it ignores short-sell type changes forwarded before this.
            child.onOrderBound(order);
        }
    }

    @Override
    public void onOrderTemplateChanged(OrderTemplate orderTemplate){
        for (OrderModelListener child : getChildren()) {
            child.onOrderTemplateChanged(orderTemplate);
        }
    }

    @Override
    public void onAbstractOrderCleared(AbstractOrder order) {
        for (OrderModelListener child : getChildren()) {
            child.onAbstractOrderCleared(order);
        }
    }

    @Override
    public void onAbstractOrderReset(AbstractOrder order) {
        for (OrderModelListener child : getChildren()) {
            child.onAbstractOrderReset(order);
        }
    }

    @Override
    public void release() {
        // The base release runs first, then the child list is emptied. The children themselves are
        // not released here.
        super.release();
        getChildren().clear();
    }

    @Override
    public void onOrderTicketChanged(OrderTicket orderTicket) {
        for (OrderModelListener child : getChildren()) {
            child.onOrderTicketChanged(orderTicket);
        }
    }

    @Override
    public void onOrderTicketUpdated(OrderTicket orderTicket) {
        for (OrderModelListener child : getChildren()) {
            child.onOrderTicketUpdated(orderTicket);
        }
    }

    @Override
    public void onOrderTicketAdded(OrderTicket orderTicket) {
        for (OrderModelListener child : getChildren()) {
            child.onOrderTicketAdded(orderTicket);
        }
    }

    @Override
    public void onOrderTicketRemoved(OrderTicket orderTicket) {
        for (OrderModelListener child : getChildren()) {
            child.onOrderTicketRemoved(orderTicket);
        }
    }

    @Override
    public void onOrderTicketCleared(OrderTicket orderTicket) {
        for (OrderModelListener child : getChildren()) {
            child.onOrderTicketCleared(orderTicket);
        }
    }

    @Override
    public void onOrderParamsUpdated(BaseOrderParams baseOrderParams){
        for (OrderModelListener child : getChildren()) {
            child.onOrderParamsUpdated(baseOrderParams);
        }
    }

    @Override
    public void onOrderDataChanged(OrderDataModel data) {
        for (OrderModelListener child : getChildren()) {
            child.onOrderDataChanged(data);
        }
    }

    @Override
    public void onOrderDataUpdated(OrderDataModel data) {
        for (OrderModelListener child : getChildren()) {
            child.onOrderDataUpdated(data);
        }
    }

    @Override
    public void onShortSellTypesChanged(BaseQuote order, List<ShortSellType> items, boolean hasCurrentItems) {
        for (OrderModelListener child : getChildren()) {
            // The order travels with the list so each child can check whether the types belong to
            // its own order. ShortSellViewHolder also uses hasCurrentItems to decide whether its
            // switch is editable.
            child.onShortSellTypesChanged(order, items, hasCurrentItems);
        }
    }

    @Override
    public void onAbstractOrderLoaded(AbstractOrder order, boolean completed) {
        for (OrderModelListener child : getChildren()) {
            // The completed flag is forwarded unchanged; the composite keeps no load state of its
            // own.
            child.onAbstractOrderLoaded(order, completed);
        }
    }

    @Override
    public void onAbstractOrderChanged(AbstractOrder order) {
        for (OrderModelListener child : getChildren()) {
            child.onAbstractOrderChanged(order);
        }
    }

    @Override
    public void onOrderParamsChanged(BaseOrderParams orderParams) {
        for (OrderModelListener child : getChildren()) {
            child.onOrderParamsChanged(orderParams);
        }
    }

    @Override
    public void onExecutionNodeChanged(ExecutionNode executionSlot) {
        for (OrderModelListener child : getChildren()) {
            child.onExecutionNodeChanged(executionSlot);
        }
    }

    @Override
    public void onOrderErrorChanged(OrderErrorModel retry) {
        for (OrderModelListener child : getChildren()) {
            child.onOrderErrorChanged(retry);
        }
    }

    @Override
    public void onUpdate(Object data) {
        for (GedikGenericOrderViewHolder<OT, ?> child : children){
            // The same data object goes to every child; the composite does not act on it itself.
            child.onUpdate(data);
        }
    }

    @Override
    public void reset() {
        for (GedikGenericOrderViewHolder<OT, ?> child : children){
            // Only the children are reset; nothing belonging to the composite itself is changed
            // here.
            child.reset();
        }
    }
}
