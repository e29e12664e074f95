/*
 * Pairs a blotter column with a checked flag for a column setup list; only the flag can change
 * after construction, through setChecked.
 */
package unnamed;

public class ColumnItem {
    private final BlotterColumn column;
    private boolean checked;

    public ColumnItem(BlotterColumn column, boolean checked) {
        this.column = column;
        this.checked = checked;
    }

    public BlotterColumn getColumn() {
        return column;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
