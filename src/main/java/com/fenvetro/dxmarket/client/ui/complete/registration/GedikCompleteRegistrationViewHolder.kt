/*
 * Shows a registration form with address and city inputs that both must be filled in, and prefills
 * them from cached user data. Pressing send validates both fields and, only if both pass, posts a
 * SendRegistrationEvent carrying the city and address text through the holder's observer registry.
 */
package com.fenvetro.dxmarket.client.ui.complete.registration

import android.content.Context
import android.view.View
import android.widget.Button
import com.fenvetro.dxmarket.client.ui.generic.SimpleViewHolder
import com.fenvetro.dxmarket.client.ui.misc.FieldValidator
import com.fenvetro.dxmarket.client.ui.misc.TextInputValidator
import com.fenvetro.dxmarket.client.util.ViewUtils
import unnamed.AppResources
import unnamed.Listener
import unnamed.UserInfoCache

class GedikCompleteRegistrationViewHolder constructor(context: Context, view: View, listener: Listener) : SimpleViewHolder(context, view, listener) {
    private val sendButton: Button
    private val addressField: TextInputValidator
    private val cityField: TextInputValidator

    init {
        addressField = TextInputValidator(context, view, AppResources.id.address_field, FieldValidator.requiredValidator)
        cityField = TextInputValidator(context, view, AppResources.id.city_field, FieldValidator.requiredValidator)

        // Prefill from the cached user data; a missing ADDRESS or CITY entry leaves that field
        // empty instead of null.
        val userInfo = UserInfoCache.getInstance(dxApplication.serviceLocator).getRequest()
        addressField.getEditText().setText(userInfo.lookupUserData("ADDRESS") ?: "")
        cityField.getEditText().setText(userInfo.lookupUserData("CITY") ?: "")

        sendButton = ViewUtils.findViewById(view, AppResources.id.send_btn) as Button
        // The holder passes itself in, so onSendClicked reads the fields through that reference.
        sendButton.setOnClickListener { view -> onSendClicked(this, view) }
    }

    private fun onSendClicked(holder: GedikCompleteRegistrationViewHolder, view: View)
    {
        // non-short-circuit "and": every field gets validated
        if (holder.cityField.validate() and holder.addressField.validate() == true)
        {
            // The event takes the city before the address, so any change to
            // SendRegistrationEvent's parameter order must be mirrored here.
            holder.observerRegistry.post(SendRegistrationEvent(holder,
                    holder.cityField.text,
                    holder.addressField.text))
        }
    }
}
