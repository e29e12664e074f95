/*
 * Checks once, on first access, whether androidx.test's InstrumentationRegistry class can be
 * loaded; every later call returns that cached Boolean, so the class lookup happens only once per
 * process.
 */
package com.fenvetro.dxmarket.client.util

/**
 * Tells whether the app runs under automated tests (instrumentation or Robolectric) rather than
 * for a user.
 */
object RuntimeMode {

    private val automated: Boolean by lazy {
        try {
            Class.forName("androidx.test.platform.app.InstrumentationRegistry")
            true
        } catch (e: ClassNotFoundException) {
            false
        }
    }

    @JvmStatic
    fun isAutomatedMode(): Boolean = automated
}
