/*
 * Holds the chart's indicator list, capped at maxIndicators, and a single edit slot. Adding,
 * removing and committing an edit change the list and then call notifyChanged, which asks the
 * ChartReloader to reload before telling the ChartChangeListener. Editing takes two steps:
 * beginEdit records the index and hands out a copy, and commitEdit puts the edited indicator back
 * at that index. getState and setState move the list and edit index in and out of a StudyData for
 * saving.
 */
package unnamed;

public class IndicatorManager {

    private ArrayFilterList indicators = new ArrayFilterList();
    private final ChartChangeListener chartListener;
    private final ChartReloader reloader;
    private int maxIndicators = 10;
    /**
     * -1 means no edit is in progress; a non-negative value is the index beginEdit recorded.
     */
    private int editIndex = -1;

    public IndicatorManager(ChartReloader reloader, ChartChangeListener listener) {
        this.reloader = reloader;
        chartListener = listener;
    }

    public ArrayFilterList copyIndicators() {
        return new ArrayFilterList(indicators);
    }

    /**
     * Switch to edit mode
     *
     * @param indicatorIndex index in the indicator list, non negative
     * @return a new indicator, it can't be null
     */
    public Indicator beginEdit(int indicatorIndex) {
        editIndex = indicatorIndex;
        // Returns a copy made by Indicator's copy constructor, so changes reach the list only
        // through commitEdit.
        return new Indicator(
                (Indicator) indicators.get(indicatorIndex));
    }

    public boolean isEditing() {
        return editIndex >= 0;
    }

    public int getEditIndex() {
        return editIndex;
    }

    /**
     * Updates values of the current indicator
     *
     * @param indicator a new indicator
     * @throws IllegalStateException if in wrong state
     */
    public void commitEdit(Indicator indicator) {
        if (editIndex < 0) {
            throw new IllegalStateException("No indicator is in edit mode");
        }
        indicator.getStudyDesc().prepare();
        // Removing and then inserting at the same index replaces the entry and keeps the other
        // entries in order.
        indicators.remove(editIndex);
        indicators.add(editIndex, indicator);
        notifyChanged();
        // Cleared only after notifyChanged, so the reload and the listener still see isEditing()
        // true and the old index.
        editIndex = -1;
    }

    public boolean isIndicatorEnabled(int indicatorIndex) {
        return ((Indicator) indicators.get(indicatorIndex)).isEnabled();
    }

    private void notifyChanged() {
        // Reload runs before the listener callback.
        reloader.reload();
        chartListener.indicatorsChanged();
    }

    public void addIndicator(Indicator indicator) {
        // At the cap the indicator is dropped silently, with no prepare and no notification.
        if (!canAddIndicator()) {
            return;
        }
        indicator.getStudyDesc().prepare();
        indicators.add(indicator);
        notifyChanged();
    }

    public void removeIndicator(int indicatorIndex) {
        indicators.remove(indicatorIndex);
        notifyChanged();
    }

    StudyData getState() {
        // The StudyData holds this same list object, not a copy, so later changes here show
        // through a saved StudyData.
        return new StudyData(indicators, editIndex);
    }

    void setState(StudyData data) {
        // A null StudyData resets to an empty list and no edit; a StudyData with a null list gets
        // an empty list but keeps its edit index.
        if (data != null) {
            indicators = (data.getIndicators() != null)
                    ? data.getIndicators()
                    : new ArrayFilterList();
            editIndex = data.getEditIndex();
        } else {
            indicators = new ArrayFilterList();
            editIndex = -1;
        }
    }

    public boolean canAddIndicator() {
        // Lowering the cap below the current size only blocks further adds; nothing is removed.
        return (indicators.size() < maxIndicators);
    }

    public int getMaxIndicators() {
        return maxIndicators;
    }

    public void setMaxIndicators(int maxIndicators) {
        this.maxIndicators = maxIndicators;
    }

    /** Sets the cap on indicators; the application's components give 5. */
    public void add(int maxIndicators) {
        setMaxIndicators(maxIndicators);
    }
}
