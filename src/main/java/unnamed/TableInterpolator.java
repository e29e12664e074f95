/*
 * Linearly interpolates rows of a table over ascending knot values, returning whole rows, single
 * columns or per-segment slopes for a parameter t. Values below the first knot or above the last
 * are clamped to the end rows. Every query finds its segment by scanning for the first knot
 * greater than t, so the knots must be ascending and table must have a row for each knot.
 */
package unnamed;

/**
 * Функция многих переменных, которая линейно интерполирует данные,
 * заданные в таблице.
 */
public class TableInterpolator extends NumberArray {

    private double[][] table;
    private double lastValue = Double.NaN;
    private double[] knots;

    /**
     * When rows have more than two columns, the constructor walks every knot's row and sets
     * lastValue to 0.0. Otherwise lastValue stays NaN. The arrays are kept without copying.
     */
    public TableInterpolator(double[] knots, double[][] table) {
        int numPoints = (int) knots.length;
        int memberSize = (int) table[0].length;
        this.knots = knots;
        this.table = table;
        if (memberSize > 2) {
            double xprev = 0.0, yprev = 0.0;
            for (int i = 0; i < knots.length; ++i) {
                double x = table[i][0];
                double y = table[i][0];
                if (i > 0) {
                    double l = Math.hypot(x - xprev, y - yprev);
                }
                xprev = x;
                yprev = y;
            }
            lastValue = 0.0;
        }
    }

    @Override
    public void copyInto(double t, double[] array) {
        double[] u = knots;
        int numPoints = (int) u.length;
        int memberSize = (int) table[0].length;

        // Values at or beyond either end come from the end rows without interpolation.
        if (t <= u[0]) {
            for (int i = 0; i < memberSize; i++) {
                array[i] = table[0][i];
            }
            return;
        }
        if (t >= u[numPoints - 1]) {
            for (int i = 0; i < memberSize; i++) {
                array[i] = table[numPoints - 1][i];
            }
            return;
        }

        // After the clamps, t is strictly between the first and last knots. A NaN t fails every
        // comparison here, so the array is left untouched.
        for (int i = 0; i < (int) numPoints - 1; i++) {
            if (t == knots[i]) {
                for (int j = 0; j < memberSize; j++) {
                    array[j] = table[i][j];
                }
            }
            if (t < knots[i + 1]) {
                double h = knots[i + 1] - knots[i];
                double a = t - knots[i];
                for (int j = 0; j < memberSize; j++) {
                    // Example: knots 0 and 10 with rows 0 and 100. For t = 2.5, h = 10 and a =
                    // 2.5, giving 0 times 0.75 plus 100 times 0.25, which is 25.
                    array[j] = table[i][j] * (1.0 - a / h) + table[i + 1][j] * (a / h);
                }
                return;
            }
        }
    }

    @Override
    public void copyIntoFloat(double t, float[] array) {
        double[] u = knots;
        int numPoints = (int) u.length;
        int memberSize = (int) table[0].length;

        if (t <= u[0]) {
            for (int i = 0; i < memberSize; i++) {
                array[i] = (float) table[0][i];
            }
            return;
        }
        if (t >= u[numPoints - 1]) {
            for (int i = 0; i < memberSize; i++) {
                array[i] = (float) table[numPoints - 1][i];
            }
            return;
        }

        for (int i = 0; i < (int) numPoints - 1; i++) {
            if (t == knots[i]) {
                for (int j = 0; j < memberSize; j++) {
                    array[j] = (float) table[i][j];
                }
            }
            if (t < knots[i + 1]) {
                double h = knots[i + 1] - knots[i];
                double a = t - knots[i];
                for (int j = 0; j < memberSize; j++) {
                    // Same as copyInto, narrowed to float after interpolating in double.
                    array[j] = (float) (table[i][j] * (1.0 - a / h) + table[i + 1][j] * (a / h));
                }
                return;
            }
        }
    }


    @Override
    public double getValueAt(double t, int i) {
        int numPoints = (int) knots.length;
        
        if (t <= knots[0]) {
            return table[0][i];
        }
        if (t >= knots[numPoints - 1]) {
            return table[numPoints - 1][i];
        }

        for (int j = 0; j < (int) numPoints - 1; j++) {
            if (t == knots[j]) {
                // An exact knot match returns that row's value directly.
                return table[j][i];
            }
            if (t < knots[j + 1]) {
                double h = knots[j + 1] - knots[j];
                double a = t - knots[j];
                return table[j][i] * (1.0 - a / h) + table[j + 1][i] * (a / h);
            }
        }
        // This is reached only when t is NaN, because NaN fails both clamps and every comparison.
        return 0;
    }

    
    @Override
    public void clearInto(double t, double[] array) {
        double[] u = knots;
        int numPoints = (int) u.length;
        int memberSize = (int) table[0].length;

        // Clamping t keeps the slope at the end segments instead of returning zero outside the
        // range.
        if (t <= u[0]) {
            t = u[0];
        } else if (t >= u[numPoints - 1]) {
            t = u[numPoints - 1];
        }

        for (int i = 0; i < (int) numPoints - 1; i++) {
            if (t <= u[i + 1]) {
                double h = u[i + 1] - u[i];
                double a = u[i];

                for (int j = 0; j < memberSize; j++) {
                    // Each column gets its segment's constant slope. Because the test is <=, a t
                    // sitting on an interior knot uses the segment to its left. Example: knots 0,
                    // 10, 20 with values 0, 100, 100 give slope 10 at t = 10.
                    array[j] = (table[i + 1][j] - table[i][j]) / h;
                }
                return;
            }
        }
    }


    @Override
    public double getDerivative(double t, int i) {
        int numPoints = (int) knots.length;

        // Same clamping and left-segment rule as clearInto, but for a single column.
        if (t < knots[0]) {
            t = knots[0];
        } else if (t >= knots[numPoints - 1]) {
            t = knots[numPoints - 1];
        }

        for (int j = 0; j < (int) numPoints - 1; j++) {
            if (t <= knots[j + 1]) {
                double h = knots[j + 1] - knots[j];
                double a = knots[j];
                return (table[j + 1][i] - table[j][i]) / h;
            }
        }
        return 0.0;
    }

    @Override
    public double[] toArray() {
        // Returns the knot array itself, so a caller that changes it changes every later lookup.
        return knots;
    }
}
