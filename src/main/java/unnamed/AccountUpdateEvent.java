/*
 * An event with no payload beyond its source; accept hands it to the visitor's overload for this
 * type and returns that overload's answer.
 */
package unnamed;

/**
 * Tells that the account changed, so the screen that raised it can close and pass it on.
 */
public class AccountUpdateEvent extends Event {

    public AccountUpdateEvent(Object source) {
        super(source);
    }

    @Override
    public boolean accept(Visitor visitor) {
        return visitor.visit(this);
    }
}
