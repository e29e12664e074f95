/*
 * Search screen fragment whose presenter is the lite typed search controller, built from the
 * search type stored in its arguments.
 */
package unnamed;

import android.os.Bundle;

import com.fenvetro.dxmarket.client.ui.generic.BaseGenericFragment;

public class InstrumentSearchLiteScreen extends InstrumentSearchFragment{

    public static BaseGenericFragment newInstance(Bundle args) {
        InstrumentSearchLiteScreen fragment = new InstrumentSearchLiteScreen();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected BaseController createPresenter() {
        // Bundle.getInt yields 0 when the key is missing, which turns both controller options off.
        return new TypedInstrumentSearchLite(getContext(), getArguments().getInt("_SEARCH_TYPE_KEY_"));
    }

    @Override
    protected Integer getTitleResId() {
        return R.string.instrument_search_title;
    }
}
