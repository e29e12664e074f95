package unnamed;

/**
 * Status of a chain order (orders sent one after another).
 */
public interface ChainStatus {
}
