/*
 * Carries an int screen code for the side menu; handle forwards the event to the deep visitor's
 * onSelectScreenLink and returns that result.
 */
package unnamed;

/**
 * Asks the side menu to select the screen with the given GedikScreen code.
 */
public class SelectScreenEvent extends BaseEvent {

    private final int screenId;

    public SelectScreenEvent(Object source, int screenId) {
        super(source);
        this.screenId = screenId;
    }

    public int getScreenId() {
        return screenId;
    }

    @Override
    protected boolean handle(DeepVisitor visitor) {
        return visitor.onSelectScreenLink(this);
    }
}
