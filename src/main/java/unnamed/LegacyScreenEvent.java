/*
 * A FlaggedEvent whose flag is the hidden state passed in.
 */
package unnamed;

/**
 * A legacy screen was shown (flag false) or hidden (flag true); handled like any flagged event.
 */
public class LegacyScreenEvent extends FlaggedEvent {

    public LegacyScreenEvent(Object sender, boolean hidden) {
        super(sender, hidden);
    }
}
