package unnamed;

/**
 * Callbacks of the confirm dialog; by default showing it runs the action and the buttons only close it.
 */
public class ConfirmDialogAction extends Action {
}
