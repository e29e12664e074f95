/*
 * Shows a study screen toolbar that switches between a title and a search field, and turns what
 * the user does into events posted on observerRegistry. A StudyEvent arriving through handle
 * enters search mode. Closing the search view, or pressing back while it is visible, leaves search
 * mode. While searching, each text change posts a trimmed StudySearchEvent, and leaving search
 * mode clears the query and posts a DataRefreshEvent.
 */
package com.fenvetro.dxmarket.client.ui.quote.study.viewholder

import android.content.Context
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.core.view.isVisible
import com.fenvetro.dxmarket.client.ui.generic.SimpleViewHolder
import com.fenvetro.dxmarket.client.ui.generic.activity.ActivityMenuListener
import com.fenvetro.dxmarket.client.ui.quote.study.StudyEvent
import com.fenvetro.dxmarket.client.util.extensions.hideKeyboard
import com.fenvetro.dxmarket.client.util.extensions.setVisibleOrGone
import unnamed.DataRefreshEvent
import unnamed.EventVisitable
import unnamed.Listener
import unnamed.R
import unnamed.StudyResetEvent
import unnamed.StudySearchEvent
import unnamed.Visitable

class StudyToolbarViewHolder(context: Context, rootView: View, listener: Listener) :
        SimpleViewHolder(context, rootView, listener), ActivityMenuListener {

    private val titleView = rootView.findTypedView<TextView>(R.id.study_toolbar_title)
    private val searchView = rootView.findTypedView<SearchView>(R.id.study_toolbar_search)

    init {
        // The search button only hides the keyboard and posts a StudyResetEvent; the switch into
        // search mode happens in handle.
        rootView.findTypedView<View>(R.id.study_toolbar_search_button).setOnClickListener(::onSearchClick)

        // Keeps the keyboard from opening a full-screen extracted editor in landscape.
        searchView.imeOptions = EditorInfo.IME_FLAG_NO_EXTRACT_UI

        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(s: String): Boolean {
                searchView.hideKeyboard()
                return true
            }

            // Characters at or below a space are trimmed from both ends, so "  EUR " posts "EUR";
            // returning true marks the change as handled.
            override fun onQueryTextChange(s: String) =
                observerRegistry.post(StudySearchEvent(this@StudyToolbarViewHolder, s.trim { it <= ' ' }))
                        .let { true }
        })

        searchView.setOnCloseListener(::onSearchClosed)
        searchView.queryHint = context.getString(R.string.study_search_hint)
    }

    override fun handle(event: Visitable): Boolean {
        // Any StudyEvent enters search mode and is reported as handled; every other event returns
        // false.
        return when (event) {
            is StudyEvent -> {
                setSearchMode(true)
                return true
            }
            else -> false
        }
    }

    /**
     * Consumes back only while the search view is visible, by leaving search mode; otherwise it
     * returns false.
     */
    override fun onBackPressed() = searchView.isVisible && setSearchMode(false)

    fun setTitle(title: String) {
        titleView.text = title
    }

    private fun setSearchMode(isSearch: Boolean): Boolean {
        titleView.setVisibleOrGone(!isSearch)
        searchView.setVisibleOrGone(isSearch)

        if (isSearch) {
            observerRegistry.post(EventVisitable(this))
            // Expanding the view opens the text field instead of showing only the search icon.
            searchView.isIconified = false
        } else {
            // When the text was not already empty, clearing it fires onQueryTextChange, so an
            // empty StudySearchEvent is posted before the DataRefreshEvent.
            searchView.setQuery("", true)
            observerRegistry.post(DataRefreshEvent(this))
        }
        return true
    }

    private fun onSearchClick(view: View) {
        view.hideKeyboard()
        observerRegistry.post(StudyResetEvent(this))
    }

    /**
     * Returning true overrides the search view's default close behaviour, so setSearchMode does
     * the clearing instead.
     */
    private fun onSearchClosed() = setSearchMode(false)
}

// Finds a child view by id and fails loudly when it is missing or has an unexpected type.
private inline fun <reified T : View> View.findTypedView(id: Int): T {
    val target = findViewById<View>(id)
    if (target is T) {
        return target
    }
    // A null lookup fails the type check above, so a missing view is reported by its resource
    // name.
    if (target == null) {
        throw RuntimeException("View not found! " + context.resources.getResourceName(id))
    }
    throw RuntimeException("Wrong id. Found: " + target.javaClass.canonicalName)
}
