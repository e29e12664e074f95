/*
 * Interpolates a vector-valued curve through knots t with rows y, using cubic Hermite segments.
 * The constructor derives one tangent per knot and dimension from the secant slopes, then rescales
 * tangent pairs whose ratio to the secant is large. Evaluation finds the segment by a linear scan
 * and combines its end values and tangents through the Hermite basis. Values queried outside the
 * knot range return the end values, while derivatives are taken at the clamped position. The
 * arrays passed in are kept, not copied.
 */
package unnamed;

public class HermiteSpline extends NumberArray {
    private double[] t;
    private double[][] y;
    private double[][] m;


    /**
     * Needs at least two knots in increasing order, and every row of y as long as y[0]. Equal
     * neighbouring t values give dt = 0 and infinite or NaN slopes. The local m counts dimensions,
     * while the tangents are built in m2 and stored in the field m.
     */
    public HermiteSpline(double[] t, double[][] y) {
        int k;
        int n = t.length;
        int m = y[0].length;
        double[][] delta = new double[n - 1][m];
        double[][] m2 = new double[n][m];
        for (k = 0; k < m; ++k) {
            for (int i = 0; i < n - 1; ++i) {
                double dt = t[i + 1] - t[i];
                delta[i][k] = (y[i + 1][k] - y[i][k]) / dt;
                if (i > 0) {
                    // Interior tangents average the two neighbouring secants. For example, t = {0,
                    // 1, 3} and y = {0, 2, 8} give secants 2 and 3, and tangents 2, 2.5 and 3.
                    m2[i][k] = 0.5 * (delta[i - 1][k] + delta[i][k]);
                    continue;
                }
                m2[i][k] = delta[i][k];
            }
            // The last knot takes the last secant. With a single knot, n - 2 is negative and this
            // throws.
            m2[n - 1][k] = delta[n - 2][k];
        }
        // Limit the tangents so that each segment stays monotone.
        for (k = 0; k < n - 1; ++k) {
            for (int j = 0; j < m; ++j) {
                // A flat segment zeroes both of its end tangents, but the next segment may still
                // rescale the shared right tangent.
                if (delta[k][j] == 0.0) {
                    m2[k][j] = 0.0;
                    m2[k + 1][j] = 0.0;
                    continue;
                }
                double gradientA = m2[k][j] / delta[k][j];
                double b = m2[k + 1][j] / delta[k][j];
                double d = Math.hypot(gradientA, b);
                // Rescaling happens only when the length of the ratio pair exceeds 9, and it then
                // becomes 3. For example, ratios 9 and 12 give d = 15 and tau = 0.2, so the new
                // ratios are 1.8 and 2.4.
                if (d <= 9.0) continue;
                double tau = 3.0 / d;
                m2[k][j] = tau * gradientA * delta[k][j];
                m2[k + 1][j] = tau * b * delta[k][j];
            }
        }
        this.t = t;
        this.y = y;
        this.m = m2;
    }

    @Override
    public void copyInto(double v, double[] resultBuffer) {
        int n = this.t.length;
        int dimension = this.y[0].length;
        if (v <= this.t[0]) {
            for (int i = 0; i < dimension; ++i) {
                resultBuffer[i] = this.y[0][i];
            }
            return;
        }
        if (v >= this.t[n - 1]) {
            for (int i = 0; i < dimension; ++i) {
                resultBuffer[i] = this.y[n - 1][i];
            }
            return;
        }
        // Finds the first segment with v < t[i+1]. An exact knot hit is copied and then recomputed
        // at s = 0, which gives the same value. If v is NaN, every comparison fails and the buffer
        // is left unchanged.
        for (int i = 0; i < n - 1; ++i) {
            int j;
            if (v == this.t[i]) {
                for (j = 0; j < dimension; ++j) {
                    resultBuffer[j] = this.y[i][j];
                }
            }
            if (!(v < this.t[i + 1])) continue;
            double h = this.t[i + 1] - this.t[i];
            // s runs from 0 to 1 across the segment; for example, v = 2 in [1, 3] gives h = 2 and
            // s = 0.5.
            double s = (v - this.t[i]) / h;
            for (j = 0; j < dimension; ++j) {
                resultBuffer[j] = HermiteSpline.hermiteBasis(h, s, this.y[i][j], this.y[i + 1][j], this.m[i][j],
                        this.m[i + 1][j]);
            }
            return;
        }
    }

    /**
     * Same lookup as copyInto, with each result narrowed to float.
     */
    @Override
    public void copyIntoFloat(double v, float[] resultBuffer) {
        int n = this.t.length;
        int dimension = this.y[0].length;
        if (v <= this.t[0]) {
            for (int i = 0; i < dimension; ++i) {
                resultBuffer[i] = (float)this.y[0][i];
            }
            return;
        }
        if (v >= this.t[n - 1]) {
            for (int i = 0; i < dimension; ++i) {
                resultBuffer[i] = (float)this.y[n - 1][i];
            }
            return;
        }
        for (int i = 0; i < n - 1; ++i) {
            int j;
            if (v == this.t[i]) {
                for (j = 0; j < dimension; ++j) {
                    resultBuffer[j] = (float)this.y[i][j];
                }
            }
            if (!(v < this.t[i + 1])) continue;
            double h = this.t[i + 1] - this.t[i];
            double s = (v - this.t[i]) / h;
            for (j = 0; j < dimension; ++j) {
                resultBuffer[j] = (float)HermiteSpline.hermiteBasis(h, s, this.y[i][j], this.y[i + 1][j], this.m[i][j],
                        this.m[i + 1][j]);
            }
            return;
        }
    }

    @Override
    public double getValueAt(double v, int dimension) {
        double h;
        int n = this.t.length;
        if (v <= this.t[0]) {
            return this.y[0][dimension];
        }
        if (v >= this.t[n - 1]) {
            return this.y[n - 1][dimension];
        }
        for (int i = 0; i < n - 1; ++i) {
            if (v == this.t[i]) {
                return this.y[i][dimension];
            }
            if (!(v < this.t[i + 1])) continue;
            h = this.t[i + 1] - this.t[i];
            double s = (v - this.t[i]) / h;
            return HermiteSpline.hermiteBasis(h, s, this.y[i][dimension], this.y[i + 1][dimension],
                    this.m[i][dimension], this.m[i + 1][dimension]);
        }
        return 0.0;
    }

    @Override
    public void clearInto(double v, double[] results) {
        int n = this.t.length;
        int dimension = this.y[0].length;
        // Clamping makes queries outside the range return the end segment's slope at its boundary
        // rather than zero. Because the test below uses <=, a v equal to an interior knot uses the
        // segment on its left at s = 1. A NaN v leaves results untouched.
        v = v < this.t[0] ? this.t[0] : (v >= this.t[n - 1] ? this.t[n - 1] : v);
        for (int i = 0; i < n - 1; ++i) {
            double s;
            double h;
            if (!(v <= this.t[i + 1])) continue;
            h = this.t[i + 1] - this.t[i];
            s = (v - this.t[i]) / h;
            for (int k = 0; k < dimension; ++k) {
                // Dividing by h turns the slope per unit s into a slope per unit t.
                results[k] = HermiteSpline.hermiteDerivBasis(h, s, this.y[i][k], this.y[i + 1][k], this.m[i][k],
                        this.m[i + 1][k]) / h;
            }
            return;
        }
    }

    @Override
    public double getDerivative(double v, int dimension) {
        int n = this.t.length;
        v = v < this.t[0] ? this.t[0] : (v >= this.t[n - 1] ? this.t[n - 1] : v);
        for (int i = 0; i < n - 1; ++i) {
            double h;
            if (!(v <= this.t[i + 1])) continue;
            h = this.t[i + 1] - this.t[i];
            double s = (v - this.t[i]) / h;
            return HermiteSpline.hermiteDerivBasis(h, s, this.y[i][dimension], this.y[i + 1][dimension],
                    this.m[i][dimension], this.m[i + 1][dimension]) / h;
        }
        return 0.0;
    }

    @Override
    public double[] toArray() {
        // Returns the stored knot array itself.
        return t;
    }

    /**
     * The parameter t is the position inside the segment. p0 and p1 are weighted by 2t³ − 3t² + 1
     * and 3t² − 2t³, and the tangents are scaled by h because they are slopes per unit of knot
     * spacing. t = 0 gives p0 and t = 1 gives p1.
     */
    private static double hermiteBasis(double h, double t, double p0, double p1, double m0, double m1) {
        return 2.0 * t * t * t * p0 - 3.0 * t * t * p0 + p0 + (t * t * t - 2.0 * t * t + t) * h * m0 + (t * t * t - t * t) * h * m1 + (3.0 * t * t - 2.0 * t * t * t) * p1;
    }

    /**
     * Derivative of hermiteBasis with respect to that position; callers divide the result by h.
     */
    private static double hermiteDerivBasis(double h, double t, double p0, double p1, double m0, double m1) {
        return (6.0 * t * t - 6.0 * t) * p0 + (3.0 * t * t - 4.0 * t + 1.0) * h * m0 + (3.0 * t * t - 2.0 * t) * h * m1 + (6.0 * t - 6.0 * t * t) * p1;
    }
}
