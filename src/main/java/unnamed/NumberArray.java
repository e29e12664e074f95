/*
 * Abstract sampled-value curve, read at a given time for each axis, with a factory that chooses
 * the implementation. Implementations fill output arrays owned by the caller with values, with
 * first derivatives or with a float copy.
 */
package unnamed;

public abstract class NumberArray {

    public static NumberArray create(int type, double[] timeAxis, double[][] valueAxis) {
        // a single sample always yields a constant array
        if (timeAxis.length == 1)
            type = 2;
        // Type 0 builds HermiteSpline, type 2 builds SingleValueArray, and any other value builds
        // TableInterpolator.
        switch (type) {
            case 0:
                return new HermiteSpline(timeAxis, valueAxis);
            case 2:
                return new SingleValueArray(timeAxis[0], valueAxis[0]);
            default:
                return new TableInterpolator(timeAxis, valueAxis);
        }
    }

    public abstract void clearInto(double time, double[] out);

    public abstract void copyIntoFloat(double time, float[] out);

    public abstract void copyInto(double time, double[] out);

    public abstract double[] toArray();

    public abstract double getDerivative(double time, int axisIndex);

    public abstract double getValueAt(double time, int axisIndex);

    public static NumberArray createFromIndices(int[] indices, double[] knots, double[][] controlPoints) {
        return new ArcSpline(indices, knots, controlPoints);
    }

    /**
     * Constant curve: the first value row is returned for every time and every derivative is zero;
     * the stored value holds the single sample time, which toArray returns.
     */
    static class SingleValueArray extends NumberArray {

        double value;
        double[] derivatives;

        SingleValueArray(double value, double[] derivatives) {
            this.value = value;
            this.derivatives = derivatives;
        }

        @Override
        public void copyInto(double time, double[] out) {
            // out must hold at least as many entries as the stored row; entries beyond that are
            // left unchanged.
            System.arraycopy(derivatives, 0, out, 0, derivatives.length);
        }

        @Override
        public void copyIntoFloat(double time, float[] out) {
            for (int i = 0; i < derivatives.length; i++)
                out[i] = (float) derivatives[i];

        }

        @Override
        public double getValueAt(double time, int axisIndex) {
            return derivatives[axisIndex];
        }

        @Override
        public double getDerivative(double time, int axisIndex) {
            return 0.0D;
        }

        @Override
        public void clearInto(double time, double[] out) {
            // Zeroes only the first entries, up to the row length.
            for (int i = 0; i < derivatives.length; i++)
                out[i] = 0.0D;

        }

        @Override
        public double[] toArray() {
            return (new double[]{value});
        }

    }
}
