package unnamed;

/**
 * Source of FilterList2 batches. Reads, writes, hasMore and prepare can fail with DataException.
 */
public interface DataSource {

  /**
   * Registers a listener.
   *
   * @param listener The listener to add
   */
  void addListener(final DataListener listener);

  void write(final FilterList2 filters) throws DataException;

  boolean isOpen();

  boolean hasMore() throws DataException;

  void reset();

  void prepare() throws DataException;

  void release();

  FilterList2 read() throws DataException;
}
