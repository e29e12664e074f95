package com.fenvetro.dxmarket.client.configuration

/**
 * Maps the enabled state to a soft input mode value: true gives 16, false gives null.
 */
internal object EnabledToSixteen : (Boolean) -> Int? {

    override fun invoke(item: Boolean): Int? = sixteenIfEnabled(item)

    // Gives the mode value 16 while enabled, no value otherwise.
    private fun sixteenIfEnabled(isEnabled: Boolean): Int? =
        if (isEnabled) 16 else null
}
