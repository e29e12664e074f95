/*
 * Stands in wherever a GenericViewHolder is expected and forwards binding, update conversion,
 * update handling, event handling and empty ids to another holder. Its own base is built with the
 * delegate's context and with no anchor or top-level listener.
 */
package com.fenvetro.dxmarket.client.ui.generic;

import unnamed.Visitable;

public class DelegateViewHolder<T> extends GenericViewHolder<T> {

    private final GenericViewHolder<T> delegate;

    public DelegateViewHolder(GenericViewHolder<T> delegate) {
        super(delegate.getContext(), null, null);

        this.delegate = delegate;
    }

    @Override
    public void bindData(T data) {
        delegate.bindData(data);
    }

    @Override
    protected T convertUpdate(Object update) {
        return delegate.convertUpdate(update);
    }

    @Override
    public void onUpdate(Object update) {
        delegate.onUpdate(update);
    }

    @Override
    public boolean handle(Visitable event) {
        return delegate.handle(event);
    }

    @Override
    public int[] getEmptyIds() {
        return delegate.getEmptyIds();
    }
}
