/*
 * Read-only view of a named span with a start, an end and an index.
 */
package unnamed;

public interface ChartSpan {

    String getName();

    int getStart();

    int getEnd();

    int getIndex();
}
