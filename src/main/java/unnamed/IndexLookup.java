/*
 * Maps a time string and zone offset to a long index, formats indexes and gives a name.
 */
package unnamed;

public interface IndexLookup {
    long lookupIndex(String absoluteTime, int actualZoneOffset);

    String getName();

    String formatIndex(long index);
}
