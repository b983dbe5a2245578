/*
 * Wraps one shared OkHttp client for blocking form POSTs. Every outcome, including an exception,
 * becomes a NetworkResponse, so callers branch on code and body instead of catching. request is
 * the same call as post under another name.
 */
package app.net

import android.content.Context
import app.util.NetworkState
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import java.util.concurrent.TimeUnit

/**
 * The outcome of one form POST. body is null when no response arrived; message then holds the
 * failure, otherwise the HTTP status text.
 */
data class NetworkResponse(val code: Int, val body: String?, val message: String?) {
    /**
     * Same text as message: the HTTP status text on a response, the exception message on a
     * failure.
     */
    val errorMessage: String?
        get() = message
}

/**
 * Blocking form requests for the account pages; callers run them off the main thread.
 */
object NetworkUtils {

    /**
     * Built on first use and then shared by all requests, so the 15-second connect and read
     * timeouts apply to every call.
     */
    private val client by lazy {
        OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .build()
    }

    /**
     * Both checks answer from the shared NetworkState flag, whatever context is passed.
     */
    fun isNetworkAvailable(context: Context?): Boolean = NetworkState.isNetworkAvailable

    fun isNetworkConnected(context: Context?): Boolean = NetworkState.isNetworkAvailable

    /**
     * Posts the non-null entries of data as a url-encoded form. Never throws: a failed call gives
     * code -1 and a null body.
     */
    fun post(url: String, data: Map<*, *>?, headers: Map<String, String>?): NetworkResponse {
        val form = FormBody.Builder()
        // A null map sends an empty form. Pairs with a null key or value are dropped, and other
        // values are sent as their toString text.
        data?.forEach { (key, value) ->
            if (key != null && value != null) form.add(key.toString(), value.toString())
        }
        val request = Request.Builder().url(url).post(form.build())
        headers?.forEach { (name, value) -> request.header(name, value) }
        return try {
            // use closes the response once the body is read. A non-2xx status still returns its
            // code and body; only an exception, such as a timeout, gives -1.
            client.newCall(request.build()).execute().use { response ->
                NetworkResponse(response.code, response.body?.string(), response.message)
            }
        } catch (e: Exception) {
            NetworkResponse(-1, null, e.message)
        }
    }

    fun request(url: String, params: Map<*, *>?, headers: Map<String, String>?): NetworkResponse =
        post(url, params, headers)
}
