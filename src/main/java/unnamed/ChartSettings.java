package unnamed;

/**
 * Options set on the primary chart,
 * as opposed to {@link ChartStyle}
 */
public interface ChartSettings {

    /**
     * Integer.MAX_VALUE means no limit; it is forced while the profile is dirty.
     */
    int getScaleLimit();

    boolean isProfileDirty();

    int getBarOffset();

    boolean isInvertAxis();

    boolean isLogScale();

    boolean getShowLegend();

    boolean getShowIndicators();

    int getCandleWidth();
}
