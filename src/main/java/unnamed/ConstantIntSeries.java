package unnamed;

/**
 * An Indexed with a single entry; getIndexAt returns the constructor value for any index.
 */
public class ConstantIntSeries implements Indexed {

    private final int value;

    public ConstantIntSeries(final int value) {
        this.value = value;
    }

    @Override
    public int getIndexAt(final int i) {
        return value;
    }

    @Override
    public int getCount() {
        return 1;
    }
}
