/*
 * Checks ViewStateTracker with an owner that reports logged in. The state starts at 33, made of 32
 * in the high part and 1 in the low bits. setLowBits(2) moves it to 34 and connects, a repeated
 * setLowBits(2) reports nothing, and setLowBits(1) disconnects, giving exactly two listener calls.
 * owner builds a SessionInfo whose only real answer is isLoggedIn; the signature and session are
 * null.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class ViewStateTrackerTest {

    private static SessionInfo owner(final boolean loggedIn) {
        return new SessionInfo() {
            @Override
            public AuthCode getSignature() {
                return null;
            }

            @Override
            public AuthActionVisitor getSession() {
                return null;
            }

            @Override
            public boolean isLoggedIn() {
                return loggedIn;
            }
        };
    }

    /**
     * The connection is up only while the session is established (low nibble 2); a disconnect
     * takes it down, and listeners see each change once, with the login nibble kept.
     */
    @Test
    public void connectionFollowsTheLowNibble() {
        ViewStateTracker tracker = new ViewStateTracker(owner(true));
        // Each change is stored as an {old, new} pair, so the asserts can read the first
        // transition, 33 to 34.
        final List<int[]> changes = new ArrayList<>();
        tracker.addListener((oldState, newState) -> changes.add(new int[]{oldState, newState}));

        assertFalse(tracker.isConnected());
        tracker.setLowBits(2);
        assertTrue(tracker.isConnected());
        tracker.setLowBits(2);
        tracker.setLowBits(1);
        assertFalse(tracker.isConnected());

        assertEquals(2, changes.size());
        assertEquals(32 | 1, changes.get(0)[0]);
        assertEquals(32 | 2, changes.get(0)[1]);
        // After the low bits go back to 1, the high part is still 32.
        assertEquals(32, tracker.getHigh());
    }
}
