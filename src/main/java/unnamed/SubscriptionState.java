/*
 * Pairs one filter's RecordSet, fixed at construction, with the token last stored for it; setToken
 * rejects null with IllegalArgumentException.
 */
package unnamed;

public class SubscriptionState {

    private final RecordSet subscription;
    private String token;

    public SubscriptionState(RecordSet subscription, String token) {
        this.subscription = subscription;
        this.token = token;
    }

    public RecordSet getSubscription() {
        return subscription;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        if (token == null) {
            throw new IllegalArgumentException("token");
        }
        this.token = token;
    }
}
