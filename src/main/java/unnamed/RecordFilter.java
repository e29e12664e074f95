package unnamed;

/**
 * A filter of records; a record is kept only if the filter accepts it.
 */
public interface RecordFilter {

    public boolean accepts(Object record);
}
