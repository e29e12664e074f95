/*
 * Navigation action with an optional broker code and name, both null by default.
 */
package com.fenvetro.dxmarket.client.navigation

class BrokerRequest(
    val brokerCode: String? = null,
    val brokerName: String? = null,
    private val isFromAnalysis: Boolean = false
) : NavigationAction()
