/*
 * Base for subscriptions whose requests carry a sequence, a token and an alternating side marker;
 * copyVersion writes the three into each request, and resetState clears them and resubmits.
 */
package unnamed;

import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.UpdateResponse;

public abstract class TokenSubscription extends BaseItem
{

    private long sequence;

    private String token = "";

    private String side = "";

    protected TokenSubscription(String name, UpdateResponse body) {
        super(name, body);
    }

    @Override
    public ChangeRequest copyVersion() {
        TimestampRequestTO request = (TimestampRequestTO) super.copyVersion();
        request.setDummy(side);
        request.setTimestamp(sequence);
        request.setToken(token);
        return request;
    }

    public void setSequence(long timestamp) {
        sequence = timestamp;
    }

    /**
     * Rejects null so copyVersion never sends a null token.
     */
    public void setToken(String token) {
        if (token == null) {
            throw new IllegalArgumentException("token must be nonnull");
        }
        this.token = token;
    }

    /**
     * Side starts empty and flips on each reset, from empty to a, then b, then a; the cleared
     * sequence and token are sent at once through submit.
     */
    public void resetState() {
        sequence = 0;
        token = "";
        side = side.equals("a") ? "b" : "a";
        submit();
    }

    public void submit() {
        setVersion(copyVersion());
    }
}
