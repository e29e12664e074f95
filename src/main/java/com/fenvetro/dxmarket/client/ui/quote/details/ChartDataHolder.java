/*
 * Holds chart and study-editor state for the quote-details screen and relays chart events to
 * observers through LiveData notifiers. The constructor builds IndicatorParams with this object as
 * its change listener, then restores a Bundle kept in the current data holder's chart state. Most
 * setting changes call save before firing chartParamsUpdateNotifier, so the state is stored before
 * observers react; profile, indicator, configuration, compact-mode and tips changes only notify.
 * Study editing runs startEdit, then optionally restoreToDefault, then finishEdit, which commits
 * the working Indicator and resets both copies to the default study.
 */
package com.fenvetro.dxmarket.client.ui.quote.details;

import android.os.Bundle;

import androidx.lifecycle.MutableLiveData;

import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.data.DataListener;
import com.fenvetro.dxmarket.client.util.BundleUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ChartChangeListener;
import unnamed.Indicator;
import unnamed.IndicatorParams;
import unnamed.StudyDesc;
import unnamed.TriggerLiveData;

public class ChartDataHolder implements ChartChangeListener, DataListener {
    /**
     * Bundle key for the study mode, which is stored as a string and parsed back in restore.
     */
    private static final String STUDY_ITEM_MODE_ID = ".study_item_mode";
    //start of study mode
    public static final int STUDY_MODE_LIST = 0;
    public static final int STUDY_MODE_EDIT = 1;
    public static final int STUDY_MODE_ADD = 2;
    //end of study mode

    public final TriggerLiveData chartParamsUpdateNotifier = new TriggerLiveData();
    public final TriggerLiveData invalidateNotifier = new TriggerLiveData();
    public final TriggerLiveData profileChangeNotifier = new TriggerLiveData();
    public final MutableLiveData<Integer> chartDataState = new MutableLiveData<>();

    private final DXMarketApplication app;
    private int studyItemMode = STUDY_MODE_LIST;
    private final IndicatorParams params;
    private String studySearchQuery;
    private int selectedStudyPlotIndex = 0;
    private int selectedStudyPlotColorIndex = 0;
    /**
     * getSelectedStudyIndexes returns this list itself, so callers change it in place.
     */
    private final List<Integer> selectedStudyIndexes = new ArrayList<>();

    private Indicator indicator = new Indicator(StudyDesc.DEFAULT);
    private Indicator indicatorBackUp = new Indicator(StudyDesc.DEFAULT);

    /**
     * Maps a study name to its position in the last list given to setAvailableStudies.
     */
    private final Map<String, Integer> availableStudies = new HashMap<>();

    public ChartDataHolder(DXMarketApplication app) {
        this.app = app;
        params = app.getRootModule().createIndicatorParams(app, this);
        restore();
    }

    public void clearAvailableStudies() {
        availableStudies.clear();
    }

    /**
     * Rebuilds the map from scratch. If two studies share a name, the later index wins because put
     * overwrites.
     */
    public void setAvailableStudies(List<Indicator> studies) {
        availableStudies.clear();
        for (int i = 0; i < studies.size(); i++) {
            availableStudies.put(studies.get(i).getStudyDesc().getName(), i);
        }
    }

    /**
     * An unknown name falls back to index 0, so a miss looks the same as the first study. Example:
     * after setAvailableStudies([A, B]), "B" gives 1 and "C" gives 0.
     */
    public int getStudyIndexByName(String studyDescription) {
        return availableStudies.containsKey(studyDescription) ? availableStudies.get(studyDescription): 0;
    }

    public List<Integer> getSelectedStudyIndexes() {
        return selectedStudyIndexes;
    }

    public void clearSelectedStudyIndexes() {
        this.selectedStudyIndexes.clear();
    }

    public int getStudyItemMode() {
        return studyItemMode;
    }

    public void setStudyItemMode(int mode) {
        studyItemMode = mode;
    }

    public Indicator getIndicator() {
       return indicator;
    }

    /**
     * Takes the indicator being edited at this position from IndicatorParams and builds a second
     * Indicator from it, so restoreToDefault can roll edits back.
     */
    public void startEdit(int popupDialogIndex) {
        indicator = params.getIndicators().beginEdit(popupDialogIndex);
        indicatorBackUp = new Indicator(indicator);
    }

    /**
     * Rebuilds the working indicator from the backup taken at startEdit, dropping the edits made
     * since then.
     */
    public void restoreToDefault(Indicator backupIndicator) {
        indicator = new Indicator(indicatorBackUp);
    }

    /**
     * Commits only while IndicatorParams reports an edit in progress. Either way, the working and
     * backup indicators are then reset to the default study.
     */
    public void finishEdit() {
        if (params.getIndicators().isEditing()) {
            params.getIndicators().commitEdit(indicator);
        }
        indicator = new Indicator(StudyDesc.DEFAULT);
        indicatorBackUp = new Indicator(indicator);
    }

    public void setSelectedStudyPlotIndex(int selectedStudyPlotIndex) {
        this.selectedStudyPlotIndex = selectedStudyPlotIndex;
    }

    public int getSelectedPlotIndex() {
        return selectedStudyPlotIndex;
    }

    public void setSelectedStudyPlotColorIndex(int selectedStudyPlotColorIndex) {
        this.selectedStudyPlotColorIndex = selectedStudyPlotColorIndex;
    }

    public int getSelectedPlotColorIndex() {
        return selectedStudyPlotColorIndex;
    }

    public void setStudySearchQuery(String query) {
        this.studySearchQuery = query;
    }

    public String getStudySearchQuery() {
        return studySearchQuery;
    }

    public IndicatorParams getParams() {
        return params;
    }

    public void invalidateChartView() {
        invalidateNotifier.fire();
    }

    public void restore() {
        // A null result becomes an empty Bundle, so the reads below use their defaults.
        Bundle loaded = BundleUtils.deserialize(app.getCurrentDataHolder().chartState().get());
        if (loaded == null) {
            loaded = new Bundle();
        }
        // Any failure while reading study slot 0 falls back to the default study instead of
        // stopping the restore.
        try {
            indicator = ChartSettingsBundle.readStudy(loaded, 0);
        } catch (Exception e) {
            indicator = new Indicator(StudyDesc.DEFAULT);
        }
        // Falls back to STUDY_MODE_LIST when the key is absent.
        studyItemMode = Integer.parseInt(BundleUtils.getString(loaded, STUDY_ITEM_MODE_ID,
                String.valueOf(STUDY_MODE_LIST)));
        params.loadState(new ChartSettingsBundle(loaded));
    }

    /**
     * Writes the same layout that restore reads: the study at slot 0, the mode string, then the
     * params state, all serialized into the current data holder.
     */
    public void save() {
        Bundle toSave = new Bundle();
        ChartSettingsBundle.writeStudy(toSave, 0, indicator);
        toSave.putString(STUDY_ITEM_MODE_ID, String.valueOf(studyItemMode));
        params.saveState(new ChartSettingsBundle(toSave));
        app.getCurrentDataHolder().chartState().set(BundleUtils.serialize(toSave));
    }

    /**
     * Stores the state before a data request changes, so the current chart settings are kept.
     */
    @Override
    public void beforeRequestChange() {
        save();
    }


    @Override
    public void init() {

    }

    public void fullscreenChanged() {
        save();
        chartParamsUpdateNotifier.fire();
    }

    @Override
    public void profileChanged() {
        profileChangeNotifier.fire();
    }

    @Override
    public void indicatorsChanged() {
        chartParamsUpdateNotifier.fire();
    }

    @Override
    public void candleTypeChanged() {
        save();
        chartParamsUpdateNotifier.fire();
    }

    @Override
    public void showIndicatorsChanged() {
        save();
        chartParamsUpdateNotifier.fire();
    }

    @Override
    public void showLegendChanged() {
        save();
        chartParamsUpdateNotifier.fire();
    }

    public void showPortfolioChanged() {
        save();
        chartParamsUpdateNotifier.fire();
    }

    public void zoomToFitChanged() {
        save();
        chartParamsUpdateNotifier.fire();
    }

    @Override
    public void chartConfigurationChanged() {
        chartParamsUpdateNotifier.fire();
    }

    /**
     * Publishes through setValue, which LiveData permits only on the main thread.
     */
    @Override
    public void dataStateChanged() {
        chartDataState.setValue(params.getDataState());
    }

    public void compactModeChanged() {
        chartParamsUpdateNotifier.fire();
    }

    public void showTipsChanged() {
        chartParamsUpdateNotifier.fire();
    }

    /**
     * Saves one last time when the listener is retired.
     */
    @Override
    public void retire() {
        save();
    }

    @Override
    public boolean isUserDependent() {
        return true;
    }
}
