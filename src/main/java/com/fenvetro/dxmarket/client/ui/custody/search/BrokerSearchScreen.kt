/*
 * Binds the broker search layout to BrokerSearchViewModel. Each edit of the upper-cased search
 * field goes to the model. The model's updates stream is drawn as an error, a progress state,
 * broker rows or recent queries. Its query stream writes back into the field when the text changed
 * elsewhere, such as when a suggestion was picked. onModelChanged creates the adapter and
 * registers both observers, so rows are only drawn after it has run. onStart resets the query so
 * that suggestions appear first.
 */
package com.fenvetro.dxmarket.client.ui.custody.search

import android.text.Editable
import android.text.InputFilter
import android.view.View
import android.widget.EditText
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenvetro.dxmarket.client.ui.misc.SimpleTextWatcher
import com.fenvetro.dxmarket.client.ui.search.SearchEntry
import com.fenvetro.dxmarket.client.util.ResourceUtils
import com.fenvetro.dxmarket.client.util.ServerMessages
import com.fenvetro.dxmarket.client.util.extensions.hideKeyboard
import com.fenvetro.dxmarket.client.util.extensions.showKeyboard
import com.fenvetro.mobtr.api.ElementList
import unnamed.AppResources
import unnamed.BaseViewHolder
import unnamed.BrokerTO
import unnamed.ErrorDetails
import unnamed.IpoListContainer
import unnamed.NonNullObserver
import unnamed.SpacingDecoration

/**
 * Finds a view by id, failing when it is missing or of another type.
 */
internal inline fun <reified T : View> View.findRequiredView(id: Int): T {
    val view = findViewById<View>(id)
    if (view is T) {
        return view
    }
    // A null view means the id is absent from this hierarchy. A non-null view that failed the type
    // check falls through to the wrong-type error.
    if (view == null) {
        throw RuntimeException("View not found! " + context.resources.getResourceName(id))
    }
    throw RuntimeException("Wrong id. Found: " + view.javaClass.canonicalName)
}

class BrokerSearchScreen(rootView: View, lifecycleOwner: LifecycleOwner)
    : BaseViewHolder<BrokerSearchViewModel>(rootView, lifecycleOwner) {

    private lateinit var adapter: BrokerAdapter

    private val searchEditText: EditText = rootView.findRequiredView(AppResources.id.search_input)
    private val clearButton: View = rootView.findRequiredView(AppResources.id.clear_button)

    /**
     * The list is registered as the state manager's content view, and dividers are drawn between
     * rows but not after the last one.
     */
    private val recyclerView = rootView.findRequiredView<RecyclerView>(AppResources.id.broker_list).apply {
        stateManager.settings.contentView = this
        layoutManager = LinearLayoutManager(context)
        addItemDecoration(SpacingDecoration.Builder(context)
                .setColor(ResourceUtils.resolveColor(this.context, AppResources.attr.divider_color))
                .setSize(this.context.resources.getDimensionPixelSize(AppResources.dimen.divider_height))
                .hideLastDivider()
                .build())
    }

    init {

        // This fires on every edit, including setText from the clear button and from the query
        // observer, so each of those also runs updateQuery.
        searchEditText.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                model.updateQuery(searchEditText.text.toString())
            }
        })

        searchEditText.filters = arrayOf(InputFilter.AllCaps())

        // Clearing the text makes updateQuery publish the recent-query suggestions.
        clearButton.setOnClickListener { searchEditText.setText("") }

        rootView.postDelayed({
            searchEditText.requestFocus()
            searchEditText.showKeyboard()
        }, 100)
    }

    override fun onStart() {
        model.updateQuery("")
    }

    override fun onStop() {
        searchEditText.hideKeyboard()
    }

    override fun onModelChanged() {
        adapter = BrokerAdapter(context, model)
        recyclerView.adapter = adapter

        // A response takes precedence over suggestions, and a result that has neither leaves the
        // list as it is.
        model.updates.observe(lifecycleOwner, NonNullObserver {
            val response = it.response

            if (response != null) {
                // Any error other than ErrorDetails.DEFAULT is shown even if the response is also
                // pending.
                if (response.error != ErrorDetails.DEFAULT) {
                    val errorMessage = ServerMessages.getServerMessage(context, response.error)
                    stateManager.showError(errorMessage)
                } else if (response.isPending) {
                    stateManager.showProgress()
                } else {
                    showBrokers(response.brokers)
                    stateManager.showContent()
                }
            } else {
                if (it.suggestions != null) {
                    showRecentQueries(it.suggestions)
                }
            }
        })

        model.query.observe(lifecycleOwner, NonNullObserver {
            // Text is written back only when it differs, which stops the watcher's updateQuery
            // call from looping. The cursor is then moved to the end.
            if (searchEditText.text.toString() != it) {
                searchEditText.setText(it)
                searchEditText.setSelection(it.length)
                searchEditText.hideKeyboard()
            }
        })

        model.subscribe()
    }

    private fun showBrokers(elements: ElementList) {
        val query = model.query.value
        // Each element is cast to BrokerTO and tagged with the current query, which the row uses
        // for highlighting.
        val brokers = elements.map {
            BrokerWrapper(it as BrokerTO, query)
        }

        val items = brokers.map { SearchEntry.ofItem(it) }
        adapter.submitData(IpoListContainer(items))
    }

    private fun showRecentQueries(queries: List<String>) {
        val items = queries.map { SearchEntry.ofRecentQuery(it) }
        adapter.submitData(IpoListContainer(items.toList()))
    }

}
