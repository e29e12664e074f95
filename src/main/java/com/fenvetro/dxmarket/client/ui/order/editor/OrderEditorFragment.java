/*
 * Hosts the order editor screen: it puts a custom title bar into the activity's action bar and
 * creates an OrderEditorPresenter as its controller. Events go first through its own visitor, then
 * to the base fragment. The lifecycle listener chains several dispatchers with two actions. One
 * reports the opened editor, with its order info and mode, to the order editor service. The other
 * switches the window's soft input mode to resize while shown and back to pan when hidden. Title
 * events update the title text, and account metric clicks pass the account id to the presenter's
 * quantity update.
 */
package com.fenvetro.dxmarket.client.ui.order.editor;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.fenvetro.dxmarket.client.ui.feed.tabs.account.AccountMetricClickAction;
import com.fenvetro.dxmarket.client.util.ViewUtils;

import unnamed.AbstractVisitor;
import unnamed.Action;
import unnamed.ActivityStateDispatcher;
import unnamed.AppResources;
import unnamed.AppScreen;
import unnamed.BaseController;
import unnamed.GedikBaseScreenFragment;
import unnamed.CompositeLifecycle;
import unnamed.HelpAction;
import unnamed.LegacyStateDispatcher;
import unnamed.OrderEditorMode;
import unnamed.OrderEditorParameters;
import unnamed.PlainEvent;
import unnamed.ScreenIdentifier;
import unnamed.StateDispatcher;
import unnamed.TitleEvent;
import unnamed.UiCallbacks;
import unnamed.Visitable;
import unnamed.Visitor;

public class OrderEditorFragment extends GedikBaseScreenFragment {

    private View rootView;

    protected BaseController getController() {
        return getEditorPresenter();
    }

    @Override
    protected String getFragmentTagName() {
        return "VIDEO_URL_ORDER_EDITOR";
    }

    @Override
    protected ScreenIdentifier getScreenAnalytics() {
        return AppScreen.orderEditor;
    }

    @Override
    protected UiCallbacks createLifecycleListener() {
        return new CompositeLifecycle(
                new StateDispatcher(getLifecycleObservers()),
                new HelpAction(getLifecycleObservers(), getFragmentTagName()),
                new ActivityStateDispatcher(getLifecycleObservers()),
                new Action() {
                    @Override
                    public void onShow() {
                        getDxApplication().getScreenServices().getOrderEditorService()
                                .onEditorOpened(getEditorParameters().getOrderInfo(), getEditorMode());
                    }
                },
                new LegacyStateDispatcher(getLifecycleObservers()),
                new Action() {
                    @Override
                    public void onShow() {
                        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                    }

                    @Override
                    public void onHide() {
                        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
                    }
                });
    }

    /**
     * Maps the data holder's action to an editor mode: CREATE and ATTACH keep their own mode, and
     * every other action (EDIT_ORDER, MODIFY_POSITION, CLOSE_POSITION, CLOSE_NET_POSITION) becomes
     * EDIT.
     */
    private OrderEditorMode getEditorMode() {
        OrderEditorAction action = getDxApplication().getDataComponent().get(OrderEditorDataHolder.class).getAction();
        if (OrderEditorAction.CREATE.equals(action)) {
            return OrderEditorMode.CREATE;
        } else if (OrderEditorAction.ATTACH.equals(action)) {
            return OrderEditorMode.ATTACH;
        }
        return OrderEditorMode.EDIT;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The title bar is inflated with no parent and set as the action bar's custom view before
        // the base view is created. setTitle looks up the title text inside this rootView, so it
        // depends on rootView being set here first.
        rootView = inflater.inflate(AppResources.layout.order_editor_title_bar, null, false);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setCustomView(rootView);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    private void setTitle(CharSequence title) {
        TextView textView = (TextView) ViewUtils.findView(rootView, AppResources.id.order_editor_title);
        textView.setText(title);
    }

    private final Visitor visitor = new AbstractVisitor() {

        @Override
        public boolean visit(TitleEvent event) {
            setTitle(event.getTitle());
            // After the title is set, a PlainEvent whose source is the visitor is fed back through
            // handle, so it reaches this visitor and then the base handler.
            OrderEditorFragment.this.handle(new PlainEvent(this));
            return true;
        }

        @Override
        public boolean visit(AccountMetricClickAction event) {
            getEditorPresenter().updateQuantity(event.getAccountId());
            return true;
        }
    };

    /**
     * Assumes the data holder's model is set and that its order handler is an
     * OrderEditorParameters; otherwise the cast throws.
     */
    private OrderEditorParameters getEditorParameters() {
        return (OrderEditorParameters) getDxApplication().getDataComponent().get(OrderEditorDataHolder.class)
                .getModel().getOrderHandler();
    }

    @Override
    protected BaseController createPresenter() {
        return new OrderEditorPresenter((AppCompatActivity) getActivity(), getDxApplication().getRootModule().getDefaultChartCache(), this);
    }

    protected OrderEditorPresenter getEditorPresenter() {
        return (OrderEditorPresenter) getPresenter2();
    }

    public boolean isDetailScreen() {
        return true;
    }

    @Override
    public boolean handle(Visitable visitable) {
        // The visitor gets the first chance; the base fragment handles the event only when the
        // visitor returns false.
        return visitable.accept(visitor) || super.handle(visitable);
    }

}
