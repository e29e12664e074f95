/*
 * Cancel flow that asks for confirmation with a plain alert dialog in place of the confirmation
 * screen used by OrderModifyFlow. Confirming runs the single-shot action. The negative button only
 * closes the dialog, and onDismissed is not run here.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import com.fenvetro.dxmarket.client.ui.quote.details.FullScreenDataHolder;
import com.fenvetro.mobtr.api.ChangeRequest;

public class OrderCancelFlow extends OrderModifyFlow {

    public OrderCancelFlow(Context context, Dispatcher dispatcher, LiveObjectStateListener stateListener, Account dataSource, OrderTO order) {
        super(context, dispatcher, stateListener, dataSource, order);
    }

    @Override
    protected void onVersionReady(ChangeRequest request, final SingleShotAction action) {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(getContext())
                .setTitle(R.string.order_cancel_title)
                .setMessage(R.string.order_cancel_message)
                .setPositiveButton(R.string.order_cancel_confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        action.execute();
                    }
                })
                .setNegativeButton(R.string.order_cancel_dismiss, null);
        // The dialog is shown through FullScreenDataHolder and registered there as a blocker.
        getApp().getDataComponent().get(FullScreenDataHolder.class).showAndRegisterAsBlocker(builder.create(), null);
    }
}
