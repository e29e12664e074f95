/*
 * Hosts the per-type order form inside the order type container. It picks a layout and a
 * type-specific view holder from the factory by the order node's entry type, inflates the layout
 * and animates the container from its old height to its new one. Incoming payloads pass through
 * handleEvent: an OrderEditorResponse goes on to bindOrder, the invalid-state token focuses the
 * error field, and the refresh token tears down the current form and builds a new one.
 * ensureOrderViewHolder creates the form lazily. While updates run, the model's renderer is the
 * OrderEditorEventForwarder, which also holds the current form.
 */
package com.fenvetro.dxmarket.client.ui.order.editor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.misc.animation.AnimationHelper;
import com.fenvetro.dxmarket.client.util.BundleUtils;

import unnamed.AppResources;
import unnamed.Dispatcher;
import unnamed.ExecutionNode;
import unnamed.FirstEvent;
import unnamed.Listener;
import unnamed.OrderEditorResponse;
import unnamed.OrderEntryType;
import unnamed.OrderViewHolderFactory;
import unnamed.SecondEvent;
import unnamed.SessionController;
import unnamed.OrderEntry;

public class OrderPreferencesViewHolder extends GenericViewHolder {

    private final OrderViewHolderFactory viewHolderFactory;
    private final LayoutInflater inflater;
    private final ViewGroup container;
    private final OrderEditorEventForwarder presenter;
    private GenericOrderViewHolder<?, ?> orderViewHolder;
    /**
     * Stays false until the first refresh token. From then on, every rebuild pins the container to
     * its old height before animating, and the flag is never reset.
     */
    private boolean needsRebuild = false;

    public OrderPreferencesViewHolder(Context context, View itemView, Listener eventDispatcher, OrderViewHolderFactory viewHolderFactory) {
        super(context, itemView, eventDispatcher);

        this.viewHolderFactory = viewHolderFactory;
        inflater = LayoutInflater.from(context);
        container = (ViewGroup) itemView.findViewById(AppResources.id.order_type_container);

        presenter = createPresenter(getObserverRegistry());
    }

    protected OrderEditorDataHolder getDataHolder() {
        return getDxApplication().getDataComponent().get(OrderEditorDataHolder.class);
    }

    /**
     * Needs the order view holder to exist. The container id comes first, then the form's own
     * empty ids.
     */
    @Override
    public int[] getEmptyIds() {
        return BundleUtils.concat(
                new int[]{AppResources.id.order_type_container},
                orderViewHolder.getEmptyIds()
        );
    }

    /**
     * A null event is ignored. The first non-null event only creates the form and is not passed to
     * it; later events go to the existing form.
     */
    public void bindOrder(OrderEditorResponse event) {
        if (event == null) {
            return;
        }

        if (orderViewHolder != null) {
            orderViewHolder.onUpdate(event);
        } else {
            ensureOrderViewHolder();
        }
    }

    private void ensureOrderViewHolder() {
        if (orderViewHolder == null) {
            // Requires the data holder's model to be set, because its strategy decides the form
            // type.
            ExecutionNode newOrder = getDataHolder().getModel().getStrategy();
            orderViewHolder = createOrderViewHolder(newOrder);
            presenter.setViewHolder(orderViewHolder);
        }
    }

    /**
     * Called from the constructor, so an override runs before the subclass's own fields are
     * initialized.
     */
    protected OrderEditorEventForwarder createPresenter(Dispatcher registry) {
        return new OrderEditorEventForwarder(registry, getDataHolder());
    }

    /**
     * Returns the event when it is an OrderEditorResponse. For anything else it reacts to the two
     * tokens and returns null.
     */
    protected OrderEditorResponse handleEvent(Object event) {
        if (event instanceof OrderEditorResponse) {
            return (OrderEditorResponse) event;
        }

        if (event == OrderEditorViewHolder.INVALID_STATE) {
            orderViewHolder.focusError();
        }

        if (event == OrderEditorViewHolder.REFRESH) {
            // On refresh, SecondEvent and then FirstEvent are posted, the old form's observers are
            // cleared and the form is released, and a new form is built from the current model's
            // strategy. needsRebuild is set only after that build, so the first rebuild still
            // animates from the measured height.
            getObserverRegistry().post(new SecondEvent(this));
            getObserverRegistry().post(new FirstEvent(this));
            orderViewHolder.getObserverRegistry().clear();
            orderViewHolder.release();
            orderViewHolder = null;
            ensureOrderViewHolder();

            needsRebuild = true;
        }

        return null;
    }

    @Override
    public void bindData(Object payload) {
        bindOrder((OrderEditorResponse) payload);
    }

    @Override
    protected Object convertUpdate(Object payload) {
        return handleEvent(payload);
    }

    @Override
    protected void onStopUpdate() {
        // Reverse of onStartUpdate: the renderer is cleared before the form is told to stop.
        getDataHolder().getModel().setRenderer(null);
        if (orderViewHolder != null) {
            orderViewHolder.onUpdate(STOP_TOKEN);
        }
    }

    @Override
    protected void onStartUpdate() {
        // The form is built before the forwarder becomes the model's renderer, so the forwarder
        // already has a view holder when it starts receiving.
        ensureOrderViewHolder();

        getDataHolder().getModel().setRenderer(presenter);

        if (orderViewHolder != null) {
            orderViewHolder.onUpdate(START_TOKEN);
        }
    }

    private ExecutionNode checkOrderType(ExecutionNode targetOrderType) {
        // Only OrderEntry or SessionController nodes are accepted. Any other type throws
        // IllegalStateException before the container is touched.
        if (!(targetOrderType instanceof OrderEntry) && !(targetOrderType instanceof SessionController)) {
            throw new IllegalStateException("Order type " + targetOrderType.getClass().getName() + " is not supported by this WatchListsConfigurationListItemViewHolder!");
        }
        return targetOrderType;
    }

    private GenericOrderViewHolder<?, ?> createOrderViewHolder(ExecutionNode targetOrderType) {
        setViewHolderFactory(viewHolderFactory);

        OrderEntryType newOrderTypeTO = checkOrderType(targetOrderType).getResult().getType();

        // The container is measured before its views are removed, which gives the starting height
        // for the animation.
        container.measure(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int oldHeight = container.getMeasuredHeight();

        container.removeAllViews();

        int resource = getLayoutIdForType(newOrderTypeTO);
        View orderEditorFragmentContent;
        // A layout id of -1 means the type has no layout. An empty View is added instead, so the
        // animation and the view holder still have a view.
        if (resource != -1) {
            orderEditorFragmentContent = inflater.inflate(resource, null);
        } else {
            orderEditorFragmentContent = new View(getContext());
        }
        container.addView(orderEditorFragmentContent);

        // measure the container to get init and target heights for the animation
        container.measure(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int newHeight = container.getMeasuredHeight();
        int duration = getContext().getResources().getInteger(android.R.integer.config_shortAnimTime);
        // On every rebuild after the first refresh, the container's height is fixed at the old
        // value before animating.
        if (needsRebuild) {
            container.getLayoutParams().height = oldHeight;
        }
        // The height animates over the platform's short animation time while the new content fades
        // in over 300 ms.
        AnimationHelper.factory.animateHeight(oldHeight, newHeight, container, duration);
        AnimationHelper.factory.fadeIn(orderEditorFragmentContent, 300L);

        return createViewHolderForType(newOrderTypeTO, orderEditorFragmentContent);
    }

    /**
     * Empty hook that receives the factory at the start of each build; subclasses may override it.
     */
    protected void setViewHolderFactory(OrderViewHolderFactory factory) {
        // do nothing;
    }

    protected GenericOrderViewHolder<?, ?> createViewHolderForType(OrderEntryType orderEntryTypeTO, View orderEditorViews) {
        // Each known entry type maps to its own factory method. Any other type, null included,
        // falls to the default view holder. This chain and getLayoutIdForType must list the same
        // types so that the layout and the holder match.
        if (OrderEntryType.MARKET.equals(orderEntryTypeTO)) {
            return viewHolderFactory.createMarketViewHolder(getContext(), orderEditorViews, this);
        } else if (OrderEntryType.LIMIT.equals(orderEntryTypeTO)) {
            return viewHolderFactory.createLimitViewHolder(getContext(), orderEditorViews, this);
        } else if (OrderEntryType.STOP.equals(orderEntryTypeTO)) {
            return viewHolderFactory.createStopViewHolder(getContext(), orderEditorViews, this);
        } else if (OrderEntryType.TAKE_PROFIT.equals(orderEntryTypeTO)) {
            return viewHolderFactory.createTakeProfitViewHolder(getContext(), orderEditorViews, this);
        } else if (OrderEntryType.STOP_LOSS.equals(orderEntryTypeTO)) {
            return viewHolderFactory.createStopLossViewHolder(getContext(), orderEditorViews, this);
        } else if (OrderEntryType.OCO.equals(orderEntryTypeTO)) {
            return viewHolderFactory.createOcoViewHolder(getContext(), orderEditorViews, this);
        } else if (OrderEntryType.CHAIN.equals(orderEntryTypeTO)) {
            return viewHolderFactory.createChainViewHolder(getContext(), orderEditorViews, this);
        } else if (OrderEntryType.MUTUAL_FUNDS_MARKET.equals(orderEntryTypeTO)) {
            return viewHolderFactory.createMutualFundsMarketViewHolder(getContext(), orderEditorViews, this);
        } else { // default type
            return viewHolderFactory.createDefaultViewHolder(getContext(), orderEditorViews, this);
        }
    }

    protected int getLayoutIdForType(OrderEntryType orderEntryTypeTO) {
        if (OrderEntryType.MARKET.equals(orderEntryTypeTO)) {
            return viewHolderFactory.getMarketLayout();
        } else if (OrderEntryType.LIMIT.equals(orderEntryTypeTO)) {
            return viewHolderFactory.getLimitLayout();
        } else if (OrderEntryType.STOP.equals(orderEntryTypeTO)) {
            return viewHolderFactory.getStopLayout();
        } else if (OrderEntryType.TAKE_PROFIT.equals(orderEntryTypeTO)) {
            return viewHolderFactory.getTakeProfitLayout();
        } else if (OrderEntryType.STOP_LOSS.equals(orderEntryTypeTO)) {
            return viewHolderFactory.getStopLossLayout();
        } else if (OrderEntryType.OCO.equals(orderEntryTypeTO)) {
            return viewHolderFactory.getOcoLayout();
        } else if (OrderEntryType.CHAIN.equals(orderEntryTypeTO)) {
            return viewHolderFactory.getChainLayout();
        } else if (OrderEntryType.MUTUAL_FUNDS_MARKET.equals(orderEntryTypeTO)) {
            return viewHolderFactory.getMutualFundsMarketLayout();
        } else { // default type
            return viewHolderFactory.getDefaultLayout();
        }
    }
}
