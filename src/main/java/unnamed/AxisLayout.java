/*
 * Holds the ChartAxis used as a formatter plus an integer position and size, each with a getter
 * and setter; count is only exposed through its getter.
 */
package unnamed;

public class AxisLayout {

    private ChartAxis formatter;

    private int position;

    private int size;

    private int count;

    public ChartAxis getFormatter() {
        return formatter;
    }

    public void setFormatter(ChartAxis formatter) {
        this.formatter = formatter;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public int getCount() {
        return count;
    }
}
