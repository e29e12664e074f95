package unnamed;

/**
 * Callbacks of the order dialog; by default showing it runs the action and the buttons only close it.
 */
public class OrderDialogAction extends Action {
}
