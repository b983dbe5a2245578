/*
 * Helpers shared by the order tests. waitUntil drives Robolectric's main looper while polling a
 * condition, and settle and waitForStart wait on the app's HTTP clients and on started activities.
 * The rest create, read and confirm orders straight at the backend over HTTP. All of them go
 * through StandInBackend.shared(): data is its store, which the helpers lock while reading it.
 * post sends the signed-in user's cached token, so a sign-in must come before orders are made.
 * View helpers find visible texts and rows for assertions and taps.
 */
package com.meizu.galtanor.ui.order

import account2.TokenStore
import android.os.Looper
import backend.StandInBackend
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.robolectric.Shadows.shadowOf

/** Shared steps of the buying and order tests: waiting on the main looper, orders made at the backend. */
object OrderScreens {

    /**
     * Each round first runs every task queued on the main looper, so answers posted by network
     * threads are delivered before the check. It allows up to 500 rounds with a 20 ms sleep, about
     * 10 seconds plus idle time, then fails naming what.
     */
    fun waitUntil(what: String, condition: () -> Boolean) {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out waiting for $what")
    }

    /**
     * Waits until the app's HTTP clients have no call running, then runs the answers they posted, so that a page's
     * late answer does not reach the next test before its application is set up.
     */
    fun settle() {
        // Finds, by reflection, the Lazy fields of ApiClient and keeps only those already
        // initialized and holding an OkHttpClient, so no client is created just to be checked.
        // field.get(null) reads them as static fields.
        val clients = app.network.ApiClient::class.java.declaredFields.filter { Lazy::class.java.isAssignableFrom(it.type) }
            .mapNotNull { field -> field.isAccessible = true; (field.get(null) as Lazy<*>).takeIf { it.isInitialized() }?.value as? OkHttpClient }
        // runningCallsCount counts only calls the dispatcher is executing, not calls still queued.
        waitUntil("the app's calls to finish") { clients.all { it.dispatcher.runningCallsCount() == 0 } }
        // One more idle runs the callbacks the finished calls posted to the main thread.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Waits until [from] has started [screen] (passing over anything else it started); its intent. */
    fun waitForStart(from: android.app.Activity, screen: Class<*>): android.content.Intent {
        // Each round drains the queue of started intents, dropping those for other screens. The
        // inner loop stops at the first match or when the queue is empty, and the next round tries
        // again after idling.
        var found: android.content.Intent? = null
        waitUntil("${screen.simpleName} to open") {
            while (found == null) {
                val next = shadowOf(from).nextStartedActivity ?: break
                if (next.component?.className == screen.name) found = next
            }
            found != null
        }
        return found!!
    }

    /**
     * A getter, so each use reads the backend's current data object.
     */
    val data get() = StandInBackend.shared().data

    /** Signs in a user of its own (a fresh phone each call), so its orders are its own; its uid. */
    fun signInNewUser(): Long {
        // The phone is the prefix plus the last eight digits of nanoTime, zero-padded, so each
        // call gets a new 11-digit number; for example, nanoTime 1234567890123 leaves 67890123 and
        // gives 13767890123.
        val phone = "137" + (System.nanoTime() % 100_000_000).toString().padStart(8, '0')
        val uid = data.addUser(phone, "buying1234", "购车用户")
        testsupport.SignIn.asUser(phone, "buying1234")
        // The sign-in screens it opened are not what the tests look for.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        return uid
    }

    /** The texts of the visible views under [view]. */
    fun texts(view: android.view.View): List<String> = when {
        // A hidden view gives nothing, and neither do its children, since the recursion stops
        // there.
        view.visibility != android.view.View.VISIBLE -> emptyList()
        view is android.widget.TextView -> listOf(view.text.toString())
        view is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The visible views under [view] (each with all its ancestors up to [view] visible). */
    private fun shown(view: android.view.View): Sequence<android.view.View> = if (view.visibility != android.view.View.VISIBLE) emptySequence() else
        sequenceOf(view) + if (view is android.view.ViewGroup) (0 until view.childCount).asSequence().flatMap { shown(view.getChildAt(it)) } else emptySequence()

    /** [label] shows once under [page], with [value] in its row. */
    fun assertBesideItsLabel(page: android.view.View, label: String, value: String) {
        // Exactly one visible TextView may show label. value is then looked for among the texts of
        // the label's parent, so the label and its value must share that parent.
        val labels = shown(page).filter { it is android.widget.TextView && it.text.toString() == label }.toList()
        org.junit.Assert.assertEquals(label, 1, labels.size)
        org.junit.Assert.assertTrue("$label: $value", texts(labels[0].parent as android.view.View).contains(value))
    }

    /** Taps the row of [list] that shows [text], once it is laid out. */
    fun tapRow(list: androidx.recyclerview.widget.RecyclerView, text: String) {
        var row: android.view.View? = null
        waitUntil("the row $text") {
            // Rows exist as children only after layout, so the list is measured and laid out at a
            // fixed 1080 by 2000 size on every round before its attached children are searched.
            list.measure(0, 0); list.layout(0, 0, 1080, 2000)
            row = (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { texts(it).contains(text) }
            row != null
        }
        row!!.performClick()
    }

    /** Confirms [orderSn] (a deposit order) at the backend with the owner [name], as ConfirmOrderActivity sends it. */
    fun confirm(orderSn: String, name: String) = post("/order/vehicle/order/confirm", JsonObject().apply {
        // ownerTel and ownerCardNo are encrypted with the app's AesCrypto before sending; the
        // other fields go as plain values.
        addProperty("orderSn", orderSn); addProperty("ownerName", name); addProperty("ownerType", "0")
        addProperty("ownerTel", app.banner.AesCrypto.encrypt("13912345678")); addProperty("ownerCardType", "1")
        addProperty("ownerCardNo", app.banner.AesCrypto.encrypt("110101199001011234"))
        addProperty("saleStoreCode", "S001"); addProperty("receiverStoreCode", "S001"); addProperty("purchasePlan", 1)
    })

    /**
     * Reads the order straight from the backend's carOrders list under the data lock; first throws
     * NoSuchElementException when no order has that orderSn.
     */
    fun order(orderSn: String): JsonObject = synchronized(data) { data.list("carOrders").first { it.get("orderSn").asString == orderSn } }

    fun status(orderSn: String): Int = order(orderSn).get("status").asInt

    /** A small (intent) order of the signed-in user, unpaid (status 0). */
    fun smallOrder(modelCode: String = "DC01-STD"): String =
        post("/order/vehicle/order/little/submit", JsonObject().apply { addProperty("modelCode", modelCode); addProperty("price", "500") })
            .getAsJsonObject("data").get("orderSn").asString

    /** An order of the signed-in user at the deposit step (status 2) with [skuId]. */
    fun depositOrder(skuId: String = "DC01-STD-C-WHITE-W-19-I-BLACK"): String =
        post("/order/vehicle/order/big/submit", JsonObject().apply { addProperty("itemSkuId", skuId) })
            .getAsJsonObject("data").get("orderSn").asString

    /**
     * Uses a new OkHttpClient rather than the app's, so the call runs on the calling thread and
     * settle never waits on it. The bearer token is the one cached for the signed-in user. The
     * body is parsed as a JSON object, and use closes the response.
     */
    fun post(path: String, body: JsonObject): JsonObject {
        val request = Request.Builder().url(StandInBackend.shared().baseUrl + path)
            .header("Authorization", "Bearer " + TokenStore.getCachedToken())
            .post(body.toString().toRequestBody("application/json".toMediaType())).build()
        OkHttpClient().newCall(request).execute().use { return JsonParser.parseString(it.body!!.string()).asJsonObject }
    }
}
