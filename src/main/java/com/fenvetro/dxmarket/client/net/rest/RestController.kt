/*
 * Runs GET requests with OkHttp and parses successful bodies into a TextState with Gson. It hands
 * either the parsed result or an error text to the main thread through a Handler. Subclasses
 * override onResponseReceived and onErrorReceived, which by default only log. Starting a new
 * request cancels the call this controller started last.
 */
package com.fenvetro.dxmarket.client.net.rest

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.squareup.okhttp.Call
import com.squareup.okhttp.Callback
import com.squareup.okhttp.HttpUrl
import com.squareup.okhttp.OkHttpClient
import com.squareup.okhttp.Request
import com.squareup.okhttp.Response
import unnamed.TextState
import java.io.IOException

open class RestController: RestClient {
    private val httpClient = OkHttpClient()
    private var activeCall: Call? = null
    private val logTag = "RestController"

    /**
     * Bound to the main looper, so both callbacks run on the UI thread even though OkHttp's
     * callback runs on a worker thread; messages with any other what code are ignored.
     */
    val handler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                messageResponse -> onResponseReceived(msg.obj as TextState)
                // The safe cast turns a non-String obj into null, which onErrorReceived logs as
                // its default text.
                messageError -> onErrorReceived(msg.obj as? String)
            }
        }
    }

    open fun onResponseReceived(response: TextState) {
        Log.d(logTag, "response received, data: \n $response")
    }

    open fun onErrorReceived(message: String?) {
        Log.d(logTag, message ?: "response not received")
    }

    open fun sendGetRequest(url: String, parameters: Pair<String, String>) {
        Log.d(logTag, "making get request to: ${url}")
        val requestUrl = HttpUrl.parse(url).newBuilder()
        // Exactly one query parameter is added, e.g. ("localizationKey", "en") yields
        // ?localizationKey=en on the given url.
        requestUrl.addQueryParameter(parameters.first, parameters.second)
        val request = Request.Builder().url(requestUrl.build()).get().build()
        // The previous call is cancelled before the new one is enqueued, so overlapping requests
        // do not both finish normally.
        activeCall?.cancel()
        val call: Call? = httpClient.newCall(request)
        call?.enqueue(object : Callback {
            override fun onFailure(request: Request, e: IOException) {
                handler.sendMessage(handler.obtainMessage(messageError, "onFailure, \nrequest: $request,\nexception: $e"))
            }

            override fun onResponse(response: Response) {
                if (response.isSuccessful) {
                    val text = response.body().string()
                    // Both a JsonParseException and a null Gson result lead to the "could not be
                    // parsed" error; a parsed object also keeps the raw body in rawText.
                    val responseString: TextState? = try {
                        Gson().fromJson(text, TextState().javaClass)
                    } catch (e: JsonParseException) {
                        null
                    }?.apply { rawText = text }
                    if (responseString != null) {
                        handler.sendMessage(handler.obtainMessage(messageResponse, responseString))
                    } else {
                        handler.sendMessage(handler.obtainMessage(messageError, "response body could not be parsed"))
                    }
                } else {
                    // Any non-2xx response is reported as an error carrying only its status code.
                    handler.sendMessage(handler.obtainMessage(messageError, "response is not successful, code: ${response.code()}"))
                }
            }
        })
        // Stored after enqueue so the next sendGetRequest can cancel it.
        activeCall = call
    }

    private companion object RestControllerCompanion {
        /**
         * The response and error codes are carried in Message.what and matched in handleMessage.
         */
        val messageResponse = 0
        val messageError = 1
    }
}
