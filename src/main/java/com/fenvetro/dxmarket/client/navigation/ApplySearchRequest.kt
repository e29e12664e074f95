/*
 * Search request whose only data, isApplyOnExit, is false unless given.
 */
package com.fenvetro.dxmarket.client.navigation

class ApplySearchRequest( val isApplyOnExit: Boolean = false) : SearchRequest()
