/*
 * Single shared search request for filtering; it carries no data.
 */
package com.fenvetro.dxmarket.client.navigation

object FilterSearchRequest : SearchRequest()
