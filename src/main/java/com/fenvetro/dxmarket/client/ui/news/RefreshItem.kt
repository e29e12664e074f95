/*
 * Single shared instance of the refresh kind of news list item.
 */
package com.fenvetro.dxmarket.client.ui.news

object RefreshItem : NewsListItem()
