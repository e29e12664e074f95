/*
 * Adds an order-details button on top of the create-order listener it extends. A click reads the
 * current account hierarchy and searches it for the order whose id the OrderDetailsRepository
 * holds. If found, it posts an OrderActionItem with the owning account and the order; otherwise it
 * shows an order-not-found notice.
 */
package com.fenvetro.dxmarket.client.ui.order.editor.types.data;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import com.fenvetro.dxmarket.client.ui.order.OrderDetailsRepository;
import com.fenvetro.dxmarket.client.util.BundleUtils;
import com.fenvetro.dxmarket.client.util.Finder;

import unnamed.Account;
import unnamed.AggregateOrdersResponse;
import unnamed.AccountScreenModel;
import unnamed.AppResources;
import unnamed.BaseQuote;
import unnamed.FormattingApi;
import unnamed.Listener;
import unnamed.OrderActionItem;
import unnamed.OrderTO;

public class GedikModifyOrderEditorAdditionalModelListener<OT extends BaseQuote> extends GedikCreateOrderEditorAdditionalModelListener<OT> {
    public GedikModifyOrderEditorAdditionalModelListener(Context context, View containerView, Listener listener, FormattingApi formattingApi) {
        super(context, containerView, listener, formattingApi);
        // The repository is fetched once here, but the order id is read from it on each click, so
        // the latest id is always used.
        final OrderDetailsRepository repository = getDxApplication().getDataComponent().get(OrderDetailsRepository.class);
        // The root view must contain this button, because a click listener is set on it without a
        // null check.
        Button openDetailsButton = (Button) containerView.getRootView().findViewById(AppResources.id.order_details_button);
        openDetailsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The screen model's current value is cast to AggregateOrdersResponse, so it must
                // be of that type when the button is clicked.
                AggregateOrdersResponse accountHierarchy = (AggregateOrdersResponse) AccountScreenModel.get(getDxApplication().getServiceLocator()).getCurrentValue();
                final String orderId = repository.getOrderId();
                Finder.Result<Account, OrderTO> result = BundleUtils.findOrder(accountHierarchy, new Finder.Predicate<Account, OrderTO>() {
                    @Override
                    public boolean satisfiedBy(Account account, OrderTO item) {
                        return item.getOrderId().equals(orderId);
                    }
                });
                // A null second element means no order matched the id. Otherwise the first element
                // is the account that owns the matched order.
                if (result.getSecond() != null) {
                    getObserverRegistry().post(new OrderActionItem(GedikModifyOrderEditorAdditionalModelListener.this, result.getFirst(), result.getSecond()));
                } else {
                    getDxApplication().getNotifier().show(getString(AppResources.string.order_not_found), null);
                }
            }
        });
    }
}
