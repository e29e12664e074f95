/*
 * Data-free singleton search request; every use shares the one instance.
 */
package com.fenvetro.dxmarket.client.navigation

object PlainSearchRequest : SearchRequest()
