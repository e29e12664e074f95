package unnamed;

/**
 * Two lists of strings read by the same index.
 */
public interface IndexedStrings {
    String getFirst(int index);

    String getSecond(int index);
}
