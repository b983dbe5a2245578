package app.host

import app.network.ApiClient

/**
 * Server addresses for code that must build its own URLs.
 */
object HostProvider {
    fun getMucUrl(): String = ApiClient.mucUrl
}
