package unnamed;

/**
 * An order node whose price the editor's updater pushes to the views.
 */
public interface PriceAware {
}
