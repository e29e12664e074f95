/*
 * Base holder for one slider page: it finds the page's text view and gives it the slider text
 * appearance. The adapter calls applyStyle to recolor the text from the slider's styled
 * attributes, and setTextEnabled to dim it when the slider is disabled.
 */
package com.fenvetro.dxmarket.client.ui.misc.slider;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.View;
import android.widget.TextView;

import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.util.ResourceUtils;
import com.fenvetro.dxmarket.client.util.ViewUtils;

import unnamed.AppResources;
import unnamed.Listener;

public abstract class DefaultInfiniteSliderItemViewHolder<T> extends GenericViewHolder<T> {

    private TextView textView;

    public DefaultInfiniteSliderItemViewHolder(Context context, View view, Listener listener) {
        super(context, view, listener);
        textView = (TextView) ViewUtils.findView(view, AppResources.id.slider_item_text);
        textView.setTextAppearance(context, AppResources.style.SliderItemText);
    }

    public TextView getTextView() {
        return textView;
    }

    /**
     * Recolors only when the slider's XML sets itemTextColor; the theme's slider text color is
     * used only if that value cannot be read as a color.
     */
    public void applyStyle(TypedArray attributes) {
        if (attributes.hasValue(AppResources.styleable.InfiniteSlider_itemTextColor)) {
            int defaultColor = ResourceUtils.resolveColorAttr(getContext(), AppResources.attr.sliderItemTextColor);
            textView.setTextColor(attributes.getColor(AppResources.styleable.InfiniteSlider_itemTextColor, defaultColor));
        }
    }

    public void setTextEnabled(boolean isEnable) {
        textView.setEnabled(isEnable);
    }

}
