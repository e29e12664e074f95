/*
 * Receives AdvancedSearchModel's enabled-state changes and completed data loads.
 */
package unnamed;

public interface SearchModelListener {
    public void onEnabledChanged(AdvancedSearchModel searchModel);

    public void onDataLoaded(AdvancedSearchModel searchModel);
}
