/*
 * Reacts to handshake states: it stores the server's session id when an OTP is required, and
 * reconnects after a wrong OTP.
 */
package unnamed;

class StateCallback implements AuthStateVisitor {
    private DataSession owner;
    private final HandshakeResponse snapshot;

    public StateCallback(DataSession owner, HandshakeResponse snapshot) {
        this.owner = owner;
        this.snapshot = snapshot;
    }

    @Override
    public void onOtpRequired() {
        // For example, a response with session id 7 sets the tracker value to 7, and sendSnapshot
        // then writes 7 into the new request.
        int sessionId = snapshot.getSessionId();
        owner.getController().setValue(sessionId);
        owner.sendSnapshot();
    }

    @Override
    public void onWrongOtpCode() {
        // Reconnects only when the high bits read 32, the value StatusHandler sets after a
        // successful credentials result.
        if (owner.getController().getHigh() == 32) {
            owner.reconnect();
        }
    }
}
