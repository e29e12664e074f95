/*
 * The two kinds of registration a RegistrationRequest can ask for.
 */
package com.fenvetro.dxmarket.client.navigation

enum class RegistrationType {
    INTERNAL, EXTERNAL
}
