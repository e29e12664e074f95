/*
 * Base holder for symbol-details rows. bindData drops null results and hands any other result to
 * the subclass's bindDetails, so subclasses never receive null.
 */
package com.fenvetro.dxmarket.client.ui.quote.details;

import android.content.Context;
import android.view.View;

import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;

import unnamed.Listener;
import unnamed.SymbolDetailsResult;

public abstract class AbstractDetailsViewHolder extends GenericViewHolder<SymbolDetailsResult> {

    public AbstractDetailsViewHolder(Context context, View itemView, Listener clickListener) {
        super(context, itemView, clickListener);
    }

    /**
     * Final so that no subclass can skip the null check; subclasses override bindDetails instead.
     */
    @Override
    public final void bindData(SymbolDetailsResult object) {
        if (object == null) {
            return;
        }
        bindDetails(object);
    }

    protected abstract void bindDetails(SymbolDetailsResult object);

    /** The context the holder's views were inflated with. */
    protected final Context getViewContext() {
        return getContext();
    }
}
