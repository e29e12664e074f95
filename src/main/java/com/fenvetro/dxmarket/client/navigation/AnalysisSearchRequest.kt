/*
 * Stateless singleton search request, so every use shares the one instance.
 */
package com.fenvetro.dxmarket.client.navigation

object AnalysisSearchRequest : SearchRequest()
