package unnamed;

/**
 * Source of ElementSequence batches. Reads, writes, hasMore and prepare can fail with DataException.
 */
public interface DataSource {

  /**
   * Registers a listener.
   *
   * @param listener The listener to add
   */
  void addListener(final DataListener listener);

  void write(final ElementSequence filters) throws DataException;

  boolean isOpen();

  boolean hasMore() throws DataException;

  void reset();

  void prepare() throws DataException;

  void release();

  ElementSequence read() throws DataException;
}
