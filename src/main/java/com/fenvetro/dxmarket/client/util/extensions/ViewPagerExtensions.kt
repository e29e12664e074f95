/*
 * Moves a ViewPager2 one page back or forward from its current item, smoothly by default.
 */
package com.fenvetro.dxmarket.client.util.extensions

import androidx.viewpager2.widget.ViewPager2

fun ViewPager2.scrollToPrevious(smoothScroll: Boolean = true) = setCurrentItem(currentItem - 1, smoothScroll)
fun ViewPager2.scrollToNext(smoothScroll: Boolean = true) = setCurrentItem(currentItem + 1, smoothScroll)
