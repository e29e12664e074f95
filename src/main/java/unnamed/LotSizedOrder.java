/*
 * The lot size is read and written as a String, not as a number.
 */
package unnamed;

/**
 * An order node whose size is entered in lots of the given size.
 */
public interface LotSizedOrder {
    String getLotSize();

    void setLotSize(String lotSize);
}
