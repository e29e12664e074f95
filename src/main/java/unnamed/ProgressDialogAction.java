package unnamed;

/**
 * Callbacks of the progress dialog; by default showing it runs the action and the buttons only close it.
 */
public class ProgressDialogAction extends Action {
}
