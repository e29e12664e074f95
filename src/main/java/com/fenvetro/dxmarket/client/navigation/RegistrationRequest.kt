/*
 * Request to register, of INTERNAL type unless another is given.
 */
package com.fenvetro.dxmarket.client.navigation

class RegistrationRequest(val registrationType: RegistrationType = RegistrationType.INTERNAL) : NavigationAction()
