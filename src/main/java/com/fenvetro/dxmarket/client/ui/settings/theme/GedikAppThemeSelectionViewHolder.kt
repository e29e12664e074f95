/*
 * Shows the themes as a single-choice list and posts a ThemeSelectedEvent for the checked one on
 * confirm. An AppTheme update rebuilds the list from all enum values and then checks that theme's
 * row. The themes field backs the adapter, so confirm can map the checked position back to a
 * theme.
 */
package com.fenvetro.dxmarket.client.ui.settings.theme

import android.content.Context
import android.view.View
import android.widget.ArrayAdapter
import android.widget.ListView
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder
import unnamed.Listener
import unnamed.R

class GedikAppThemeSelectionViewHolder(context: Context, rootView: View, dispatcher: Listener) : GenericViewHolder<Any?>(context, rootView, dispatcher) {
    private var themes: List<AppTheme>? = null
    private var listView: ListView

    override fun bindData(data: Any?) {
        setThemes(data as List<AppTheme>)
    }

    override fun convertUpdate(update: Any): Any? {
        return handleUpdate(update)
    }

    protected fun handleUpdate(update: Any?): List<AppTheme>? {
        if (update is AppTheme) {
            setThemes(AppTheme.values().toList())
            // This relies on themeId matching the enum position: LIGHT is 0 and DARK is 1, the
            // same order as values().
            listView!!.setItemChecked((update as AppTheme).themeId, true)
        }
        return null
    }

    fun setThemes(themes: List<AppTheme>) {
        this.themes = themes

        val themeNames: MutableList<String> = ArrayList<String>(themes.size)
        for (theme in themes)
            themeNames.add(getContext().getString(theme.nameResId))

        listView.setAdapter(ArrayAdapter<String>(getContext(), R.layout.list_item_theme, themeNames))
        // Each call resets the check to row 0, so handleUpdate must call this before it checks the
        // theme's row.
        listView.setItemChecked(0, true)
    }

    init {
        val foundView: View? = rootView.findViewById(R.id.themeList)
        // Construction fails with a RuntimeException unless themeList is a ListView; the message
        // names the missing id or the class that was found.
        when (foundView) {
            is ListView -> listView = foundView
            null -> throw RuntimeException("View not found! " + rootView.getContext().getResources().getResourceName(R.id.themeList))
            else -> throw RuntimeException("Wrong id. Found: " + foundView!!.javaClass.canonicalName)
        }

        val confirmButton: View = rootView.findViewById<View>(R.id.themeConfirm)
        confirmButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Does nothing until bindData or an update has set themes.
                themes?.let {
                    getObserverRegistry().post(ThemeSelectedEvent(this, it[listView!!.getCheckedItemPosition()]))
                }
            }
        })
    }
}
