/*
 * Base for slider adapters whose pages all inflate the shared slider item layout; subclasses
 * supply only the holders.
 */
package com.fenvetro.dxmarket.client.ui.misc.slider;

import unnamed.AppResources;

public abstract class DefaultInfiniteSliderAdapter<T> extends InfiniteSlider.Adapter<T> {

    public DefaultInfiniteSliderAdapter(InfiniteSlider slider) {
        super(slider);
    }

    @Override
    protected int getLayoutRes() {
        return AppResources.layout.infinite_slider_item;
    }

}
