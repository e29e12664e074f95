/*
 * Two-way binding between a CompoundButton's checked state and a RespondLiveData. Values are
 * pushed into the view only while its lifecycle is started, and user toggles are reported back
 * through response.
 */
package com.fenvetro.dxmarket.client.util.view

import android.widget.CompoundButton
import com.fenvetro.dxmarket.client.util.extensions.unwrap
import unnamed.RespondLiveData
import unnamed.switchOn

fun bindChecked(view: CompoundButton, isChecked: RespondLiveData<Boolean>) {
    val lifecycle = view.lifecycleOf()
    isChecked.value.switchOn(lifecycle.startedState).observeForever {
        val checked: Boolean = it.unwrap()
        // Skipping equal values avoids a redundant write. A real change still fires the listener
        // below, which reports the new value back through response.
        if (view.isChecked != checked) {
            view.isChecked = checked
        }
    }
    view.setOnCheckedChangeListener { _, b -> isChecked.response(b) }
}
