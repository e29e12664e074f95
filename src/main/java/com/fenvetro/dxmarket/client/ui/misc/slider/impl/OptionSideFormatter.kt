/*
 * Maps an OptionSideEnum to a localized string read through the given context: CALL and PUT each
 * get their own label, and any other value gets the undefined label.
 */
package com.fenvetro.dxmarket.client.ui.misc.slider.impl

import android.content.Context
import unnamed.AppResources
import unnamed.OptionSideEnum

class OptionSideFormatter {
    fun formatOptionSide(context: Context, optionSide: OptionSideEnum): String {
        return when (optionSide) {
            OptionSideEnum.CALL -> context.getString(AppResources.R_strings.option_side_call)
            OptionSideEnum.PUT -> context.getString(AppResources.R_strings.option_side_put)
            else -> context.getString(AppResources.R_strings.option_side_undefined)
        }
    }
}
