/*
 * Holds a row index and an offset inside that row, both fixed at construction; RowPosition(5)
 * delegates to RowPosition(5, 0), so the one-argument form is simply the zero-offset case.
 */
package unnamed;

/**
 * A row of a record set: its index, and an offset within that row (0 for the row itself).
 */
public class RowPosition {

    private final int index;
    private final int offset;

    public RowPosition(int index) {
        this(index, 0);
    }

    public RowPosition(int index, int offset) {
        this.index = index;
        this.offset = offset;
    }

    public int getIndex() {
        return index;
    }

    public int getOffset() {
        return offset;
    }
}
