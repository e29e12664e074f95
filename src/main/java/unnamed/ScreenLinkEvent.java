/*
 * Holds a Command to run against an Activity later. When the event is dispatched, handle routes it
 * to the deep visitor's onScreenLink and returns that call's result.
 */
package unnamed;

import android.app.Activity;

/**
 * A link whose command runs against the activity that receives it.
 */
public class ScreenLinkEvent extends BaseEvent {

    public interface Command {
        void execute(Activity activity);
    }

    private final Command command;

    public ScreenLinkEvent(Object source, Command command) {
        super(source);
        this.command = command;
    }

    public Command getCommand() {
        return command;
    }

    @Override
    protected boolean handle(DeepVisitor visitor) {
        return visitor.onScreenLink(this);
    }
}
