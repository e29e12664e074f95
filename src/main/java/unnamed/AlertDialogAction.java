package unnamed;

/**
 * Callbacks of the alert dialog; by default showing it runs the action and the buttons only close it.
 */
public class AlertDialogAction extends Action {
}
