/*
 * Holds the category news model; reading it before assignment throws.
 */
package com.fenvetro.dxmarket.client.ui.news

import androidx.lifecycle.ViewModel

class NewsCategoriesViewModel : ViewModel() {
    lateinit var categoriesNewsModel: CategoryNewsViewModel
}
