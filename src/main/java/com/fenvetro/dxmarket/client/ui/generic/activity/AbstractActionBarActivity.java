/*
 * Base activity that pairs each screen host with a presenter of type T and a DashboardStack
 * navigator, and ties both to the activity lifecycle. onCreate builds the presenter first, then
 * the navigator, then subscribes to the application's message, error and event streams. Lifecycle
 * callbacks are forwarded to the presenter and to the application's message display. Menu
 * preparation, item clicks and visited events go to the presenter with the navigator's current
 * fragment, and fall back to default activity behaviour when it does not handle them. Fragments
 * reach the navigator only after the presenter has prepared them.
 */
package com.fenvetro.dxmarket.client.ui.generic.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.fenvetro.dxmarket.client.ui.generic.BaseGenericFragment;

import unnamed.TypedObserver;
import unnamed.UiError;
import unnamed.UiMessage;
import unnamed.Visitable;
import unnamed.Listener;
import unnamed.AppEvent;
import unnamed.DashboardStack;
import unnamed.MessageDisplay;
import unnamed.SnackbarMessenger;
import unnamed.TopSnackbarMessenger;
import unnamed.AppResources;

public abstract class AbstractActionBarActivity<T extends ActionBarDelegate> extends LightweightActionBarActivity implements Listener, ActionBarDelegate.ActivityHost {
    
    private T presenter;

    private DashboardStack navigator;

    /**
     * Message 1 replays a back press that arrived while another was still running in
     * superBackPressed; going through the handler delays it until the outer call has returned.
     */
    protected final Handler backHandler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            if (message.what == 1) {
                superBackPressed();
            }
        }
    };

    /**
     * True only while super.onBackPressed is on the call stack, so a nested back press is deferred
     * instead of run inline.
     */
    private boolean backInProgress = false;

    /**
     * Taken from the application in onCreate; onStart attaches its messengers and onResume and
     * onPause switch it on and off.
     */
    protected MessageDisplay toolbarController;

    public T getPresenter() {
        return presenter;
    }

    protected DashboardStack getNavigator() {
        return navigator;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The presenter is created and given the application before super.onCreate, and init must
        // come before any getData or clearData call because it builds their cache; onAttach
        // follows once the superclass has run.
        presenter = createPresenter();
        presenter.init(getDxMarketApplication());
        super.onCreate(savedInstanceState);
        presenter.onAttach(getDxMarketApplication());
        // The navigator is built after super.onCreate and restores its stack from the bundle that
        // onSaveInstanceState fills.
        navigator = createNavigator();
        getNavigator().initialize(savedInstanceState);
        // This only posts a message to the presenter's handler, so the menu is invalidated after
        // onCreate returns.
        presenter.requestRefresh();
        toolbarController = getDxMarketApplication().getMessageDisplay();
        // Messages and errors are observed with this activity as lifecycle owner and shown through
        // the display.
        getDxMarketApplication().getUiNotifications().getMessages().observe(this, new TypedObserver() {
            @Override
            public void onChanged(Object o) {
                handleUiMessage((UiMessage) o);
            }

            public void handleUiMessage(UiMessage message) {
                toolbarController.showMessage(message);
            }
        });
        getDxMarketApplication().getUiNotifications().getErrors().observe(this, new TypedObserver() {
            @Override
            public void onChanged(Object o) {
                handleUiError((UiError) o);
            }

            public void handleUiError(UiError error) {
                toolbarController.showError(error);
            }
        });

        // Any app event, whatever its code, rebuilds the options menu.
        getDxMarketApplication().getEventHub().getAppEvents().observe(this, this::onMenuRefreshEvent);
    }

    private void onMenuRefreshEvent(AppEvent event) {
        invalidateMenu();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        getNavigator().saveState(outState);
    }

    protected abstract T createPresenter();
    
    @Override
    protected void onStart() {
        super.onStart();
        presenter.onStart();
        // Messengers are rebound on each start to this activity's views; when the layout has no
        // top container the top messenger is set to null so none set earlier stays attached.
        toolbarController.setMessenger(new SnackbarMessenger(findViewById(AppResources.id.snackbar_anchor)));
        ViewGroup topContainer = (ViewGroup) findViewById(AppResources.id.top_snackbar_container);
        if (topContainer != null) {
            toolbarController.setTopMessenger(new TopSnackbarMessenger(topContainer));
        } else {
            toolbarController.setTopMessenger(null);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        presenter.onStop();
    }
    
    @Override
    protected void onResume() {
        super.onResume();
        toolbarController.resume();
    }
    
    @Override
    protected void onPause() {
        super.onPause();
        presenter.onPause();
        toolbarController.pause();
    }

    @Override
    protected void onDestroy() {
        // The presenter is torn down before the activity's own destroy runs.
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // The application gets the first chance at the back press; if it consumes it, nothing else
        // happens.
        if (getDxMarketApplication().consumeBackPress()) {
            return;
        }
        handleBack();
    }

    /**
     * Returns true if current fragment has given class.
     */
    public boolean isCurrentFragment(Object clazz) {
        // Compares exact classes, so an instance of a subclass of the given class does not match;
        // callers pass a Class object such as an event source.
        return getNavigator().getCurrentFragment().getClass().equals(clazz);
    }

    public void handleBack() {
        // At the root the task is moved to the back instead of popping, so the activity is kept
        // rather than finished.
        final boolean lastInHistory = getNavigator().isAtRoot();
        if (lastInHistory) {
            moveTaskToBack(true);
        } else {
            // clear prev fragment data
            presenter.clearData(getNavigator().getCurrentFragment());
            // The cache entry is keyed by the fragment instance, so it is removed while that
            // fragment is still current and before the pop.
            superBackPressed();
        }
    }

    protected void superBackPressed() {
        if (backInProgress) {
            backHandler.sendEmptyMessage(1);
        } else {
            backInProgress = true;
            super.onBackPressed();
            backInProgress = false;
        }
    }

    /**
     * Requests the options menu to be recreated.
     */
    public void invalidateMenu() {
        invalidateOptionsMenu();
    }

    public void updateTitle() {
        Fragment f = getNavigator().getCurrentFragment();
        if (f instanceof BaseGenericFragment) {
            BaseGenericFragment fragment = (BaseGenericFragment) f;
            CharSequence newTitle = fragment.shouldShowTitle() ? "" : fragment.getTitleText();
            // setTitle runs only when the text changes, while configureActionBar runs every time;
            // a current fragment that is not a BaseGenericFragment leaves title and bar untouched.
            if (!newTitle.equals(getTitle())) {
                setTitle(newTitle);
            }
            fragment.configureActionBar(getSupportActionBar());
        }
    }
    
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Returning false keeps the menu hidden while the navigator has no fragment.
        if (!getNavigator().hasCurrentFragment()) {
            return false;
        }
        presenter.prepareOptionsMenu(getNavigator().getCurrentFragment(), menu);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The presenter sees each item first; the home button then acts as back unless the current
        // generic fragment has not marked its action bar ready, in which case the superclass
        // handles it.
        if (presenter.onItemSelected(getNavigator().getCurrentFragment(), item)) {
            return true;
        }
        switch (item.getItemId()) {
        case android.R.id.home:
            Fragment fragment = getNavigator().getCurrentFragment();
            if (fragment instanceof BaseGenericFragment && !((BaseGenericFragment) fragment).actionBarReady) {
                return super.onOptionsItemSelected(item);
            } else {
                onBackPressed();
                return true;
            }
        default:
            return super.onOptionsItemSelected(item);
        }
    }
    
    @Override
    public boolean handle(Visitable event) {
        // The presenter builds a new visitor for every event; the result tells whether the event
        // was handled.
        return event.accept(presenter.createEventHandler());
    }

    public void clearFragments() {
        getNavigator().popToRoot();
    }

    public void showFragment(Fragment fragment) {
        // prepareFragment runs before the navigator shows the fragment.
        getNavigator().showFragment(getPresenter().prepareFragment(fragment));
    }

    protected abstract DashboardStack createNavigator();

    protected void observeFinishEvents() {
        // Opt-in for subclasses; it adds a second observer on the same event stream beside the
        // menu one.
        getDxMarketApplication().getEventHub().getAppEvents().observe(this, this::onFinishEvent);
    }

    private void onFinishEvent(AppEvent event) {
        if (event == null) {
            return;
        }
        // Only code 16 finishes the activity; null events are ignored.
        if (event.getCode() == 16) {
            finish();
        }
    }
}
