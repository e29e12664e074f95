/*
 * A horizontal row of login-type tabs built from a SwitcherItems description. The item background,
 * text color and all-caps setting are read once from XML attributes in init, so they are set
 * before setSwitcherItems builds the children. setSwitcherItems creates a new selection holder
 * seeded with the default type and stores it in typeLive. Each item is checked when the current
 * type equals that item, and clicking it responds with that item. setType only writes into
 * typeLive, so it does nothing before setSwitcherItems has run.
 */
package com.fenvetro.dxmarket.client.ui.type.switcher

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.lifecycle.MutableLiveData
import unnamed.DrawableScope
import unnamed.LiveDataFactory
import unnamed.LoginType
import unnamed.R
import unnamed.RespondLiveData
import unnamed.SwitcherItems
import unnamed.distinctUntilChanged
import unnamed.drawableResource
import unnamed.map
import unnamed.toRespond

class LoginTypeSwitcher(context: Context, attrs: AttributeSet?) :
    LinearLayout(context, attrs) {

    /**
     * Stays null until setSwitcherItems runs, and each call of that method replaces it with a new
     * holder.
     */
    var typeLive: MutableLiveData<RespondLiveData<LoginType>>? = null

    /**
     * 0 means no itemBackground was set in XML, and it is only used for items without their own
     * iconResId.
     */
    private var defaultIconResId: Int = 0
    private var tintColor: ColorStateList? = null
    private var allCaps: Boolean = false

    init {
        orientation = HORIZONTAL
        if (attrs != null) {
            // Attributes are read only when the view is inflated from XML; when it is built in
            // code it keeps the defaults: no background, no text color and no caps.
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.LoginTypeSwitcher)
            setBackgroundResource(typedArray.getResourceId(R.styleable.LoginTypeSwitcher_android_background, 0))
            defaultIconResId = typedArray.getResourceId(R.styleable.LoginTypeSwitcher_itemBackground, 0)
            tintColor = typedArray.getColorStateList(R.styleable.LoginTypeSwitcher_itemTextColor)
            allCaps = typedArray.getBoolean(R.styleable.LoginTypeSwitcher_itemTextAllCaps, false)
            typedArray.recycle()
        }
    }

    fun setType(type: RespondLiveData<LoginType>) {
        typeLive?.value = type
    }

    fun setSwitcherItems(switcherItems: SwitcherItems) {
        val typeLive = LiveDataFactory.mutableOf(
            RespondLiveData(LiveDataFactory.liveDataOf(switcherItems.default)) { }
        )
        this.typeLive = typeLive
        val typeRespond = typeLive?.toRespond()!!
        switcherItems.items.forEach {
            addView(
                LoginTypeItemView(
                    context = context,
                    titleResId = it.textResId,
                    background = DrawableScope.drawableResource(
                        it.iconResId ?: defaultIconResId
                    ),
                    isChecked = typeRespond.liveData.map { currentType ->
                        currentType == it
                    }.distinctUntilChanged(),
                    onClick = { typeRespond.respond(it) },
                    textColor = tintColor,
                    allCaps = allCaps
                )
            )
        }
    }
}
