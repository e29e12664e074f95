package unnamed;

/**
 * Keeps information about current chart range, which is recomputed by {@link #update(int, int)}.
 */
public class ChartRange {

    private ArrayFilterList bands;

    /**
     * Range of primary values
     */
    private AxisRange xRange = new AxisRange();

    /**
     * Range of secondary values
     */
    private ChartSeries yRange = new ChartSeries();

    /**
     * Bounding data indexes [firstIndex .. lastIndex)
     */
    private int firstIndex = -1;
    private int lastIndex = -1;

    /**
     * Indexes of minimum and maximum y-value
     */
    private int maxYIndex = -1;
    private int minYIndex = -1;

    /**
     * Indexes of minimum and maximum mid value
     */
    private int minSecondaryIndex = -1;
    private int maxSecondaryIndex = -1;

    private boolean autoRange = true;
    private boolean includeSecondary = true;

    private final ChartData data;

    private ChartStackSource overlays;

    public ChartRange(ChartData data) {
        this.data = data;
    }

    public void setOverlays(ChartStackSource overlays) {
        this.overlays = overlays;
    }

    public ChartStackSource getOverlays() {
        return overlays;
    }

    /**
     * Sets auto range flag.
     * Overlays are included in the range only when auto range is off.
     * @param autoRange auto range option
     * @return true if the flag has changed
     */
    public boolean updateAutoRange(boolean autoRange) {
        boolean changed = autoRange != this.autoRange;
        this.autoRange = autoRange;
        return changed;
    }

    public void setIncludeSecondary(boolean value) {
        includeSecondary = value;
    }

    /**
     * Updates visible range of points of this chart.
     * This re-computes chart's range.
     *
     * @param firstIndex fist range index (inclusive)
     * @param lastIndex last range index (exclusive)
     */
    public void update(int firstIndex, int lastIndex) {
        ChartRange spec = this;
        // Requires 0 <= firstIndex <= lastIndex <= point count; lastIndex is exclusive.
        if (firstIndex < 0 || lastIndex < firstIndex || lastIndex > spec.getData().getPointCount())
            throw new IllegalArgumentException();

        // Bands are rebuilt from scratch on every update.
        bands = null;
        spec.firstIndex = firstIndex;
        spec.lastIndex = lastIndex;

        double maxY = Double.NEGATIVE_INFINITY;
        double minY = Double.POSITIVE_INFINITY;
        double maxSecondary = Double.NEGATIVE_INFINITY;

        for (int i = firstIndex; i < lastIndex; i++) {
            if (spec.getData().getHigh(i) > maxY)
                maxY = spec.getData().getHigh(i);

            if (spec.getData().getMinValue(i) < minY)
                minY = spec.getData().getMinValue(i);

            if (spec.getData().getSecondaryMax(i) > maxSecondary)
                maxSecondary = spec.getData().getSecondaryMax(i);
        }
        // Overlay values widen the range only when auto range is off.
        if (overlays != null && !autoRange) {
            for (int i = 0, size = overlays.getItemCount(); i < size; i++) {
                double v = overlays.getItem(i).getPrice();

                // The else-if means one value moves only one bound, so a single value above the
                // current max never lowers the min.
                if (v > maxY)
                    maxY = v;
                else if (v < minY)
                    minY = v;
            }
        }
        // The secondary minimum starts at 0, so the secondary range always includes zero.
        double minPlotMid = 0;
        double minBandMid = Double.POSITIVE_INFINITY;
        double maxBandMid = Double.NEGATIVE_INFINITY;
        // With includeSecondary off no series is scanned and no bands are built.
        for (int sIndex = 0; sIndex < spec.getData().getSeriesCount() && includeSecondary; sIndex++) {
            Series s = spec.getData().getSeries(sIndex);

            int subseriesCount = s.getSubseriesCount();
            for (int ss = 0; ss < subseriesCount; ss++) {
                for (int i = firstIndex; i < lastIndex; i++) {
                    double v = s.getValue(ss, i);

                    // Visible series not on axis 2 widen the primary range, those on axis 2 the
                    // secondary range, and invisible series their band.
                    if (s.isVisible() && s.getAxisIndex() != 2) {
                        if (v > maxY)
                            maxY = v;

                        if (v < minY)
                            minY = v;
                    } else if (s.isVisible() && s.getAxisIndex() == 2) {
                        if (v > maxSecondary)
                            maxSecondary = v;

                        if (v < minPlotMid)
                            minPlotMid = v;
                    } else if (!s.isVisible()) {
                        if (v > maxBandMid)
                            maxBandMid = v;

                        if (v < minBandMid)
                            minBandMid = v;
                    }
                }
            }

            // every invisible series gets its own band range
            if (!s.isVisible()) {
                if (bands == null) {
                    bands = new ArrayFilterList(spec.getData().getSeriesCount());
                }

                AxisRange ra = new AxisRange();
                if (Double.POSITIVE_INFINITY == minBandMid)
                    minBandMid = 0;
                if (Double.NEGATIVE_INFINITY == maxBandMid)
                    maxBandMid = minBandMid;
                // A remaining infinity, such as from infinite data, sets both band ends to
                // positive infinity.
                if (Double.isInfinite(maxBandMid))
                    maxBandMid = minBandMid = Double.POSITIVE_INFINITY;

                ra.setRange(minBandMid, maxBandMid);
                bands.add(ra);

                minBandMid = Double.POSITIVE_INFINITY;
                maxBandMid = Double.NEGATIVE_INFINITY;
            }
        }

        // With no data the primary range defaults to [0, 1].
        if (minY == Double.POSITIVE_INFINITY) {
            minY = 0;
        }

        if (maxY == Double.NEGATIVE_INFINITY) {
            maxY = minY + 1;
        }

        // widen an empty range by a step matching the value's fractional digits
        if (minY == maxY) {
            // Widens by 2 for whole numbers, else by one unit in the value's last fractional
            // digit, down to 0.01. For 5.25 k goes 0.2, 0.02 and stops at 0.02, giving [5.23,
            // 5.27].
            double k = 2;
            double x = minY;
            while (true) {
                double f = Math.floor(x);
                double d = x - f;
                if (d > 0.000001 && k > 0.1) {
                    k /= 10;
                    x = d * 10;
                } else {
                    break;
                }
            }
            minY -= k;
            maxY += k;
        }

        // With no secondary values the secondary range collapses to its minimum.
        if (maxSecondary == Double.NEGATIVE_INFINITY) {
            maxSecondary = minPlotMid;
        }

        xRange.setRange(minY, maxY);
        yRange.setRange(minPlotMid, maxSecondary);
    }

    public ChartData getData() {
        return data;
    }

    /**
     * @return the band range of the idx-th invisible series
     */
    public AxisRange getBand(int idx) {
        // Throws if update() found no invisible series, since bands is then null.
        return (AxisRange) bands.get(idx);
    }

    /**
     * Returns the number of bands this plot contains
     * @return the number of bands this plot contains
     */
    public int getBandCount() {
        return bands == null ? 0 : bands.size();
    }

    /**
     * Returns first index of chart range data.
     *
     * @return first index of chart range data
     */
    public int getFirstIndex() {
        return firstIndex;
    }

    /**
     * Returns last index of chart range data.
     *
     * @return last index of chart range data
     */
    public int getLastIndex() {
        return lastIndex;
    }

    /**
     * Gets the index of the point with the maximum high value
     *
     * @return an point index
     */
    public int getMaxYIndex() {
        // Computed lazily; the -1 sentinels are never reset by update().
        if (maxYIndex == -1)
            computeExtremes();

        return maxYIndex;
    }

    /**
     * Gets the index of the point with the minimum value
     *
     * @return an point index
     */
    public int getMinYIndex() {
        if (minYIndex == -1)
            computeExtremes();

        return minYIndex;
    }

    /**
     * Gets the index of the point with the maximum mid value
     *
     * @return an point index
     */
    public int getMaxSecondaryIndex() {
        if (maxSecondaryIndex == -1)
            computeExtremes();

        return maxSecondaryIndex;
    }

    /**
     * Gets the index of the point with the minimum mid value
     *
     * @return an point index
     */
    public int getMinSecondaryIndex() {
        if (minSecondaryIndex == -1)
            computeExtremes();

        return minSecondaryIndex;
    }

    /**
     * Gets the range of primary values
     *
     * @return the primary value range
     */
    public AxisRange getXRange() {
        return xRange;
    }

    /**
     * Gets the range of secondary values
     *
     * @return the secondary value range
     */
    public ChartSeries getYRange() {
        return yRange;
    }

    /**
     * Scans all points for the indexes of extreme values and extreme mid values
     */
    public void computeExtremes() {
        // Scans every point, not only the range set by update().
        int count = data.getPointCount();

        double minY = Double.POSITIVE_INFINITY;
        double maxY = Double.NEGATIVE_INFINITY;
        double minM = Double.POSITIVE_INFINITY;
        double maxM = Double.NEGATIVE_INFINITY;

        for (int i = 0; i < count; i++) {
            if (data.getHigh(i) > maxY) {
                maxY = data.getHigh(i);
                maxYIndex = i;
            }

            if (data.getMinValue(i) < minY) {
                minY = data.getMinValue(i);
                minYIndex = i;
            }

            double pt = data.getMidValue(i);
            if (pt > maxM) {
                maxSecondaryIndex = i;
                maxM = pt;
            }

            if (pt < minM) {
                minSecondaryIndex = i;
                minM = pt;
            }
        }
    }

    @Override
    public boolean equals(Object o) {
        // Only the two ranges count for equality; indexes, bands and flags do not.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ChartRange range = (ChartRange) o;
        if (xRange != null ? !xRange.equals(range.xRange) : range.xRange != null)
            return false;
        if (yRange != null ? !yRange.equals(range.yRange) : range.yRange != null)
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = xRange != null ? xRange.hashCode() : 0;
        result = 31 * result + (yRange != null ? yRange.hashCode() : 0);
        return result;
    }
}
