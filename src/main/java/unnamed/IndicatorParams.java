/*
 * Holds the current chart's instrument, candle type, period, display flags and indicators, and
 * turns changes into listener events and data requests. Changing the instrument or the series
 * resets the profile, marks the request as loading and asks the ChartEventListener for data;
 * IndicatorManager calls back through reload() after indicator changes. Request state is
 * remembered per StudyTemplate key in loadedKeys, so switching back to a tab loaded earlier
 * reports it as loaded at once. saveState and loadState copy the settings to and from a
 * StudySettings built with StudySettingsBuilder.
 */
package unnamed;

import com.fenvetro.dxmarket.client.util.ListUtil;

/**
 * Parameters of the displayed chart
 */
public class IndicatorParams implements ChartSettings, ChartReloader {

    public static final ScaleEvent DEFAULT_TYPE = ScaleEvent.CANDLES;

    public static final CandleAggregation DEFAULT_PERIOD = CandleAggregation.DAY;
    /** The default candle type under the name ChartSettingsBundle uses. */
    public static final ScaleEvent DEFAULT_RANGE = DEFAULT_TYPE;

    // currently displayed instrument
    private Instrument2 instrument = Instrument2.DEFAULT_INSTANCE;

    /**
     * May be null; requestData then fires only beforeRequestChange.
     */
    private ChartEventListener dataRequester;

    private int barOffset;
    /**
     * StudyTemplate keys whose data finished loading for the current instrument; a new instrument
     * starts with an empty list.
     */
    private ArrayFilterList loadedKeys = new ArrayFilterList();
    private boolean profileDirty;
    private boolean needsRedraw = true;
    /**
     * Integer.MAX_VALUE is the value restored whenever the profile is reset or found dirty.
     */
    private int scaleLimit = Integer.MAX_VALUE;
    private final ChartChangeListener listener;
    private boolean logScale;
    private boolean invertAxis;
    private boolean showIndicators = true;
    private boolean showLegend = true;
    public static final int STATE_LOADING = 2;
    /**
     * Starts at STATE_LOADING; setRequestState also handles the codes 3 and 1.
     */
    private int requestState = 2;
    private ChartLabelProvider labelProvider;
    private IndicatorManager indicators;

    private ScaleEvent candleType = DEFAULT_TYPE;
    private CandleAggregation period = DEFAULT_PERIOD;
    private boolean autoScale = false;
    private boolean extendedHours = true;
    private int barSpacing = 1;
    private int candleWidth = 1;

    public IndicatorParams(ChartChangeListener listener, ChartLabelProvider labelProvider) {
        if (listener == null) {
            throw new IllegalArgumentException("Listener can't be null");
        }
        this.listener = listener;
        this.labelProvider = labelProvider;
        // The manager gets this object as its ChartReloader, so indicator changes call reload()
        // below.
        indicators = new IndicatorManager(this, listener);
    }

    public void setDataRequester(ChartEventListener requester) {
        dataRequester = requester;
        // Setting a requester requests data for the current settings at once.
        requestData();
    }

    public Instrument2 getInstrument() {
        return instrument;
    }

    public void setInstrument(Instrument2 instrument) {
        if (instrument == null) {
            throw new IllegalArgumentException("Instrument must be not null");
        }
        // An equal instrument is ignored: no reset and no new request.
        if (instrument.equals(this.instrument)) {
            return;
        }
        this.instrument = instrument;

        // Current tabs for the previous instrument are considered invalid
        loadedKeys = new ArrayFilterList();
        // loadedKeys must be cleared before this call, because its setRequestState(STATE_LOADING)
        // would otherwise turn into 3 for a key loaded under the old instrument.
        resetProfile();
    }

    public ScaleEvent getCandleType() {
        return candleType;
    }

    public StudyTemplate currentKey() {
        return new StudyTemplate(getPeriod(), getCandleType(), labelProvider);
    }

    public void setSeries(CandleAggregation period, ScaleEvent candleType) {
        // A change in either value resets the profile once; setting the same pair again does
        // nothing.
        if (!this.candleType.equals(candleType) ||
            !this.period.equals(period)) {
            this.candleType = candleType;
            this.period = period;
            resetProfile();
        }
    }

    /**
     * The flags and scale limit are reset and profileChanged fires before the state turns to
     * loading and the request is sent.
     */
    private void resetProfile() {
        profileDirty = true;
        needsRedraw = true;
        scaleLimit = Integer.MAX_VALUE;
        listener.profileChanged();

        setRequestState(STATE_LOADING);
        requestData();
    }

    public IndicatorManager getIndicators() {
        return indicators;
    }

    public CandleAggregation getPeriod() {
        return period;
    }

    @Override
    public int getCandleWidth() {
        return candleWidth;
    }

    public void setCandleWidth(int candleWidth) {
        if (this.candleWidth != candleWidth) {
            this.candleWidth = candleWidth;
            listener.candleTypeChanged();
        }
    }

    @Override
    public boolean getShowIndicators() {
        return showIndicators;
    }

    public void setShowIndicators(boolean showIndicators) {
        if (this.showIndicators != showIndicators) {
            // Hiding indicators hides the legend first, so showLegendChanged fires before
            // showIndicatorsChanged; setShowLegend(false) does not call back here, so there is no
            // loop.
            if (!showIndicators) {
                setShowLegend(false);
            }
            this.showIndicators = showIndicators;
            listener.showIndicatorsChanged();
        }
    }

    @Override
    public boolean getShowLegend() {
        return showLegend;
    }

    public void setShowLegend(boolean showLegend) {
        if (this.showLegend != showLegend) {
            // Showing the legend turns indicators on first, so showIndicatorsChanged fires before
            // showLegendChanged; setShowIndicators(true) calls back only when hiding, so there is
            // no loop.
            if (showLegend) {
                setShowIndicators(true);
            }

            this.showLegend = showLegend;
            listener.showLegendChanged();
        }
    }

    @Override
    public boolean isLogScale() {
        return logScale;
    }

    @Override
    public boolean isInvertAxis() {
        return invertAxis;
    }

    public boolean matchesKey(StudyTemplate key) {
        // Keys compare by period and candle type only, so templates built with a different label
        // provider still match.
        return currentKey().equals(key);
    }

    public boolean isSelected(StudyTemplate key) {
        return matchesKey(key);
    }

    /** The chart type is the candle width value ChartLayerPainter draws by. */
    public int getChartType() {
        return getCandleWidth();
    }

    public void setChartType(int chartType) {
        setCandleWidth(chartType);
    }

    public ScaleEvent getAggregation() {
        return getCandleType();
    }

    public void setPeriod(CandleAggregation period, ScaleEvent candleType) {
        setSeries(period, candleType);
    }

    public boolean isLive() {
        // True only for the LIVE aggregation.
        return CandleAggregation.LIVE.equals(period);
    }

    public void requestData() {
        // beforeRequestChange fires even when no requester is set.
        listener.beforeRequestChange();
        ChartEventListener requester = dataRequester;
        if (requester != null) {
            // Only enabled indicators are sent: a new list is built from the manager's, filtered
            // with IndicatorEnabledFilter and reduced to study descriptions.
            requester.onDataRequest(instrument, candleType, period,
                    new IndicatorDataList(
                            ListUtil.filter(indicators.copyIndicators(),
                              new IndicatorEnabledFilter())
                    ).toDataList());
        }
    }

    @Override
    public int getBarOffset() {
        return barOffset;
    }

    public void setBarOffset(int barOffset) {
        if (barOffset != this.barOffset) {
            this.barOffset = barOffset;
            notifyChartConfigChanged();
        }
    }

    @Override
    public boolean isProfileDirty() {
        return profileDirty;
    }

    public void setProfileDirty(boolean dirty) {
        this.profileDirty = dirty;
    }

    public boolean isNeedsRedraw() {
        return needsRedraw;
    }

    public void setNeedsRedraw(boolean needsRedraw) {
        // Tells no listener, unlike the other setters.
        if (this.needsRedraw != needsRedraw) {
            this.needsRedraw = needsRedraw;
        }
    }

    @Override
    public int getScaleLimit() {
        return scaleLimit;
    }

    public void setScaleLimit(int scaleLimit) {
        // While the profile is dirty any argument is replaced, so setScaleLimit(50) leaves the
        // limit at Integer.MAX_VALUE.
        if (profileDirty) {
            scaleLimit = Integer.MAX_VALUE;
        }
        if (this.scaleLimit != scaleLimit) {
            this.scaleLimit = scaleLimit;
            notifyChartConfigChanged();
        }
    }

    private void notifyChartConfigChanged() {
        listener.chartConfigurationChanged();
    }


    public int getRequestState() {
        return this.requestState;
    }

    /**
     * What the chart view shows, apart from the request state codes: 1 data present, 2 waiting for
     * data, 3 no data. Observers of the data state are told only about a real change.
     */
    private int dataState = 2;

    public int getDataState() {
        return dataState;
    }

    /**
     * Kept apart from requestState, but both report through the same dataStateChanged callback.
     */
    public void setDataState(int state) {
        if (dataState != state) {
            dataState = state;
            listener.dataStateChanged();
        }
    }

    /**
     * Set data state. Pass in 2 when loading is started,
     * or pass in 3 when loading is finished or 1 in case it has failed
     *
     * @param state state code
     */
    public void setRequestState(int state) {
        // For the current key: 3 records it as loaded; 2 for a recorded key becomes 3, so a
        // revisited tab shows as loaded at once; 1 forgets the key; other codes pass through
        // unchanged.
        StudyTemplate key = currentKey();
        if (state == 3) {
            loadedKeys.add(key);
        } else if (state == STATE_LOADING && loadedKeys.contains(key)) {
            state = 3;
        } else if (state == 1) {
            loadedKeys.remove(key);
        }
        // Listeners hear only real changes.
        if (this.requestState != state) {
            this.requestState = state;
            listener.dataStateChanged();
        }
    }

    @Override
    public void reload() {
        // Called by IndicatorManager after each indicator change; because of the loaded-key check
        // a loaded tab stays at 3 while its data is requested again.
        setRequestState(STATE_LOADING);
        requestData();
    }

    public void saveState(StudySettingsProvider stateProvider) {
        // build() throws IllegalStateException if the instrument symbol or either code name is
        // null; labelProvider, loadedKeys and dataState are not part of the saved state.
        stateProvider.setState(new StudySettingsBuilder()
                .setInstrumentId(instrument.getSymbol())
                .setAutoScale(autoScale)
                .setTypeCode(candleType.getName())
                .setPeriodCode(period.getName())
                .setCandleWidth(candleWidth)
                .setBarOffset(barOffset)
                .setInvertAxis(invertAxis)
                .setLogScale(logScale)
                .setShowIndicators(showIndicators)
                .setShowLegend(showLegend)
                .setExtendedHours(extendedHours)
                .setScaleLimit(scaleLimit)
                .setProfileDirty(profileDirty)
                .setNeedsRedraw(needsRedraw)
                .setRequestState(requestState)
                .setIndicatorState(indicators.getState())
                .build());
    }

    public void loadState(StudySettingsProvider stateProvider) {
        StudySettings state = stateProvider.getState();
        // A null state leaves every field as it is.
        if (state != null) {
            // Only the symbol is restored, into a new Instrument2.
            Instrument2 instrument = new Instrument2();
            instrument.setSymbol(state.getInstrumentId());
            this.instrument = instrument;
            autoScale = state.isAutoScale();
            invertAxis = state.isInvertAxis();
            logScale = state.isLogScale();
            showIndicators = state.isShowIndicators();
            showLegend = state.isShowLegend();
            extendedHours = state.isExtendedHours();
            candleType = ScaleEvent.fromCode(state.getTypeCode());
            period = CandleAggregation.fromCode(state.getPeriodCode());
            candleWidth = state.getCandleWidth();
            barOffset = state.getBarOffset();
            profileDirty = state.isProfileDirty();
            // A dirty profile puts the scale limit back to Integer.MAX_VALUE, the same rule
            // setScaleLimit applies.
            if (profileDirty) {
                scaleLimit = Integer.MAX_VALUE;
            } else {
                scaleLimit = state.getScaleLimit();
            }
            needsRedraw = state.isNeedsRedraw();
            requestState = state.getRequestState();

            // Restored last; nothing in loadState tells a listener or requests data.
            indicators.setState(state.getIndicatorState());
        }
    }

    /** The default tabs, as the side menu lists them. */
    public static ArrayFilterList createTemplates(ChartLabelProvider labelProvider) {
        return createKeyList(labelProvider);
    }

    /**
     * Creates the default list of tabs
     */
    public static ArrayFilterList createKeyList(ChartLabelProvider labelProvider) {
        // Nine tabs: four minute periods as BAR, two hour periods as LINE, and day, week and month
        // as CANDLES.
        ArrayFilterList result = new ArrayFilterList();
        result.add(new StudyTemplate(CandleAggregation.MIN_1, ScaleEvent.BAR, labelProvider));
        result.add(new StudyTemplate(CandleAggregation.MIN_5, ScaleEvent.BAR, labelProvider));
        result.add(new StudyTemplate(CandleAggregation.MIN_15, ScaleEvent.BAR, labelProvider));
        result.add(new StudyTemplate(CandleAggregation.MIN_30, ScaleEvent.BAR, labelProvider));
        result.add(new StudyTemplate(CandleAggregation.HOUR_1, ScaleEvent.LINE, labelProvider));
        result.add(new StudyTemplate(CandleAggregation.HOUR_4, ScaleEvent.LINE, labelProvider));
        result.add(new StudyTemplate(CandleAggregation.DAY, ScaleEvent.CANDLES, labelProvider));
        result.add(new StudyTemplate(CandleAggregation.WEEK, ScaleEvent.CANDLES, labelProvider));
        result.add(new StudyTemplate(CandleAggregation.MONTH, ScaleEvent.CANDLES, labelProvider));
        return result;
    }
}
