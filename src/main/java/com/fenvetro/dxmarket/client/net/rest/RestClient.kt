/*
 * Gives RestClient implementers a companion helper that parses a base URL and appends one path
 * segment, returning the result as a string.
 */
package com.fenvetro.dxmarket.client.net.rest

import com.squareup.okhttp.HttpUrl

interface RestClient {
    companion object UrlBuilder {
        fun buildUrl(baseUrl: String, path: String): String {
            return HttpUrl.parse(baseUrl)
                .newBuilder()
                .addPathSegment(path)
                .toString()
        }
    }
}
