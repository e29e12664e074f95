/*
 * Shows one page of the buy data pager, listing the packages the repository holds for one
 * instrument type. The type travels in the fragment's arguments as its index. The list is refilled
 * from the repository each time the products-updated signal fires while the page's view is alive.
 */
package com.fenvetro.dxmarket.client.ui.data.period;

import android.os.Bundle;
import android.view.View;

import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.ui.data.BuyDataItem;
import com.fenvetro.dxmarket.client.ui.data.BuyDataRepository;
import com.fenvetro.dxmarket.client.ui.data.GedikBuyDataListView;
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.instrument.InstrumentType;

import java.util.Collections;
import java.util.List;

import unnamed.AppResources;
import unnamed.BaseControllerFragment;
import unnamed.IpoListContainer;

/**
 * One page of the buy data screen: the data packages offered for one instrument type in the
 * chosen period. The list is refilled whenever the products are updated.
 */
public class BuyDataPeriodFragment extends BaseControllerFragment {

    /**
     * This key stores the instrument type's index. newInstance writes it and createControllers
     * reads it.
     */
    private static final String ARG_INSTRUMENT_TYPE = "_INSTRUMENT_TYPE_";

    public static BuyDataPeriodFragment newInstance(InstrumentType instrumentType) {
        BuyDataPeriodFragment fragment = new BuyDataPeriodFragment();
        Bundle args = new Bundle();
        // Only the index is stored, and fromIndex rebuilds the type from it. The two must stay in
        // step.
        args.putInt(ARG_INSTRUMENT_TYPE, instrumentType.getIndex());
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResource() {
        return AppResources.layout.buy_data_period_fragment;
    }

    @Override
    protected GenericViewHolder[] createControllers(View view) {
        final GedikBuyDataListView listView = view.findViewById(AppResources.id.buy_data_list);
        // The arguments must exist, so the fragment has to be created through newInstance.
        // Otherwise getArguments() is null here.
        final InstrumentType type = InstrumentType.fromIndex(getArguments().getInt(ARG_INSTRUMENT_TYPE));
        final BuyDataRepository repository = ((DXMarketApplication) requireContext().getApplicationContext())
                .getDataComponent().get(BuyDataRepository.class);
        // The observer is tied to the view's lifecycle. It is removed when the view is destroyed
        // and added again on the next createControllers call. If a value has already been set,
        // LiveData delivers it when the observer becomes active, so the list fills straight away.
        repository.getProductsUpdated().observe(getViewLifecycleOwner(), unit -> {
            // When the repository has no list for this type, the page shows an empty list instead
            // of leaving stale rows.
            List<BuyDataItem> items = repository.getData(type);
            listView.getAdapter().setItems(new IpoListContainer<>(items != null ? items : Collections.<BuyDataItem>emptyList()));
        });
        // The list is driven directly by the observer above, so no view holders are needed.
        return new GenericViewHolder[0];
    }
}
