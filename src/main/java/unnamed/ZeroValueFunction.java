/*
 * Indexed value source returning 0 at every index; share INSTANCE.
 */
package unnamed;

public class ZeroValueFunction implements IndexedValueSource {

    public static final ZeroValueFunction INSTANCE = new ZeroValueFunction();

    @Override
    public double valueAt(int index) {
        return 0;
    }
}
