package unnamed;

/**
 * Content an ItemBuilder is built over.
 */
public interface ItemContent {
}
