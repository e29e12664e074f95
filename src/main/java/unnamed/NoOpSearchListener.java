/*
 * Search listener that ignores both callbacks; AdvancedSearchModel uses it in place of null.
 */
package unnamed;

public class NoOpSearchListener implements SearchModelListener {

    @Override
    public void onEnabledChanged(AdvancedSearchModel model) {

    }

    @Override
    public void onDataLoaded(AdvancedSearchModel model) {

    }
}
