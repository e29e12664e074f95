/*
 * Search request carrying a StyleProvider for condition-based search.
 */
package com.fenvetro.dxmarket.client.navigation

import unnamed.StyleProvider

class ConditionSearchRequest(val contextProvider: StyleProvider) : SearchRequest()
