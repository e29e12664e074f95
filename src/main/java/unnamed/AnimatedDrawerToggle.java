package unnamed;

/**
 * Drawer toggle whose icon can be animated between the menu icon and the back arrow.
 */
public interface AnimatedDrawerToggle {

    /**
     * true animates to the back arrow, false back to the menu icon.
     */
    void animateToggle(boolean open);
}
