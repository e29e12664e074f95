/*
 * Lists Indicator items. Each item gets a StudyItemHolder, and the adapter builds a
 * StudyListItemViewHolder for each row view. All of that adapter's holders share the application's
 * default chart cache as their FormattingApi. The divider comes from a theme attribute, and rows
 * use the study_list_item layout.
 */
package com.fenvetro.dxmarket.client.ui.quote.study;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.list.GenericListView;
import com.fenvetro.dxmarket.client.ui.generic.list.GenericListAdapter;
import com.fenvetro.dxmarket.client.ui.quote.study.viewholder.StudyListItemViewHolder;
import com.fenvetro.dxmarket.client.util.ResourceUtils;

import unnamed.AppResources;
import unnamed.FormattingApi;
import unnamed.Indicator;
import unnamed.Listener;
import unnamed.StudyItemHolder;

public class StudiesListView extends GenericListView<Indicator> {

    public StudiesListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getDividerResource() {
        // The theme attribute is resolved to a concrete drawable resource id, so the divider
        // follows whichever theme the context carries.
        return ResourceUtils.resolveResourceId(getContext(), AppResources.attr.listDividerDrawable);
    }

    @Override
    protected ListItemHolder<Indicator> createItemHolder(Indicator item, int pos) {
        return new StudyItemHolder(this, item, pos);
    }

    @Override
    public GenericListAdapter<Indicator> createAdapter(int viewType) {
        // The chart cache is fetched each time an adapter is created, and that one instance is
        // handed to every view holder the adapter makes.
        return new StudiesListAdapter(getContext(), viewType, this, getApp().getRootModule().getDefaultChartCache());
    }

    @Override
    public StudiesListAdapter getAdapter() {
        // The cast assumes the adapter held by the base class is a StudiesListAdapter, as
        // createAdapter produces. Any other adapter type would throw ClassCastException here.
        return (StudiesListAdapter) super.getAdapter();
    }

    @Override
    protected int getListItemLayoutId() {
        return AppResources.layout.study_list_item;
    }

    public static class StudiesListAdapter extends GenericListAdapter<Indicator> {
        private final FormattingApi dataSource;

        /**
         * The private constructor means only the enclosing StudiesListView can create this
         * adapter.
         */
        private StudiesListAdapter(Context context, int viewType, Listener root, FormattingApi dataSource) {
            super(context, viewType, root);
            this.dataSource = dataSource;
        }

        @Override
        protected GenericViewHolder<? extends Indicator> createViewHolder(Context context, View convertView, Listener root) {
            // Every holder gets the same dataSource that was captured when the adapter was built.
            return new StudyListItemViewHolder(context, convertView, root, dataSource);
        }
    }
}
