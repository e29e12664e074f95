package com.fenvetro.dxmarket.client.ui.news

import android.content.Context
import android.view.View

import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder
import com.fenvetro.dxmarket.client.ui.misc.slider.DefaultInfiniteSliderAdapter
import com.fenvetro.dxmarket.client.ui.misc.slider.DefaultInfiniteSliderItemViewHolder
import com.fenvetro.dxmarket.client.ui.misc.slider.InfiniteSlider

import unnamed.AppResources
import unnamed.NewsCategory

class NewsCategoryAdapter(slider: InfiniteSlider<NewsCategory>) : DefaultInfiniteSliderAdapter<NewsCategory>(slider) {

    override fun createViewHolder(context: Context, view: View?) : GenericViewHolder<NewsCategory> {
        return object : DefaultInfiniteSliderItemViewHolder<NewsCategory>(context, view, this) {
            override fun bindData(item: NewsCategory) {
                // The sentinel only has an id set, so it is shown with the localized "all news"
                // string. Every other category shows its own name.
                textView.text = if (item == NewsCategorySlider.ALL_NEWS_CATEGORY)
                    context.getString(AppResources.R_strings.all_news)
                else
                    item.name
            }
        }
    }
}
