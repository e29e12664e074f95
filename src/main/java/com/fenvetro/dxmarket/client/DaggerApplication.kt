/*
 * Lets screens reach the shared base component through their application object.
 */
package com.fenvetro.dxmarket.client

/**
 * Implemented by the application class that builds the component screens are injected from.
 */
interface DaggerApplication {
    fun getBaseAppComponent(): BaseAppComponent
}
