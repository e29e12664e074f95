/*
 * Stores a chart's StudySettings in an Android Bundle as string values and rebuilds them from it.
 * setState writes each setting through a private setter bound to one key, and nests the study list
 * in a child bundle. getState reads the same keys back through matching getters, substituting the
 * given fallback for an absent key. It then parses the strings to booleans and ints and hands them
 * to a StudySettingsBuilder. writeStudy and readStudy are the per-study halves of that round trip,
 * so their key layouts must stay identical.
 */
package com.fenvetro.dxmarket.client.ui.quote.details;

import android.os.Bundle;

import com.fenvetro.dxmarket.client.util.BundleUtils;

import java.util.List;

import unnamed.ArrayFilterList;
import unnamed.IndicatorParams;
import unnamed.Indicator;
import unnamed.StudyData;
import unnamed.StudyDesc;
import unnamed.StudyParameter;
import unnamed.StudyParameterRange;
import unnamed.StudyPlot;
import unnamed.StudySettings;
import unnamed.StudySettingsBuilder;
import unnamed.StudySettingsProvider;
import unnamed.StudyTemplate;

/**
 * Wrapper to simplify access to the data in a Bundle.
 *
 * @see android.os.Bundle
 */
final class ChartSettingsBundle implements StudySettingsProvider {

    /**
     * Bundle that holds the chart settings as strings.
     */
    private final Bundle bundle;

    /**
     * The given bundle is kept by reference, so setState changes the caller's bundle in place and
     * getState sees any keys the caller put there.
     */
    ChartSettingsBundle(Bundle bundle) {
        this.bundle = bundle;
    }

    private void setSelectedInstrument(String bean) {
        bundle.putString("selected_instrument", bean);
    }

    private void setCompact(String bean) {
        bundle.putString("compact", String.valueOf(bean));
    }

    private void setRange(String range) {
        bundle.putString("range", range);
    }

    private void setPeriod(String period) {
        bundle.putString("period", period);
    }

    /**
     * The studies go into a child bundle under ".selectedStudy", so their index-prefixed keys such
     * as "0.name" live apart from the top-level setting keys. Each call replaces the previous
     * study bundle.
     */
    private void putStudies(List studies) {
        Bundle b = new Bundle();
        putStudyList(b, studies);
        bundle.putBundle(".selectedStudy", b);
    }

    /**
     * The count is written under "size" because readStudies loops over exactly that many indexes.
     * Each element must be an Indicator or the cast throws ClassCastException. Two studies produce
     * "size" = "2" plus keys prefixed "0." and "1.".
     */
    private static void putStudyList(Bundle bundle, List studies) {
        bundle.putString("size", String.valueOf(studies.size()));

        for (int i = 0; i < studies.size(); i++) {
            Indicator indicator = (Indicator) studies.get(i);
            writeStudy(bundle, i, indicator);
        }
    }

    private void setType(String type) {
        bundle.putString("type", String.valueOf(type));
    }

    private void setCandleWidth(String candleWidth) {
        bundle.putString("candleWidth", candleWidth);
    }

    private void setShowPortfolio(String showPortfolio) {
        bundle.putString(".showPortfolio", showPortfolio);
    }

    private void setFitVertical(String fitVertical) {
        bundle.putString(".fitVertical", fitVertical);
    }

    private void setShowIndicators(String showIndicators) {
        bundle.putString("show.indicators", showIndicators);
    }

    private void setShowLegend(String showLegend) {
        bundle.putString("show.legend", showLegend);
    }

    private void setShowTips(String showTips) {
        bundle.putString("show.tips", showTips);
    }

    private void setLastVisibleCandle(String lastVisibleCandle) {
        bundle.putString("last_visible_candle", lastVisibleCandle);
    }

    private void setAutopositionMode(String isAutoposition) {
        bundle.putString("autoposition_mode", isAutoposition);
    }

    private void setAutoscaleMode(String isAutoscale) {
        bundle.putString("autoscale_mode", isAutoscale);
    }

    private void setDataState(String dataState) {
        bundle.putString("data_state", dataState);
    }

    private void setEditIndex(String index) {
        bundle.putString("edit_index", index);
    }


    /**
     * Every value is turned into its string form before storing: a boolean true becomes "true" and
     * an int 42 becomes "42". getState relies on these exact forms when it parses them back. Keys
     * already present are overwritten.
     */
    @Override
	public void setState(StudySettings settings) {
        setSelectedInstrument(settings.getSelectedInstrument());
		setCompact(String.valueOf(settings.isCompact()));
        setRange(settings.getRange());
        setPeriod(settings.getPeriod());
        setType(String.valueOf(settings.getType()));
        setCandleWidth(String.valueOf(settings.getCandleWidth()));
        setShowPortfolio(String.valueOf(settings.isShowPortfolio()));
        setFitVertical(String.valueOf(settings.isFitVertical()));
        setShowIndicators(String.valueOf(settings.isShowIndicators()));
        setShowLegend(String.valueOf(settings.isShowLegend()));
        setShowTips(String.valueOf(settings.isShowTips()));
        setLastVisibleCandle(String.valueOf(settings.getLastVisibleCandle()));
        setAutopositionMode(String.valueOf(settings.isAutoposition()));
        setAutoscaleMode(String.valueOf(settings.isAutoscale()));
        setDataState(String.valueOf(settings.getDataState()));
        putStudies(settings.getStudyData().getStudies());
        // The edit index is stored as a top-level key, not inside the study child bundle.
        setEditIndex(String.valueOf(settings.getStudyData().getEditIndex()));
    }

    /**
     * Reads with plain Bundle.getString, so an absent instrument comes back as null rather than
     * through a fallback.
     */
    private String getSelectedInstrument(String bean) {
        return bundle.getString("selected_instrument");
    }

    private String getCompact(String v) {
        return BundleUtils.getString(bundle, "compact", v);
    }

    private String getRange(String range) {
        return BundleUtils.getString(bundle, "range", range);
    }

    private String getPeriod(String period) {
        return BundleUtils.getString(bundle, "period", period);
    }

    private String getShowPortfolio(String showPortfolio) {
        return BundleUtils.getString(bundle, ".showPortfolio", showPortfolio);
    }

    private String getFitVertical(String fitVertical) {
        return BundleUtils.getString(bundle, ".fitVertical", fitVertical);
    }

    private String getShowIndicators(String showIndicators) {
        return BundleUtils.getString(bundle, "show.indicators", showIndicators);
    }

    private String getShowLegend(String showLegend) {
        return BundleUtils.getString(bundle, "show.legend", showLegend);
    }

    private String getShowTips(String showTips) {
        return BundleUtils.getString(bundle, "show.tips", showTips);
    }

    /**
     * Parse failures inside the study bundle propagate from here; getState catches them.
     */
    private ArrayFilterList getStudies() {
        return readStudies(bundle.getBundle(".selectedStudy"));
    }


    /**
     * A missing child bundle yields an empty list, and a missing "size" key counts as 0. A
     * non-numeric size throws NumberFormatException.
     */
    private static ArrayFilterList readStudies(Bundle bundle) {
        ArrayFilterList studies = new ArrayFilterList();
        if (bundle != null) {
            int count = Integer.parseInt(BundleUtils.getString(bundle, "size", "0"));
            for (int i = 0; i < count; i++) {
                Indicator indicator = readStudy(bundle, i);
                studies.add(indicator);
            }
        }
        return studies;
    }

    private String getType(String type) {
        return BundleUtils.getString(bundle, "type", type);
    }

    private String getCandleWidth(String candleWidth) {
        return BundleUtils.getString(bundle, "candleWidth", candleWidth);
    }

    private String getAutopositionMode(String isAutoposition) {
        return BundleUtils.getString(bundle, "autoposition_mode", isAutoposition);
    }

    private String getLastVisibleCandle(String lastVisibleCandle) {
        return BundleUtils.getString(bundle, "last_visible_candle", lastVisibleCandle);
    }

    private String getAutoscaleMode(String isAutoscale) {
        return BundleUtils.getString(bundle, "autoscale_mode", isAutoscale);
    }

    private String getDataState(String dataState) {
        return BundleUtils.getString(bundle, "data_state", dataState);
    }

    private String getEditIndex(String index) {
        return BundleUtils.getString(bundle, "edit_index", index);
    }

    /**
     * Only study reading is guarded. A broken study bundle degrades to an empty list, while
     * non-numeric text for type, candleWidth, data_state, edit_index or last_visible_candle throws
     * NumberFormatException out of this method. Returns null when the builder reports the values
     * invalid.
     */
    @Override
	public StudySettings getState() {
        ArrayFilterList studies;

        try {
            studies = getStudies();
        } catch (Exception e) {
            studies = new ArrayFilterList();
        }

        // Autoposition defaults to on, and Boolean.valueOf yields true only for "true" in any
        // letter case. When it is on, the stored candle is ignored. For example, autoposition
        // "false" with last_visible_candle "120" gives 120, while an absent autoposition gives
        // Integer.MAX_VALUE.
        boolean isAutoposition = Boolean.valueOf(getAutopositionMode("true"));
        int lastVisibleCandle = isAutoposition
                ? Integer.MAX_VALUE
                : Integer.parseInt(getLastVisibleCandle(String.valueOf(Integer.MAX_VALUE)));
        // Built only to supply fallback range and period names from IndicatorParams defaults; the
        // template itself is never passed to the builder.
        StudyTemplate template = new StudyTemplate(IndicatorParams.DEFAULT_PERIOD, IndicatorParams.DEFAULT_RANGE, null);
        StudySettingsBuilder builder = new StudySettingsBuilder()
                .selectedInstrument(getSelectedInstrument(null))
                .compact(Boolean.parseBoolean(getCompact("false")))
        		.range(getRange(template.getRange().getName()))
        		.period(getPeriod(template.getPeriod().getName()))
        		.type(Integer.parseInt(getType(String.valueOf(1))))
                .candleWidth(Integer.parseInt(getCandleWidth("1")))
        		.showPortfolio(Boolean.parseBoolean(getShowPortfolio("false")))
        		.fitVertical(Boolean.parseBoolean(getFitVertical("false")))
                .showIndicators(Boolean.parseBoolean(getShowIndicators("true")))
        		.showLegend(Boolean.parseBoolean(getShowLegend("true")))
        		.showTips(Boolean.parseBoolean(getShowTips("true")))
                .lastVisibleCandle(lastVisibleCandle)
                .autoposition(isAutoposition)
        		.autoscale(Boolean.valueOf(getAutoscaleMode("true")))
        		.dataState(Integer.parseInt(getDataState(String.valueOf(2))))
                .studyData(new StudyData(
                        studies,
                        Integer.parseInt(getEditIndex("-1"))));

        // Callers must handle the null returned for invalid settings.
        StudySettings studySettings = null;
        if (builder.isValid()) {
            studySettings = builder.build();
        }
        return studySettings;
    }

    /**
     * Writes one study under keys prefixed with its index, with parameters and plots in child
     * bundles that carry their own counts. For study 1 with two parameters this gives "1.name" and
     * "1.parameters.bundle", which holds "parameters.count" = "2", "0.parameter.name",
     * "1.parameter.name" and so on. Plot keys join index and name with no dot, as in
     * "0plot.color", and readStudy uses the same spelling.
     */
    public static void writeStudy(Bundle bundle, int studyIndex, Indicator indicator) {
        StudyDesc sd = indicator.getStudyDesc();
        bundle.putString(studyIndex + ".name", sd.getName());
        bundle.putString(studyIndex + ".fullname", sd.getFullName());
        bundle.putString(studyIndex + ".name.local", sd.getLocalizedName());
        bundle.putString(studyIndex + ".fullname.local", sd.getLocalizedFullName());
        Bundle parameters = new Bundle();
        int count = sd.getParameterCount();
        parameters.putString("parameters.count", String.valueOf(count));

        for (int i = 0; i < count; i++) {
            // Only the current StudyParameter of each range is saved; readStudy reuses its name,
            // localized name and type to rebuild the range itself.
            StudyParameter range = sd.getParameterRange(i).getValue();
            parameters.putString(i + ".parameter.name", range.getName());
            parameters.putString(i + ".parameter.local.name", range.getLocalizedName());
            parameters.putString(i + ".parameter.value", range.getValue());
            parameters.putString(i + ".parameter.type", String.valueOf(range.getType()));
        }

        bundle.putBundle(studyIndex + ".parameters.bundle", parameters);

        Bundle plots = new Bundle();
        count = sd.getPlotCount();
        plots.putString("plots.count", String.valueOf(count));

        for (int i = 0; i < count; i++) {
            StudyPlot plot = sd.getPlot(i);
            plots.putString(i + "plot.name", plot.getName());
            plots.putString(i + "plot.local.name", plot.getLocalizedName());
            plots.putString(i + "plot.color", String.valueOf(plot.getColor()));
            plots.putString(i + "plot.type", String.valueOf(plot.getType()));
        }

        bundle.putBundle(studyIndex + ".plots.bundle", plots);
        // readStudy falls back to "true" when this key is absent.
        bundle.putString(studyIndex + ".enabled", String.valueOf(indicator.isEnabled()));
    }

    /**
     * Inverse of writeStudy, but without fallbacks for structure. A missing parameters or plots
     * bundle throws NullPointerException, and a missing count, type or color string throws
     * NumberFormatException from Integer.parseInt. Name fields simply come back null when absent.
     */
    public static Indicator readStudy(Bundle bundle, int studyIndex) {
        StudyDesc sd = new StudyDesc();
        sd.setName(bundle.getString(studyIndex + ".name"));
        sd.setFullName(bundle.getString(studyIndex + ".fullname"));
        sd.setLocalizedFullName(bundle.getString(studyIndex + ".fullname.local"));
        sd.setLocalizedName(bundle.getString(studyIndex + ".name.local"));
        Bundle parameters = bundle.getBundle(studyIndex + ".parameters.bundle");
        int count = Integer.parseInt(parameters.getString("parameters.count"));

        for (int i = 0; i < count; i++) {
            // The range and its value parameter are filled from the same keys, so after a round
            // trip the range's name and type match its parameter's.
            StudyParameterRange parameterRange = new StudyParameterRange();
            parameterRange.setName(parameters.getString(i + ".parameter.name"));
            parameterRange.setLocalizedName(parameters.getString(i + ".parameter.local.name"));
            parameterRange.setType(Integer.parseInt(parameters.getString(i + ".parameter.type")));

            StudyParameter parameter = new StudyParameter();
            parameter.setValue(parameters.getString(i + ".parameter.value"));
            parameter.setName(parameters.getString(i + ".parameter.name"));
            parameter.setLocalizedName(parameters.getString(i + ".parameter.local.name"));
            parameter.setType(Integer.parseInt(parameters.getString(i + ".parameter.type")));

            parameterRange.setValue(parameter);
            sd.addParameterRange(parameterRange);
        }

        Bundle plots = bundle.getBundle(studyIndex + ".plots.bundle");
        count = Integer.parseInt(plots.getString("plots.count"));

        for (int i = 0; i < count; i++) {
            StudyPlot studyPlot = new StudyPlot();
            studyPlot.setType(Integer.parseInt(plots.getString(i + "plot.type")));
            studyPlot.setLocalizedName(plots.getString(i + "plot.local.name"));
            studyPlot.setName(plots.getString(i + "plot.name"));
            studyPlot.setColor(Integer.parseInt(plots.getString(i + "plot.color")));
            sd.addPlot(studyPlot);
        }

        Indicator indicator = new Indicator(sd);
        // Anything but "true" in any case maps to false, so only an absent key leaves the study
        // enabled by default.
        indicator.setEnabled(Boolean.valueOf(bundle.getString(studyIndex + ".enabled", "true")));
        return indicator;
    }
}
