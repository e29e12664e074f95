/*
 * A RecyclerView adapter that lists the condition items of a PriceAggregationModel, each shown in
 * an AlertConditionViewHolder inflated from the condition item layout. The owner must call
 * setModel and then a notify method, because the adapter sends no change notifications itself.
 */
package com.fenvetro.dxmarket.client.ui.alert.editor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvetro.dxmarket.client.DXMarketApplication;

import unnamed.AppResources;
import unnamed.Listener;
import unnamed.PriceAggregationModel;
import unnamed.PriceSliderItem;
import unnamed.ViewHolderBase;

public class AlertEditorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final Listener callbacks;
    private final LayoutInflater inflater;
    private PriceAggregationModel model;

    public AlertEditorAdapter(Context context, Listener callbacks) {
        this.context = context;
        this.callbacks = callbacks;
        inflater = LayoutInflater.from(context);
    }

    public void bindItem(ViewHolderBase<PriceSliderItem> holder, int position) {
        // Reads the current model on every bind, so binding needs setModel to have been called;
        // while model is null, getItemCount reports zero rows.
        holder.bind(model.getItems().get(position));
    }

    @Override
    public int getItemCount() {
        return model == null ? 0 : model.getItems().size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same holder, so viewType has no effect.
        return createItemHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The unchecked cast holds because createItemHolder is the only source of holders.
        bindItem((ViewHolderBase<PriceSliderItem>) holder, position);
    }

    public void setModel(PriceAggregationModel model) {
        this.model = model;
    }

    public ViewHolderBase<PriceSliderItem> createItemHolder(ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false so that RecyclerView adds the row itself; each holder
        // gets the application's default chart cache.
        return new AlertConditionViewHolder(context, inflater.inflate(AppResources.layout.alert_condition_item, parent, false), callbacks, getApplication().getRootModule().getDefaultChartCache());
    }

    private DXMarketApplication getApplication() {
        // Throws ClassCastException if the application context is not a DXMarketApplication.
        return (DXMarketApplication) context.getApplicationContext();
    }
}
