package unnamed;

/**
 * Callbacks of the warning dialog; by default showing it runs the action and the buttons only close it.
 */
public class WarningDialogAction extends Action {
}
