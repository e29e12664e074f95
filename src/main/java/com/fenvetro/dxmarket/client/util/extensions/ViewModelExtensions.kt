/*
 * Turns a ViewModelProvider into a function that fetches the view model class each holder reports.
 */
package com.fenvetro.dxmarket.client.util.extensions

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import unnamed.BaseViewHolder

fun ViewModelProvider.toViewModelMapper(): (BaseViewHolder<*>) -> ViewModel = {
    this@toViewModelMapper.get(it.getModelClass())
}
