package com.fenvetro.dxmarket.client.ui.custody.search

import unnamed.BrokerResponse

/**
 *  Single Search action result that holds either a broker response or
 *  a list of search suggestions
 */
data class SearchResult(val response: BrokerResponse?, val suggestions: List<String>?) {

    /**
     * The factories keep exactly one field set; the primary constructor alone allows both fields
     * or neither.
     */
    companion object {

        /**
         * @param response single broker response
         * @return result holding the response only
         */
        fun ofResponse(response: BrokerResponse) = SearchResult(response, null)

        /**
         * @param suggestions search suggestions
         * @return result holding the suggestions only
         */
        fun ofSuggestions(suggestions: List<String>) = SearchResult(null, suggestions)

    }
}
