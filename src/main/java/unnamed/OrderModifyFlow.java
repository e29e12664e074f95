/*
 * Drives an order cancel request through BaseConnectionController. It takes the scoped
 * subscription by name and fills its request with the account, the order id and the CANCEL action.
 * Once the request is ready it opens a confirmation dialog: approving runs the single-shot action,
 * and cancelling runs the optional onDismissed callback. The open dialog is kept in a field so
 * dismissDialog can close it from outside.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.navigation.DialogRequest;
import com.fenvetro.dxmarket.client.ui.order.OrderDetailsRepository;
import com.fenvetro.dxmarket.client.ui.order.editor.confirmation.OrderConfirmationDialog2;
import com.fenvetro.dxmarket.client.ui.order.editor.confirmation.OrderConfirmationViewModel;
import com.fenvetro.mobtr.api.ChangeRequest;

import kotlin.jvm.functions.Function0;

public class OrderModifyFlow extends BaseConnectionController {

    /**
     * The order being cancelled; its id goes into the request and into the details repository.
     */
    protected final OrderTO order;

    private final Account dataSource;
    private final Dispatcher navigator;
    private final Context context;
    /**
     * Optional and may be null; every use checks for that.
     */
    private final Runnable onDismissed;

    /**
     * Non-null only while the confirmation dialog is open; the dismiss listener clears it.
     */
    private OrderConfirmationDialog2 dialog;

    public OrderModifyFlow(Context context, Dispatcher dispatcher, LiveObjectStateListener stateListener, Account dataSource, OrderTO order) {
        this(context, dispatcher, stateListener, dataSource, order, null);
    }

    public OrderModifyFlow(Context context, Dispatcher dispatcher, LiveObjectStateListener stateListener, Account dataSource, OrderTO order, Runnable onDismissed) {
        super(context, dispatcher, stateListener);
        this.dataSource = dataSource;
        this.order = order;
        this.navigator = dispatcher;
        this.context = context;
        this.onDismissed = onDismissed;
    }
    
    @Override
    protected ScopedSubscription createSubscription(String name, RequestContext requestContext) {
        return ScopedSubscription.get(requestContext, name);
    }

    /**
     * The view model must be a ScopedSubscription; the action is always CANCEL, whatever the
     * order's type.
     */
    @Override
    protected OrderIssueRequestTO createVersion(LiveObject viewModel) {
        OrderIssueRequestTO request = ((ScopedSubscription) viewModel).getRequest();
        request.setAccount(dataSource);
        request.setOrderId(order.getOrderId());
        request.setAction(OrderTypeEnum.CANCEL);
        return request;
    }

    @Override
    protected void onVersionReady(ChangeRequest request, final SingleShotAction action) {
        // The repository and the confirmation view model are set before the dialog is created, so
        // both hold this order and the cancel mode when it is shown.
        getApp().getDataComponent().get(OrderDetailsRepository.class).setOrderId(order.getOrderId());
        getApp().getDataComponent().get(OrderConfirmationViewModel.class).setMode(OrderConfirmationViewModel.ConfirmationMode.CANCEL);

        dialog = new OrderConfirmationDialog2();
        dialog.setDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                OrderModifyFlow.this.dialog = null;
            }
        });
        // The approve and cancel callbacks are Kotlin Function0 instances, so each returns
        // Unit.INSTANCE after its work.
        dialog.setApproveAction(new Function0() {
            @Override
            public Object invoke() {
                // Approving runs the request action and does not run onDismissed.
                kotlin.Unit approve = approve();
                return approve;
            }

            public kotlin.Unit approve() {
                action.execute();
                return kotlin.Unit.INSTANCE;
            }
        });
        dialog.setCancelAction(new Function0() {
            @Override
            public Object invoke() {
                kotlin.Unit cancel = cancel();
                return cancel;
            }

            public kotlin.Unit cancel() {
               if (onDismissed != null) {
                   onDismissed.run();
               }

                return kotlin.Unit.INSTANCE;
            }
        });
        // Shown through the app's navigation as a dialog request tagged order_confirmation.
        getApp().createNavigation().navigate(new DialogRequest(dialog, "order_confirmation"));
    }

    /**
     * Does nothing when no dialog is open; otherwise it closes the dialog even after state has
     * been saved and then runs onDismissed.
     */
    public void dismissDialog() {
        if (dialog != null) {
            dialog.dismissAllowingStateLoss();
            if (onDismissed != null) {
                onDismissed.run();
            }
        }
    }

    protected Context getContext() {
        return context;
    }

    protected DXMarketApplication getApp() {
        return (DXMarketApplication) context.getApplicationContext();
    }

}
