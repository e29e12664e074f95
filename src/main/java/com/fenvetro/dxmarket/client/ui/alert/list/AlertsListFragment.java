/*
 * Runs the alerts list screen: it feeds the primary alerts model to a list holder and a filter
 * slider holder, shows loading while the model is out of date, and lets the user cancel an alert.
 * A row click reaches handle, passes through eventHandler, and opens a confirmation dialog.
 * Confirming sends a cancel request through a loader, and any error in the response is shown. A
 * change to the shared filter notifies the slider again and replays each model through
 * dataChanged, so the list is rebuilt under the new status. The menu adds an item that opens
 * symbol navigation.
 */
package com.fenvetro.dxmarket.client.ui.alert.list;

import android.content.Context;
import android.content.DialogInterface;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.fenvetro.dxmarket.client.navigation.SymbolRequest;
import com.fenvetro.dxmarket.client.ui.alert.slider.AlertFilterSliderViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.LoadingPresenter;
import com.fenvetro.dxmarket.client.ui.generic.ProgressDialogPresenter;
import com.fenvetro.dxmarket.client.ui.generic.ScreenState;
import com.fenvetro.dxmarket.client.ui.generic.StateNotifier;

import unnamed.LiveObject;
import unnamed.AlertStatus;
import unnamed.AlertActionResponse;
import unnamed.AlertsItem;
import unnamed.AppResources.Drawables;
import unnamed.AppResources.Layouts;
import unnamed.AppResources.Strings;
import unnamed.BaseVisitor;
import unnamed.CancelAlertAction;
import unnamed.ConnectionHelper;
import unnamed.DetailsController;
import unnamed.FormattingApi;
import unnamed.AlertMessageFormatter;
import unnamed.AlertClickEvent;
import unnamed.StatefulItemListener;
import unnamed.CancelAlertEvent;
import unnamed.Visitable;
import unnamed.Visitor;

public class AlertsListFragment extends DetailsController {
    private final LoadingPresenter loadingPresenter;
    private final FormattingApi provider;

    /**
     * The one confirmation dialog currently open, or null; the dismiss listener clears it and
     * onHide dismisses it.
     */
    private AlertDialog dialog;

    /**
     * An AlertClickEvent opens a cancel confirmation; confirming sends a CancelAlertEvent carrying the alert
     * id, which is handled below by starting the cancel loader.
     */
    private final Visitor eventHandler = new BaseVisitor() {
        @Override
        public boolean visit(final AlertClickEvent event) {
            String text = new AlertMessageFormatter(getContext(), provider).format(event.getAlert());
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext())
                    .setTitle(Strings.cancelAlertTitle)
                    .setMessage(text)
                    .setPositiveButton(Strings.confirm, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The cancel event goes straight into eventHandler rather than through
                            // handle, so it lands in the CancelAlertEvent visit below.
                            new CancelAlertEvent(AlertsListFragment.this, event.getAlert().getAlertId())
                                    .accept(eventHandler);
                        }
                    })
                    .setNegativeButton(Strings.cancel, null);

            // Any dialog still open is dismissed first, so only one confirmation is on screen at a
            // time.
            if (dialog != null) {
                dialog.dismiss();
            }

            dialog = builder.create();

            // Clearing the field on dismiss stops onHide and the next click from dismissing a
            // dialog that is already gone.
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    AlertsListFragment.this.dialog = null;
                }
            });

            dialog.show();
            return true;
        }

        @Override
        public boolean visit(CancelAlertEvent event) {
            // The loader reports through a StatefulItemListener that is built on a new state
            // notifier with a progress dialog presenter, and it gives ORDER_CANCEL_LOADING as its
            // state while the request runs.
            CancelAlertAction loader = new CancelAlertAction(new ConnectionHelper(getContext()),
                    new StatefulItemListener(createLoader()) {
                        @Override
                        protected ScreenState getView() {
                            return ScreenState.ORDER_CANCEL_LOADING;
                        }

                        @Override
                        public void dataChanged(LiveObject model) {
                            AlertActionResponse response = (AlertActionResponse) model.getRecord();
                            // Only an actual error is shown to the user here.
                            if (!response.getError().isDefault()) {
                                getApplication().getConfigStore().showError(response.getError());
                            }
                        }
                    }, event.getAlertId());

            loader.start();
            return true;
        }
    };

    public AlertsListFragment(Context context, LifecycleOwner lifecycleOwner) {
        super(context);
        loadingPresenter = new LoadingPresenter(context, this);
        // The default chart cache serves as the formatting source for the alert text in the
        // confirmation dialog.
        provider = getApplication().getRootModule().getDefaultChartCache();

        AlertsListDataHolder holder = getApplication().getDataComponent().get(AlertsListDataHolder.class);
        // Observing with the given lifecycle owner ties this subscription to that owner's
        // lifecycle, so filter changes arrive only while the owner is active and stop once it is
        // destroyed.
        holder.filter.observe(lifecycleOwner, new Observer() {
            @Override
            public void onChanged(Object o) {
                applyFilter((AlertStatus) o);
            }

            public void applyFilter(AlertStatus status) {
                notifyComponents(AlertFilterSliderViewHolder.FILTER_MARKER);

                // Each current model is delivered again through dataChanged, so the list is
                // converted once more under the new filter without a new load.
                for (LiveObject model : getModels()) {
                    dataChanged(model);
                }
            }
        });
    }

    @Override
    protected GenericViewHolder[] createComponents(View view) {
        return new GenericViewHolder[]{
                new AlertsListViewHolder(getContext(), view, this),
                new AlertFilterSliderViewHolder(getContext(), view, this),
        };
    }

    @Override
    protected int getLayoutId() {
        return Layouts.alertsList;
    }

    @Override
    protected LiveObject getPrimaryModel() {
        return AlertsItem.getOrCreate(getApplication().getServiceLocator());
    }

    @Override
    public boolean handle(Visitable event) {
        // This fragment's own visitor sees the event first, then the loading presenter, then the
        // base class; the first handler that returns true ends the chain.
        return event.accept(eventHandler) || loadingPresenter.handle(event) || super.handle(event);
    }

    @Override
    protected void onShow() {
        super.onShow();
        // The slider is brought back in line with the current filter each time the screen is
        // shown.
        notifyComponents(AlertFilterSliderViewHolder.FILTER_MARKER);
    }

    @Override
    protected void onHide() {
        super.onHide();
        // A confirmation left open is closed when the screen hides, which also clears the field
        // through the dismiss listener.
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void onCreateMenu(Menu menu) {
        // Menu item id 344 must match the check in onMenuItemSelected.
        menu.add(0, 344, 0, Strings.addAlert)
                .setIcon(Drawables.addIcon)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
    }

    @Override
    public boolean onMenuItemSelected(MenuItem item) {
        if (item.getItemId() == 344) {
            getApplication().createNavigation().navigateTo(new SymbolRequest(""));
            return true;
        }

        return super.onMenuItemSelected(item);
    }


    @Override
    public void becomeNotUpToDate(LiveObject model) {
        // When the primary model goes stale, loading starts, and it stops in becomeUpToDate once
        // the model is current again.
        startLoading();
    }

    @Override
    public void becomeUpToDate(LiveObject model) {
        stopLoading();
    }

    @Override
    protected LoadingPresenter getLoadingCallback() {
        return loadingPresenter;
    }

    private StateNotifier createLoader() {
        // Each call builds a new notifier with its own progress dialog presenter, so every cancel
        // request gets a fresh one.
        return new StateNotifier(getContext(), getApplication(), new ProgressDialogPresenter(getContext(), null));
    }
}
