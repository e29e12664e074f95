/*
 * Extends the action bar delegate with handlers for order events. It hands the activity's event
 * system a single ActionHandler instance. That handler switches the account, prepares editors
 * whose success callbacks show the order editor fragment, opens the watchlist editor and requests
 * a refresh. openDialog shows a popup whose buttons and dismissal forward to a UiCallbacks
 * instance.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import kotlin.Unit;

import com.fenvetro.dxmarket.client.ui.generic.activity.AbstractActionBarActivity;
import com.fenvetro.dxmarket.client.ui.generic.activity.ActionBarDelegate;
import com.fenvetro.dxmarket.client.ui.order.OrderDetailsRepository;
import com.fenvetro.dxmarket.client.ui.order.editor.OrderEditorDataHolder;
import com.fenvetro.dxmarket.client.ui.order.editor.OrderEditorFragment2;
import com.fenvetro.dxmarket.client.ui.quote.edit.EditWatchlistFragment;
import com.fenvetro.dxmarket.client.util.LiveObjectListener;

/**
 * An action controller, extending the default behaviour with the order-specific actions.
 */
public class OrderActionController<T extends AbstractActionBarActivity & ActionBarDelegate.ActivityHost> extends ActionBarDelegate<T> {


    /**
     * Built once per controller, so each call to createEventHandler returns this same handler.
     */
    private final OrderActionController<T>.ActionHandler actionHandler = new ActionHandler();
    
    public OrderActionController(T activity) {
        super(activity);
    }

    /**
     * Provides an event visitor instance for handling application events.
     *
     * @return a visitor for handling application-related actions
     */
    @Override
    public Visitor createEventHandler() {
        return actionHandler;
    }

    /**
     * Ignores the source event, shows the given fragment and always reports the event as handled.
     */
    protected boolean handleResult(Visitable source, final Fragment target) {
        activity.showFragment(target);
        return true;
    }

    /**
     * Shows the event's popup. Either button closes it after telling the callbacks (onConfirm or
     * onCancel); onShow runs once it is shown and onHide when it closes.
     */
    protected boolean openDialog(DialogEvent event, final UiCallbacks callbacks) {
        final PopupDialogFragment dialog = new PopupDialogFragment();
        dialog.setTitle(event.getTitle());
        dialog.setContent(event.getContent());
        // onConfirm runs before dismiss, so callbacks see the confirmation before their hide
        // callback.
        dialog.setPositiveButton(activity.getString(android.R.string.ok), () -> {
            callbacks.onConfirm();
            dialog.dismiss();
            return Unit.INSTANCE;
        });
        dialog.setNegativeButton(activity.getString(android.R.string.cancel), () -> {
            callbacks.onCancel();
            dialog.dismiss();
            return Unit.INSTANCE;
        });
        dialog.setOnDismiss(() -> {
            callbacks.onHide();
            return Unit.INSTANCE;
        });
        // The event's simple class name serves as the fragment tag.
        dialog.show(activity.getSupportFragmentManager(), event.getClass().getSimpleName());
        // onShow runs right after show is requested, whatever the user later chooses.
        callbacks.onShow();
        return true;
    }

    /**
     * A handler for the order actions.
     */
    protected class ActionHandler extends ActionBarEventHandler {

        @Override
        public boolean visit(final IndexedValueNode workingOrder) {
            // A fresh ConnectionHelper is built for each account-change request.
            ConnectionHelper context = new ConnectionHelper(getApp());
            new ChangeAccountAction(context, new LiveObjectListener() {
                @Override
                public void dataChanged(LiveObject data) {
                    // The response is cast to AccountChangeResponse. The returned account id
                    // becomes the selected account in the application's account events.
                    int accountId = ((AccountChangeResponse) data.getData()).getAccountId();
                    getApp().getAccountEvents().setSelectedAccountId(accountId);
                }
            }, workingOrder.getIndex()).start();
            return true;
        }

        /**
         * Opens the order editor for the specified order.
         *
         * @return the result of opening the editor
         */
        @Override
        public boolean visit(DeleteOrderAction orderAction) {
            final OrderEditorFragment2 target = new OrderEditorFragment2();

            final OrderEditWithoutConfirmHandler editor;
            Order order = orderAction.getModel();
            // The repository gets the model's ref order id when a model exists. Otherwise it gets
            // the action's own order id, which matches the order the editor is built from below.
            getApp().getDataComponent().get(OrderDetailsRepository.class)
                    .setOrderId(order != null ? order.getContext().getRefOrderId() : orderAction.getOrder().getOrderId());

            if (order != null) {
                editor = new OrderEditWithoutConfirmHandler(activity, getApp().getDataComponent().get(OrderEditorDataHolder.class), order);
            } else {
                editor = new OrderEditWithoutConfirmHandler(activity, getApp().getDataComponent().get(OrderEditorDataHolder.class), orderAction.getOrder());
            }

            // The editor fragment is shown only when submit runs the callback. The return value is
            // whatever submit reports.
            return editor.submit(new Runnable() {
                @Override
                public void run() {
                    activity.showFragment(target);
                }
            });
        }

        /**
         * Opens the order editor for the specified order.
         *
         * @return the result of opening the editor
         */
        @Override
        public boolean visit(ChangeOrderAction orderAction) {
            final OrderEditorFragment2 target = new OrderEditorFragment2();
            // The editor data holder comes from the application's data component, shared with the
            // editor fragment shown on success.
            final OrderAttachHandler editor = new OrderAttachHandler(activity, getApp().getDataComponent()
                                                                  .get(OrderEditorDataHolder.class),
                                              orderAction.getOrder(),
                                              orderAction.getDetails());
            // The fragment is shown only if attach runs the callback, and attach's result becomes
            // the handler's answer.
            return editor.attach(new Runnable() {
                @Override
                public void run() {
                    activity.showFragment(target);
                }
            });
        }

        /**
         * Shows the watchlist editor.
         *
         * @return <code>true</code>
         */
        @Override
        public boolean visit(OpenEditWatchlistAction listSelector) {
            activity.showFragment(new EditWatchlistFragment());
            return true;
        }

        /**
         * Calls {@link #requestRefresh()}
         *
         * @return <code>true</code>
         */
        @Override
        public boolean visit(SecondEvent action) {
            // Always reports the event as handled.
            requestRefresh();
            return true;
        }
    }
}
