package unnamed;

import android.os.Bundle;

import com.fenvetro.dxmarket.client.ui.generic.BaseGenericFragment;

/**
 * Full search screen; the controller is chosen by the type stored in the arguments.
 */
public class InstrumentSearchScreen extends InstrumentSearchFragment {
    @Override
    protected ScreenIdentifier getScreenType() {
        return AppScreen.instrumentSearch;
    }

    public static BaseGenericFragment newInstance(Bundle args) {
        InstrumentSearchScreen fragment = new InstrumentSearchScreen();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected BaseController createScreen() {
        // A missing "_SEARCH_TYPE_KEY_" reads as 0, which turns on neither option.
        return new TypedInstrumentSearch(getContext(), getArguments().getInt("_SEARCH_TYPE_KEY_"));
    }

    @Override
    protected Integer getTitleRes() {
        return R.string.instrument_search_title;
    }
}
