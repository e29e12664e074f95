/*
 * Holds the editor's current back-press handler and asks it to close, both on back press and when
 * another handler replaces it.
 */
package com.fenvetro.dxmarket.client.ui.watchlist.configure;

public class WatchListConfigureController {
    private BackPressHandler selection;

    public void setSelection(final BackPressHandler selection) {
        if (this.selection != selection) {
            // called for its effect on the previous handler; the result is not needed
            isSelectionActive();
            this.selection = selection;
        }
    }

    public boolean isSelectionActive() {
        // The non-short-circuit | calls both closeActions and finishEditing, even when the first
        // returns true.
        return selection != null && (selection.closeActions() | selection.finishEditing());
    }

    public void clearSelection() {
        this.selection = null;
    }

    public interface BackPressHandler {

        boolean finishEditing();

        boolean closeActions();
    }
}
