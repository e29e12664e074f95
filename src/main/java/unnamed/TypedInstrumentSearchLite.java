package unnamed;

import android.content.Context;

import com.fenvetro.dxmarket.client.ui.generic.activity.ActivityMenuListener;
import com.fenvetro.dxmarket.client.ui.search.InstrumentSearchLiteController;

/**
 * Lite variant; unlike the full search, type 5 does not switch on the second option here.
 */
public class TypedInstrumentSearchLite
        extends InstrumentSearchLiteController implements ActivityMenuListener {
    // search types 3 and 4 switch on the two options of the base search controller
    public TypedInstrumentSearchLite(Context context, int searchType) {
        // Only type 4 turns on the second option; any other number leaves both options off.
        super(context, searchType == 3,
                searchType == 4);
    }

    @Override
    protected void attachListeners() {
        super.attachListeners();
        // Same false/true FlaggedEvent pair as the full search, so parents handle both alike.
        getParentListener().onEvent(new FlaggedEvent(this, false));
    }

    @Override
    protected void attachListenersLate() {
        super.attachListenersLate();
        getParentListener().onEvent(new FlaggedEvent(this, true));
    }

    @Override
    protected ScreenIdentifier getSearchMode() {
        return AppScreen.instrumentSearch;
    }
}
