/*
 * Listener that LiveViewModel forwards its main view's change callbacks to.
 */
package unnamed;

public interface DetailViewListener extends ListUpdateListener {
}
