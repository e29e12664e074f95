/*
 * Holds an immutable snapshot of a chart's settings: every field is final and set once by the
 * sixteen-argument constructor, which takes values strictly by position. Each field can be read
 * under its own getter and a second alias, except candleWidth, showIndicators and showLegend,
 * which have only one name.
 */
package unnamed;

/**
 * Saved state of a chart: instrument, candle type and period codes, layout and display flags, and
 * the state of its studies. Built by StudySettingsBuilder, read back by IndicatorParams.
 */
public class StudySettings {

    private final String instrumentId;
    private final boolean autoScale;
    private final String typeCode;
    private final String periodCode;
    private final int candleWidth;
    private final int barOffset;
    private final boolean invertAxis;
    private final boolean logScale;
    private final boolean showIndicators;
    private final boolean showLegend;
    private final boolean extendedHours;
    private final int scaleLimit;
    private final boolean profileDirty;
    private final boolean needsRedraw;
    private final int requestState;
    private final StudyData indicatorState;

    /**
     * Arguments bind by position only, and several booleans sit side by side (invertAxis through
     * extendedHours, then profileDirty and needsRedraw), so swapping two of them compiles and
     * silently changes their meaning.
     */
    public StudySettings(String instrumentId, boolean autoScale, String typeCode, String periodCode, int candleWidth, int barOffset, boolean invertAxis, boolean logScale, boolean showIndicators, boolean showLegend, boolean extendedHours, int scaleLimit, boolean profileDirty, boolean needsRedraw, int requestState, StudyData indicatorState) {
        this.instrumentId = instrumentId;
        this.autoScale = autoScale;
        this.typeCode = typeCode;
        this.periodCode = periodCode;
        this.candleWidth = candleWidth;
        this.barOffset = barOffset;
        this.invertAxis = invertAxis;
        this.logScale = logScale;
        this.showIndicators = showIndicators;
        this.showLegend = showLegend;
        this.extendedHours = extendedHours;
        this.scaleLimit = scaleLimit;
        this.profileDirty = profileDirty;
        this.needsRedraw = needsRedraw;
        this.requestState = requestState;
        // The StudyData reference is stored as passed, so if that object is mutable, changes made
        // to it elsewhere show through here.
        this.indicatorState = indicatorState;
    }

    public String getInstrumentId() {
        return instrumentId;
    }

    public boolean isAutoScale() {
        return autoScale;
    }

    public String getTypeCode() {
        return typeCode;
    }

    public String getPeriodCode() {
        return periodCode;
    }

    public int getCandleWidth() {
        return candleWidth;
    }

    public int getBarOffset() {
        return barOffset;
    }

    public boolean isInvertAxis() {
        return invertAxis;
    }

    public boolean isLogScale() {
        return logScale;
    }

    public boolean isShowIndicators() {
        return showIndicators;
    }

    public boolean isShowLegend() {
        return showLegend;
    }

    public boolean isExtendedHours() {
        return extendedHours;
    }

    public int getScaleLimit() {
        return scaleLimit;
    }

    public boolean isProfileDirty() {
        return profileDirty;
    }

    public boolean isNeedsRedraw() {
        return needsRedraw;
    }

    public int getRequestState() {
        return requestState;
    }

    public StudyData getIndicatorState() {
        return indicatorState;
    }

    // The names ChartSettingsBundle stores the same fields under, slot for slot with the builder.

    public String getSelectedInstrument() {
        return instrumentId;
    }

    public boolean isCompact() {
        return autoScale;
    }

    public String getRange() {
        // getRange and getPeriod return the type and period codes.
        return typeCode;
    }

    public String getPeriod() {
        return periodCode;
    }

    public int getType() {
        // Returns barOffset; there is no separate type field.
        return barOffset;
    }

    public boolean isShowPortfolio() {
        // isShowPortfolio, isFitVertical and isShowTips return invertAxis, logScale and
        // extendedHours in that order.
        return invertAxis;
    }

    public boolean isFitVertical() {
        return logScale;
    }

    public boolean isShowTips() {
        return extendedHours;
    }

    public int getLastVisibleCandle() {
        // getLastVisibleCandle returns scaleLimit and isAutoposition returns profileDirty.
        return scaleLimit;
    }

    public boolean isAutoposition() {
        return profileDirty;
    }

    public boolean isAutoscale() {
        // isAutoscale, with a lower-case s, returns needsRedraw, while isAutoScale and isCompact
        // return autoScale.
        return needsRedraw;
    }

    public int getDataState() {
        // getDataState and getStudyData return requestState and the same indicatorState reference.
        return requestState;
    }

    public StudyData getStudyData() {
        return indicatorState;
    }
}
