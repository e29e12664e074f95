/*
 * Typed search controller that maps a screen id to the two base options. It posts a FlaggedEvent
 * on the event bus when shown (false) and when hidden (true).
 */
package unnamed;

import android.content.Context;

import com.fenvetro.dxmarket.client.ui.generic.activity.ActivityMenuListener;
import com.fenvetro.dxmarket.client.ui.search.InstrumentSearchScreen;

public class TypedInstrumentSearch
        extends InstrumentSearchScreen
        implements ActivityMenuListener {

    // search types 3 and 4/5 switch on the two options of the base search controller
    public TypedInstrumentSearch(Context context, int screenId) {
        // For example 5 gives (false, true), 3 gives (true, false), and any other id such as 2
        // gives both false.
        super(context, screenId == 3, screenId == 4 || screenId == 5);
    }

    @Override
    protected void onShow() {
        super.onShow();
        getEventBus().post(new FlaggedEvent(this, false));
    }

    @Override
    protected void onHide() {
        super.onHide();
        getEventBus().post(new FlaggedEvent(this, true));
    }

    @Override
    protected ScreenIdentifier getAnalyticsScreen() {
        return AppScreen.instrumentSearch;
    }
}
