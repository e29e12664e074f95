package unnamed;

import android.content.Context;

import com.fenvetro.dxmarket.client.ui.generic.activity.ActivityMenuListener;
import com.fenvetro.dxmarket.client.ui.search.InstrumentSearchController;

/**
 * Search controller opened by type number; tells the parent listener when listeners attach, early
 * and late.
 */
public class TypedInstrumentSearch
        extends InstrumentSearchController
        implements ActivityMenuListener {

    // search types 3 and 4/5 switch on the two options of the base search controller
    public TypedInstrumentSearch(Context context, int screenId) {
        super(context, screenId == 3, screenId == 4 || screenId == 5);
    }

    @Override
    protected void attachListeners() {
        super.attachListeners();
        // Parent hears a FlaggedEvent with false after the normal attach and true after the late
        // attach.
        getParentListener().onEvent(new FlaggedEvent(this, false));
    }

    @Override
    protected void attachListenersLate() {
        super.attachListenersLate();
        // Sent after the base late attach, so the parent sees it once the search is fully wired.
        getParentListener().onEvent(new FlaggedEvent(this, true));
    }

    @Override
    protected ScreenIdentifier getSearchMode() {
        return AppScreen.instrumentSearch;
    }
}
