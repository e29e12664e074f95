/*
 * Interface only: implementations supply the settings, the formatter and the notifier, and decide
 * what invalidate and persist do.
 */
package unnamed;

/**
 * What the parts of an order's parameters (condition, session toggles, agreements) share: the
 * formatting settings, a notifier for their changes, and the hooks that ask for a new validation
 * (invalidate) or keep the user's input for the next order (persist).
 */
public interface TradingContext {
    /**
     * The parameters changed, so the order must be validated again.
     */
    void invalidate();

    /**
     * Keeps the values the user entered.
     */
    void persist();

    Notifier getNotifier();

    Settings getSettings();

    TextFormatter getTextFormatter();

    /**
     * Tells the editor's listeners that a part of the parameters changed.
     */
    interface Notifier {
        /**
         * Separate notify methods let listeners tell a general change apart from a state, value or
         * text change of the same ticket.
         */
        void notifyChanged(OrderTicket source);

        void notifyActivated(OrderTicket source);

        /**
         * Overloaded by parameter type, so the compile-time type of the source picks between the
         * ticket version and the toggles version.
         */
        void notifyActivated(PairToggles source);

        void notifyStateChanged(OrderTicket source);

        void notifyValueChanged(OrderTicket source);

        void notifyTextChanged(OrderTicket source);
    }

    /**
     * Number formatting of the current instrument.
     */
    interface Settings {
        IndexLookup getFormatter();

        /**
         * Input pattern that accepts a number with at most precision decimals.
         */
        String getPattern(int precision);

        ConditionFormatter getTextFormatting();
    }
}
