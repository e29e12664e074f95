/*
 * Infinite slider of news categories, backed by NewsCategoryAdapter, which holds the shared "all
 * news" sentinel category.
 */
package com.fenvetro.dxmarket.client.ui.news

import android.content.Context
import android.util.AttributeSet

import com.fenvetro.dxmarket.client.ui.misc.slider.InfiniteSlider

import unnamed.NewsCategory

class NewsCategorySlider(context: Context, attrs: AttributeSet) : InfiniteSlider<NewsCategory>(context, attrs) {
    companion object {
        @JvmField
        val ALL_NEWS_CATEGORY = NewsCategory().apply { id = "__ALL_NEWS__" }
    }

    override fun createAdapter(slider: InfiniteSlider<NewsCategory>?) : InfiniteSlider.Adapter<NewsCategory> {
        return NewsCategoryAdapter(this)
    }
}
