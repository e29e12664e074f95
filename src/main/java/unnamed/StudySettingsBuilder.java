/*
 * Collects the sixteen chart settings values and builds a StudySettings once the instrument id,
 * type code and period code are set. Each setter stores one field and returns the builder for
 * chaining, and the methods with other names only forward to a set method. Fields never set keep
 * the Java defaults: false, 0 and a null indicator state.
 */
package unnamed;

public class StudySettingsBuilder {

    private String instrumentId;
    private boolean autoScale;
    private String typeCode;
    private String periodCode;
    private int candleWidth;
    private int barOffset;
    private boolean invertAxis;
    private boolean logScale;
    private boolean showIndicators;
    private boolean showLegend;
    private boolean extendedHours;
    private int scaleLimit;
    private boolean profileDirty;
    private boolean needsRedraw;
    private int requestState;
    /**
     * IndicatorManager.setState accepts a null StudyData and treats it as an empty list with no
     * edit.
     */
    private StudyData indicatorState;

    public StudySettings build() {
        if (!isComplete()) {
            throw new IllegalStateException("ChartParamsStateBuilder isn't filled");
        }
        // Arguments are positional and must stay in the order of the StudySettings constructor;
        // swapping two of the same type still compiles.
        return new StudySettings(instrumentId, autoScale, typeCode,
                periodCode, candleWidth, barOffset, invertAxis, logScale,
                showIndicators, showLegend, extendedHours, scaleLimit,
                profileDirty, needsRedraw, requestState, indicatorState);
    }

    public boolean isComplete() {
        // Only these three references are checked; a builder with just them set builds with every
        // other value at its default.
        return instrumentId != null &&
                typeCode != null && periodCode != null;
    }

    // ChartSettingsBundle's names for the setters below, slot for slot (see StudySettings).

    public boolean isValid() {
        // Same check as isComplete.
        return isComplete();
    }

    public StudySettingsBuilder selectedInstrument(String instrumentId) {
        return setInstrumentId(instrumentId);
    }

    /**
     * Writes autoScale.
     */
    public StudySettingsBuilder compact(boolean autoScale) {
        return setAutoScale(autoScale);
    }

    public StudySettingsBuilder range(String typeCode) {
        return setTypeCode(typeCode);
    }

    public StudySettingsBuilder period(String periodCode) {
        return setPeriodCode(periodCode);
    }

    /**
     * Writes barOffset; range is the method that sets the type code.
     */
    public StudySettingsBuilder type(int barOffset) {
        return setBarOffset(barOffset);
    }

    public StudySettingsBuilder candleWidth(int candleWidth) {
        return setCandleWidth(candleWidth);
    }

    /**
     * Writes invertAxis.
     */
    public StudySettingsBuilder showPortfolio(boolean invertAxis) {
        return setInvertAxis(invertAxis);
    }

    /**
     * Writes logScale.
     */
    public StudySettingsBuilder fitVertical(boolean logScale) {
        return setLogScale(logScale);
    }

    public StudySettingsBuilder showIndicators(boolean showIndicators) {
        return setShowIndicators(showIndicators);
    }

    public StudySettingsBuilder showLegend(boolean showLegend) {
        return setShowLegend(showLegend);
    }

    /**
     * Writes extendedHours.
     */
    public StudySettingsBuilder showTips(boolean extendedHours) {
        return setExtendedHours(extendedHours);
    }

    /**
     * Writes scaleLimit.
     */
    public StudySettingsBuilder lastVisibleCandle(int scaleLimit) {
        return setScaleLimit(scaleLimit);
    }

    /**
     * Writes profileDirty.
     */
    public StudySettingsBuilder autoposition(boolean profileDirty) {
        return setProfileDirty(profileDirty);
    }

    /**
     * Writes needsRedraw; compact is the method that writes autoScale.
     */
    public StudySettingsBuilder autoscale(boolean needsRedraw) {
        return setNeedsRedraw(needsRedraw);
    }

    /**
     * Writes requestState, not the separate data state of IndicatorParams.
     */
    public StudySettingsBuilder dataState(int requestState) {
        return setRequestState(requestState);
    }

    public StudySettingsBuilder studyData(StudyData indicatorState) {
        return setIndicatorState(indicatorState);
    }

    /**
     * A later call overwrites the earlier value; null here makes build() throw.
     */
    public StudySettingsBuilder setInstrumentId(String instrumentId) {
        this.instrumentId = instrumentId;
        return this;
    }

    public StudySettingsBuilder setAutoScale(boolean autoScale) {
        this.autoScale = autoScale;
        return this;
    }

    /**
     * Null leaves the builder incomplete.
     */
    public StudySettingsBuilder setTypeCode(String typeCode) {
        this.typeCode = typeCode;
        return this;
    }

    public StudySettingsBuilder setPeriodCode(String periodCode) {
        this.periodCode = periodCode;
        return this;
    }

    public StudySettingsBuilder setCandleWidth(int candleWidth) {
        this.candleWidth = candleWidth;
        return this;
    }

    public StudySettingsBuilder setBarOffset(int barOffset) {
        this.barOffset = barOffset;
        return this;
    }

    public StudySettingsBuilder setInvertAxis(boolean invertAxis) {
        this.invertAxis = invertAxis;
        return this;
    }

    public StudySettingsBuilder setLogScale(boolean logScale) {
        this.logScale = logScale;
        return this;
    }

    public StudySettingsBuilder setShowIndicators(boolean showIndicators) {
        this.showIndicators = showIndicators;
        return this;
    }

    public StudySettingsBuilder setShowLegend(boolean showLegend) {
        this.showLegend = showLegend;
        return this;
    }

    public StudySettingsBuilder setExtendedHours(boolean extendedHours) {
        this.extendedHours = extendedHours;
        return this;
    }

    public StudySettingsBuilder setScaleLimit(int scaleLimit) {
        this.scaleLimit = scaleLimit;
        return this;
    }

    public StudySettingsBuilder setProfileDirty(boolean profileDirty) {
        this.profileDirty = profileDirty;
        return this;
    }

    public StudySettingsBuilder setNeedsRedraw(boolean needsRedraw) {
        this.needsRedraw = needsRedraw;
        return this;
    }

    public StudySettingsBuilder setRequestState(int requestState) {
        this.requestState = requestState;
        return this;
    }

    public StudySettingsBuilder setIndicatorState(StudyData indicatorState) {
        this.indicatorState = indicatorState;
        return this;
    }
}
