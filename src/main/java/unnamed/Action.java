/*
 * Base for screen callbacks: showing the screen runs execute, which runs perform, and both are
 * empty by default. Hide, confirm and cancel do nothing, and overriding execute replaces the call
 * to perform.
 */
package unnamed;

/**
 * A screen lifecycle callback that does its work when the screen is shown; subclasses override
 * the callbacks they need.
 */
public class Action implements UiCallbacks {

    @Override
    public void onShow() {
        execute();
    }

    @Override
    public void onHide() {
    }

    @Override
    public void onConfirm() {
    }

    @Override
    public void onCancel() {
    }

    /**
     * The action's work; by default it is perform().
     */
    public void execute() {
        perform();
    }

    public void perform() {
    }
}
