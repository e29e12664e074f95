/*
 * Payload-free event whose only role is routing to the deep visitor's onSideMenuEvent; handle
 * returns that call's result.
 */
package unnamed;

/**
 * An event for the side menu's components; the activity passes it to the side menu controller.
 */
public class SideMenuEvent extends BaseEvent {

    public SideMenuEvent(Object source) {
        super(source);
    }

    @Override
    protected boolean handle(DeepVisitor visitor) {
        return visitor.onSideMenuEvent(this);
    }
}
