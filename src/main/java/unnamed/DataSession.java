/*
 * Ties the handshake store, the auth action items and the view state tracker together. Connection
 * callbacks set the tracker's low bits, to 1 on disconnect or reset and to 2 once a session is
 * established. The handshake store's changes arrive in dataChanged, where its state is visited and
 * its error is reported. Action item changes are visited by the owner's session and a
 * StatusHandler, then sent to the registered SessionListeners. sendSnapshot and reconnect stamp
 * the tracker's value into a fresh handshake request. The store listener, tracker and snapshot
 * listener are shared with StateCallback and the request classes.
 */
package unnamed;

/**
 * Auth instance implemented on top of session
 */
public class DataSession implements LiveObjectStateListener, com.fenvetro.dxmarket.client.net.SessionListener {
    /**
     * Holds each SessionListener wrapped in a ListenerAdapter, which converts PendingEvent and
     * SessionUpdate objects into listener calls.
     */
    private final ListenerList dispatcher = new ListenerList();
    private final HandshakeStore store;
    private final ViewStateTracker controller;
    private final SnapshotListener snapshotListener;
    private SessionGate gate;
    private ReportListener reportListener;

    public DataSession(RequestContext context, ViewStateTracker controller, SnapshotListener snapshotListener) {
        // Registers itself on the store it creates, so every handshake response arrives in
        // dataChanged.
        store = HandshakeStore.create(context);
        store.addListener(this);
        this.controller = controller;
        this.snapshotListener = snapshotListener;
    }

    public void addListener(SessionListener router) {
        dispatcher.addListener(new ListenerAdapter(router));
    }

    /**
     * A fresh adapter can remove the old one because ListenerAdapter equality compares the wrapped
     * listeners.
     */
    public void removeListener(SessionListener router) {
        dispatcher.removeListener(new ListenerAdapter(router));
    }

    protected ViewStateTracker getController() {
        return controller;
    }

    public void setReportListener(ReportListener reportListener) {
        this.reportListener = reportListener;
    }

    public void setGate(SessionGate gate) {
        this.gate = gate;
    }

    /**
     * The auth listener is the session's gate: it decides, by starting an auto-login, whether an
     * offered session goes on.
     */
    public void setAuthListener(SessionGate authListener) {
        setGate(authListener);
    }

    /**
     * Returns false while no gate is set; otherwise the gate decides, and it may act on this
     * session while deciding.
     */
    public boolean canProceed() {
        return gate != null && gate.accepts(this);
    }

    @Override
    public void onDisconnect() {
        controller.setLowBits(1);
    }

    @Override
    public void onSessionReset() {
        controller.setLowBits(1);
    }

    @Override
    public void onSessionEstablished() {
        // The snapshot is sent before the low bits become 2, and the gate is consulted only when
        // the owner is already logged in. The result of canProceed is discarded, so it runs only
        // for the gate's own action.
        sendSnapshot();
        controller.setLowBits(2);
        if (controller.getOwner().isLoggedIn()) {
            canProceed();
        }
    }

    /*
     * Auth part
     */

    @Override
    public void becomeNotUpToDate(LiveObject item) {
        // A pending action request raises ON_OPEN with the action taken from the item's version.
        if (item instanceof InstrumentItem) {
            AuthActionRequestTO request = (AuthActionRequestTO) item.getVersion();
            dispatcher.notifyListeners(new PendingEvent(PendingEvent.ON_OPEN, request.getAction()));
        }
    }

    @Override
    public void dataChanged(LiveObject item) {
        if (item instanceof HandshakeStore) {
            HandshakeResponse response = ((HandshakeStore) item).getResponse();
            AuthState state = response.getState();
            // AuthState.instance is skipped; any other state is visited by a StateCallback that
            // holds this response.
            if (!state.equals(AuthState.instance)) {
                state.visit(new StateCallback(this, response));
            }
            ErrorDetails errorDetails = response.getError();
            // Only errors that differ from ErrorDetails.DEFAULT reach the report listener.
            if (!errorDetails.equals(ErrorDetails.DEFAULT)) {
                reportListener.onReport(errorDetails);
            }
        } else {
            // Any item that is not the handshake store is taken to be an action response. Its
            // action is visited first by the owner's session and then by the status handler, which
            // updates the high bits before listeners are notified.
            AuthActionResponseTO response = (AuthActionResponseTO) item.getRecord();
            AuthActionTO message = response.getRequest().getAction();
            AuthResult context = response.getActionResult();
            message.visit(controller.getOwner().getSession(), context);
            message.visit(createStatusHandler(), context);
            dispatch(message, context);
        }
    }

    /**
     * Protected so subclasses can supply a different visitor for status handling.
     */
    protected AuthActionVisitor createStatusHandler() {
        return new StatusHandler(controller);
    }

    protected void dispatch(AuthActionTO message, AuthResult context) {
        // Listeners receive the update first and the ON_CLOSE event second, so the matching
        // ON_OPEN is closed after the result is seen.
        dispatcher.notifyListeners(new SessionUpdate(message, context));
        dispatcher.notifyListeners(new PendingEvent(PendingEvent.ON_CLOSE, message));
    }

    @Override
    public void becomeInactive(LiveObject item) {
        if (item instanceof InstrumentItem) {
            AuthActionRequestTO request = (AuthActionRequestTO) item.getVersion();
            // An action that goes inactive is closed without any SessionUpdate.
            dispatcher.notifyListeners(new PendingEvent(PendingEvent.ON_CLOSE, request.getAction()));
        }
    }

    @Override
    public final void becomeUpToDate(LiveObject item) {
        // ignore
    }

    public void sendSnapshot() {
        // Works on a copy of the store's version. The snapshot listener receives the stamped
        // request before setVersion installs it.
        HandshakeRequest request = (HandshakeRequest) store.copyVersion();
        request.setSessionId(controller.getValue());
        snapshotListener.onSnapshot(request);
        store.setVersion(request);
    }

    /*
     * Reconnect part
     */

    public void reconnect() {
        // Resets the value to 0 first, so the snapshot sent next carries session id 0. The high
        // bits are then set to 16.
        controller.setValue(0);
        sendSnapshot();
        controller.getOwner().getSession().visitSimple(AuthResult.instance);
        controller.setHighBits(16);
    }
}
