/*
 * Abstract presenter for login screens that binds to TransportService while shown, listens to the
 * transport session's auth updates and shows a blocking progress dialog during login. onShow
 * starts and binds the service. onServiceConnected then registers this presenter as a session
 * listener, installs the application's session gate and builds a visitor that handle() tries
 * before the superclass. When a PriceListEvent arrives, LoginResultHandler leaves demo mode,
 * resets login state, records the login and starts a login task. A successful credentialed update
 * then calls onLoggedIn, dispatches a ResetEvent and, outside demo mode, runs the post-login
 * actions. onHide removes the listener and unbinds.
 */
package com.fenvetro.dxmarket.client.ui.auth;

import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.fenvetro.dxmarket.client.net.TransportService;
import com.fenvetro.dxmarket.client.ui.generic.LoadingPresenter;
import com.fenvetro.dxmarket.client.ui.generic.ScreenState;
import com.fenvetro.dxmarket.client.ui.generic.UiState;
import com.fenvetro.dxmarket.client.util.ResourceUtils;
import com.fenvetro.mobtr.api.ElementList;

import unnamed.LiveObject;
import unnamed.AppResources;
import unnamed.AuthActionTO;
import unnamed.AuthResult;
import unnamed.BaseVisitor;
import unnamed.Credentials;
import unnamed.DataSession;
import unnamed.DetailsController;
import unnamed.NoOpAuthActionVisitor;
import unnamed.PriceListEvent;
import unnamed.RequestController;
import unnamed.ResetEvent;
import unnamed.SessionListener;
import unnamed.SessionUpdate;
import unnamed.StateChangeEvent;
import unnamed.UserInfoCache;
import unnamed.Visitable;
import unnamed.Visitor;

public abstract class AuthPresenter extends DetailsController implements SessionListener,
        ServiceConnection, LoadingPresenter.VisibilityProvider {

    protected LifecycleOwner lifecycleOwner;

    private TransportService.LocalBinder serviceBinder;
    private LoadingPresenter loadingPresenter;
    private Visitor session;
    private ProgressDialog progressDialog;
    private int[] cachedIds;
    /**
     * Set from the PriceListEvent quote just before the login task starts and passed to onLoggedIn
     * on success; it stays null if no such event reached this presenter.
     */
    protected String login;

    public AuthPresenter(Context context, LifecycleOwner lifecycleOwner) {
        super(context);
        loadingPresenter = new LoadingPresenter(context, this);
        loadingPresenter.setStateListener(this);
        this.lifecycleOwner = lifecycleOwner;
        // Observed for the lifecycle owner's lifetime; a state of 1 dismisses the login progress
        // dialog.
        getApplication().getAppComponentHolder().getConnectionState().observe(lifecycleOwner, value -> showProgressIfNeeded(value));

    }

    private void showProgressIfNeeded(StateChangeEvent value) {
        if (value != null) {
            // This only stops loading; null events and other states leave the dialog as it is.
            if (value.getState() == 1) {
                stopLoading();
            }
        }
    }

    @Override
    public boolean handle(Visitable visitable) {
        // The session visitor gets the first try. It is null before the service connects, and the
        // superclass handles the event only when the visitor does not accept it.
        return session != null && visitable.accept(session) || super.handle(visitable);
    }

    @Override
    protected int[] getContainerIds() {
        // getComponentIds() runs only once, and the same array is returned afterwards.
        if (cachedIds == null) {
            cachedIds = getComponentIds();
        }
        return cachedIds;
    }

    @Override
    public void onOpen(AuthActionTO authActionTO) {
        startLoading();

    }

    @Override
    public void onClose(AuthActionTO authActionTO) {
        stopLoading();
    }

    @Override
    public void onUpdate(SessionUpdate update) {

        update.apply(new NoOpAuthActionVisitor() {
            @Override
            public void onAnyAction() {
                AuthPresenter.this.notifyComponents(update);
                AuthPresenter.this.startLoading();
            }

            @Override
            public void visitWithCredentials(boolean secure, Credentials credentials, AuthResult result) {
                if (result.isSuccessful()) {
                    onLoggedIn(login);
                    // Here this is the anonymous visitor, not the presenter, so the visitor is the
                    // ResetEvent's source.
                    getEventBus().dispatch(new ResetEvent(this));
                    if (!getApplication().getAppComponentHolder().isDemoMode()) {
                        getApplication().getRootModule().getPostLoginActions().run(getContext());
                    }
                }
                // Runs for failed results too, so components see every credentialed update and
                // loading is started again.
                onAnyAction();
            }
        });
    }

    private RequestController createSession(DataSession session, Credentials credentials, ElementList quotes) {
        return getApplication().getRootModule().createLoginTask(getApplication(), session, credentials, quotes);
    }

    @Override
    protected void onShow() {
        super.onShow();
        Intent intent = new Intent(getApplication(), TransportService.class);
        getApplication().startService(intent);
        // Flags of 0 mean no BIND_AUTO_CREATE, so the binding depends on the startService call
        // just before it.
        getApplication().bindService(intent, this, 0);
    }

    @Override
    protected void onHide() {
        super.onHide();
        // Unbinds only when releaseService still held a binder; if the service never connected,
        // nothing is unbound.
        if (releaseService())
            getApplication().unbindService(this);
    }

    @Override
    public void onServiceConnected(ComponentName className, IBinder service) {
        serviceBinder = (TransportService.LocalBinder) service;
        DataSession transportSession = serviceBinder.getTransportApi();
        transportSession.addListener(this);
        transportSession.setGate(getApplication().getSessionGate());
        // Until this assignment handle() skips the session visitor; each new connection builds a
        // fresh one.
        session = createSessionHandler(transportSession);
    }

    protected Visitor createSessionHandler(DataSession session) {
        return getApplication().getRootModule().createSessionVisitor(getApplication(), new LoginResultHandler(), getEventBus(), session);
    }

    @Override
    public void onServiceDisconnected(ComponentName className) {
        releaseService();
    }

    private boolean releaseService() {
        if (serviceBinder != null) {
            serviceBinder.getTransportApi().removeListener(this);
            serviceBinder = null;
            return true;
        }
        return false;
    }

    @Override
    protected LiveObject getPrimaryModel() {
        return UserInfoCache.getInstance(getApplication().getServiceLocator());
    }

    @Override
    public UiState getUiState() {
        return ScreenState.DEFAULT;
    }

    @Override
    protected LoadingPresenter getLoadingCallback() {
        return loadingPresenter;
    }

    private class LoginResultHandler extends BaseVisitor {
        @Override
        public boolean visit(PriceListEvent event) {
            // Without a bound service the event is reported as handled, but no login task starts.
            if (serviceBinder == null) {
                return true;
            }
            // Demo mode is turned off and login state is reset before the task starts; the visit
            // returns the task's start() result.
            getApplication().getAppComponentHolder().setDemoMode(false);
            getApplication().getAppComponentHolder().resetLoginState();
            login = event.getQuote().getLogin();
            return createSession(serviceBinder.getTransportApi(), event.getQuote(), event.getQuotes()).start();
        }
    }

    @Override
    protected final View createView() {
        return createView(getContext());
    }

    protected View createView(Context context) {
        return createContentView(LayoutInflater.from(context));
    }

    @Override
    protected void notifyComponents(Object event) {
        // Builds the view first when it does not exist yet, so its components exist before they
        // are notified.
        if (peekView() == null) {
            getView();
        }
        super.notifyComponents(event);
    }

    @Override
    protected void startLoading() {
        // Allows at most one dialog, and only while the presenter is shown. The dismiss listener
        // clears the field so that a later call can create a new dialog.
        if (progressDialog == null && isShown()) {
            this.progressDialog = new ProgressDialog(getContext(),
                    ResourceUtils.findResourceId(getContext(), AppResources.R_attr.progressDialogTheme));
            progressDialog.setMessage(getContext().getString(AppResources.R_strings.login_in_progress));
            // The dialog cannot be cancelled, so it stays until stopLoading runs, for example on
            // connection state 1 or when the session closes.
            progressDialog.setCancelable(false);
            progressDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    progressDialog = null;
                }
            });
            progressDialog.show();
        }
    }

    @Override
    protected void stopLoading() {
        // Dismissing fires the listener above, which resets progressDialog to null.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    protected abstract void onLoggedIn(String login);

    @Override
    public int getVisibility() {
        // The LoadingPresenter was constructed with this presenter. The value returned here is
        // always GONE, while login progress is shown through the dialog instead.
        return View.GONE;
    }
}
