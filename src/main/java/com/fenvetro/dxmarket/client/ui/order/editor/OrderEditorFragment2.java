/*
 * Hosts the order editor screen. It reports the orderEditor analytics identifier, creates an
 * OrderEditorViewHolder as its presenter with itself as the lifecycle owner, and takes its title
 * from the editor config for the current action.
 */
package com.fenvetro.dxmarket.client.ui.order.editor;

import unnamed.AppScreen;
import unnamed.BaseController;
import unnamed.GedikBaseScreenFragment;
import unnamed.DetailsController;
import unnamed.ScreenIdentifier;

public class OrderEditorFragment2 extends GedikBaseScreenFragment {
    @Override
    protected ScreenIdentifier getScreenAnalytics() {
        return AppScreen.orderEditor;
    }

    @Override
    protected BaseController createPresenter() {
        return createEditorPresenter();
    }

    @Override
    protected Integer getTitleResId() {
        // A new config is built on each call from the action stored in the shared data holder.
        OrderEditorConfig info = getDxApplication().getRootModule().createEditorConfig(getDxApplication().getDataComponent().get(OrderEditorDataHolder.class).getAction());
        return info.getTitleResId();
    }

    protected DetailsController createEditorPresenter() {
        return new OrderEditorViewHolder(getActivity(), this);
    }
}
