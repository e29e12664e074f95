/*
 * Hosts a single fullscreen content fragment chosen by the integer extra
 * "__FULLSCREEN_DATA_TYPE__", and handles the events its fragments send through a presenter. The
 * navigator's root fragment comes from createFragmentForDataType, which maps codes 1 to 5 onto
 * abstract factory methods that subclasses implement. For order and account events the presenter
 * stores the event in the application-wide FullScreenDataHolder, sets result code 106 and
 * finishes, so the launching screen can replay it. A TypedConfigEvent is answered in place
 * instead. onCreate starts observing finish events, and resume and pause are reported to the
 * application's foreground tracker.
 */
package com.fenvetro.dxmarket.client.ui.account.fullscreen;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.ui.account.AccountItem;
import com.fenvetro.dxmarket.client.ui.generic.BaseGenericFragment;
import com.fenvetro.dxmarket.client.ui.generic.activity.AbstractActionBarActivity;
import com.fenvetro.dxmarket.client.ui.generic.activity.ActionBarDelegate;
import com.fenvetro.dxmarket.client.ui.order.OrderCreatedEvent;
import com.fenvetro.dxmarket.client.ui.order.OrderChangedEvent;
import com.fenvetro.dxmarket.client.ui.quote.details.FullScreenDataHolder;

import unnamed.AccountUpdateEvent;
import unnamed.StackScreenNavigator;
import unnamed.DelegatingVisitor;
import unnamed.DashboardStack;
import unnamed.OrderActionController;
import unnamed.Visitable;
import unnamed.Visitor;
import unnamed.TypedConfigEvent;
import unnamed.ChangeOrderAction;
import com.fenvetro.dxmarket.client.ui.order.OrderActionEvent;
import unnamed.DeleteOrderAction;

/**
 * Activity for fullscreen brick mode. Its presenter receives actions sent
 * from fragments.
 *
 */
public abstract class AccountFullScreenActivity extends AbstractActionBarActivity {

    /**
     * The action bar delegate is the presenter from createPresenter, so a subclass overriding
     * createPresenter changes both delegate and event handling.
     */
    protected ActionBarDelegate createDelegate() {
        return createPresenter();
    }

    @Override
    protected DashboardStack createNavigator() {
        // Screen navigation uses the StackScreenNavigator built below, whose root is the fragment
        // for the launch data type.
        return createDataFragmentFactory();
    }

    /**
     * Fragment generator
     *
     * @return navigator
     */
    protected StackScreenNavigator createDataFragmentFactory() {
        // The anonymous navigator calls back into the enclosing activity for its root fragment, so
        // the intent extra is read only when the navigator asks for that root.
        return new StackScreenNavigator(this) {

            /**
             * Returns screen content for brick in fullscreen mode. It depends on type of brick
             *
             * @return screen content
             */
            @Override
            protected Fragment createRootFragment() {
                return createContentFragment();
            }

            protected BaseGenericFragment createContentFragment() {
                return AccountFullScreenActivity.this.createFragmentForDataType();
            }
        };
    }

    private BaseGenericFragment createFragmentForDataType() {
        // A missing extra reads as the default -1 and fails fast here rather than leaving the
        // screen without content.
        final int dataType = getIntent().getIntExtra("__FULLSCREEN_DATA_TYPE__", -1);
        if (dataType == -1) {
            throw new IllegalArgumentException("Data type does not provided");
        }
        // Example: extra 2 gives createOrdersFragment and extra 4 gives createCustodyFragment; a
        // value such as 7 throws, so callers must send one of 1 to 5.
        switch (dataType) {
            case 1:
                return createPortfolioFragment();
            case 2:
                return createOrdersFragment();
            case 3:
                return createChartFragment();
            case 4:
                return createCustodyFragment();
            case 5:
                return createExtraFragment();
            default:
                throw new IllegalArgumentException("Unknown type: " + dataType);
        }
    }

    protected OrderActionController createPresenter() {
        return new AccountFullScreenPresenter(this);
    }

    abstract protected BaseGenericFragment createOrdersFragment();

    abstract protected BaseGenericFragment createChartFragment();

    abstract protected BaseGenericFragment createPortfolioFragment();

    abstract protected BaseGenericFragment createCustodyFragment();

    abstract protected BaseGenericFragment createExtraFragment();

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Static nested class, so it reaches the activity only through the reference handed to
     * OrderActionController.
     */
    private static class AccountFullScreenPresenter extends OrderActionController<AccountFullScreenActivity> {

        AccountFullScreenPresenter(AccountFullScreenActivity activity) {
            super(activity);
        }

        @Override
        public Visitor createEventHandler() {
            // Returns the field rather than a new handler, so every dispatch goes through the same
            // DelegatingVisitor.
            return uiEventListener;
        }

        private void finishWithResult(Visitable event) {
            final DXMarketApplication app = getApp();
            // The holder comes from the application's data component and so outlives this
            // activity; AccountFullScreenFragment reads the event back when it sees result code
            // 106 and then clears it.
            final FullScreenDataHolder fsHolder = app.getDataComponent().get(FullScreenDataHolder.class);
            // save event to handle it in parent
            fsHolder.setUiEvent(event);
            // finish this screen, notify parent about successful execution
            activity.setResult(106);
            // setResult has to come before finish for the code to reach the caller.
            activity.finish();
        }

        /**
         * The field initializer wraps the handler inherited from OrderActionController in a
         * DelegatingVisitor; each visit override below handles its event type here and returns
         * true.
         */
        private Visitor uiEventListener = new DelegatingVisitor(super.createEventHandler()) {

            @Override
            public boolean visit(AccountItem event) {
                // Deselecting closes the screen without setResult, so the caller gets the default
                // canceled result; a selected item is consumed with no action.
                if (!event.isSelected()) {
                    activity.finish();
                }
                return true;
            }


            @Override
            public boolean visit(OrderCreatedEvent event) {
                // Creating, deleting or changing an order, an order action, an account update and
                // an order change all end the screen the same way, through finishWithResult.
                AccountFullScreenPresenter.this.finishWithResult(event);
                return true;
            }

            @Override
            public boolean visit(DeleteOrderAction event) {
                AccountFullScreenPresenter.this.finishWithResult(event);
                return true;
            }

            @Override
            public boolean visit(ChangeOrderAction action) {
                AccountFullScreenPresenter.this.finishWithResult(action);
                return true;
            }

            @Override
            public boolean visit(OrderActionEvent event) {
                AccountFullScreenPresenter.this.finishWithResult(event);
                return true;
            }

            @Override
            public boolean visit(AccountUpdateEvent event) {
                AccountFullScreenPresenter.this.finishWithResult(event);
                return true;
            }

            // Unlike the other events, this one keeps the screen open: the value from getData is
            // written back into the event for the fragment that asked.
            @Override
            public boolean visit(TypedConfigEvent typedEvent) {
                // resolve the requested value for the current fragment
                typedEvent.setValue(AccountFullScreenPresenter.this.getData(typedEvent.getType(), typedEvent.getSource()));
                return true;
            }

            @Override
            public boolean visit(OrderChangedEvent event) {
                AccountFullScreenPresenter.this.finishWithResult(event);
                return true;
            }
        };
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Finish-event observation is set up after super.onCreate, so the base activity is
        // initialized first.
        observeFinishEvents();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with onActivityPaused below, so the foreground tracker sees each resume of this
        // screen matched by a pause.
        getDxMarketApplication().getForegroundTracker().onActivityResumed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        getDxMarketApplication().getForegroundTracker().onActivityPaused();
    }
}
