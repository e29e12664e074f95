/*
 * An immutable value. Every field is set once in the constructor and only read afterwards, so an
 * item can be shared between stacks and labels.
 */
package unnamed;

/**
 * An order (type 1) or position (type 2) shown as a label on the chart at its price.
 */
public class ChartItem {

    private final int type;
    private final String clearingCode;
    private final double price;
    /**
     * The size is a long and price a double; the constructor checks neither for sign or range.
     */
    private final long size;
    private final int side;
    private final long time;
    /**
     * The key is stored as given, with no check for null or uniqueness.
     */
    private final String key;
    /**
     * The source is kept and returned as is; nothing in this class reads it.
     */
    private final Object source;

    public ChartItem(int type, String clearingCode, double price, long size, int side, long time, String key, Object source) {
        this.type = type;
        this.clearingCode = clearingCode;
        this.price = price;
        this.size = size;
        this.side = side;
        this.time = time;
        this.key = key;
        this.source = source;
    }

    public int getType() {
        return type;
    }

    public String getClearingCode() {
        return clearingCode;
    }

    public double getPrice() {
        return price;
    }

    public long getSize() {
        return size;
    }

    /**
     * 1 for a buy, 2 for a sell.
     */
    public int getSide() {
        return side;
    }

    public long getTime() {
        return time;
    }

    public String getKey() {
        return key;
    }

    public Object getSource() {
        return source;
    }
}
