/*
 * Shared helpers for the publishing tests, built on StandInBackend and Robolectric shadows. They
 * make and sign in users and publish enrolment posts through HTTP calls. They open screens the way
 * the app does and pass results between them. They wait by advancing the main looper's clock, and
 * they find texts and rows on screen. TestMediaStore supplies the album with photos that putPhoto
 * writes. Its photo list is static, so putPhoto clears it whenever the application object changes
 * between tests.
 */
package com.meizu.galtanor.ui.edit

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import backend.StandInBackend
import com.google.gson.JsonObject
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import account2.TokenStore
import com.google.gson.JsonArray
import com.google.gson.JsonParser
import com.cyderix.dreamcar.R
import com.meizu.galtanor.ui.details.PostDetailActivity
import com.meizu.galtanor.ui.edit.enroll.EnrollInfoInputActivity
import com.meizu.myplusbase.common.CommonConfirmChooseDialog
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import route.PageRouter
import testsupport.SignIn
import java.awt.image.BufferedImage
import java.io.File
import java.time.Duration
import javax.imageio.ImageIO

/** What the publishing tests share: their own users, the editor as the app opens it, waiting, texts on screen. */
object PublishScreens {

    /**
     * A getter, so each use reads the shared backend's current data.
     */
    val data get() = StandInBackend.shared().data

    /** A new account, signed in; returns its uid. */
    fun signInNewUser(name: String = "发布者${System.nanoTime() % 100000}"): Long {
        // "137" plus the last eight digits of nanoTime makes an eleven-digit phone number,
        // different for each call.
        val phone = "137" + System.nanoTime().toString().takeLast(8)
        val uid = data.addUser(phone, "pw123456", name)
        // The phone is remembered by uid, because signing in again needs it.
        phones[uid] = phone
        SignIn.asUser(phone, "pw123456")
        return uid
    }

    private val phones = HashMap<Long, String>()

    /** Signs the user [uid] made by [signInNewUser] in again. */
    fun signInAgain(uid: Long) {
        // getValue throws if the uid was not made by signInNewUser in this run.
        SignIn.asUser(phones.getValue(uid), "pw123456")
    }

    /** A request to the stand-in backend as the signed-in user (what the user's other device would send); its envelope. */
    fun call(method: String, path: String, body: JsonObject? = null): JsonObject {
        // The request goes to the backend's base URL under /galtanor-qing/ and carries the token
        // of whoever is signed in at that moment.
        val builder = Request.Builder().url(StandInBackend.shared().baseUrl + "/galtanor-qing/" + path)
            .header("Authorization", "Bearer " + TokenStore.getCachedToken())
        // GET goes without a body; other methods send the given JSON, or {} when none is given.
        builder.method(method, if (method == "GET") null else (body ?: JsonObject()).toString().toRequestBody("application/json".toMediaType()))
        // The response is closed after reading, and its body is parsed as the JSON envelope
        // holding code and data.
        OkHttpClient().newCall(builder.build()).execute().use { return JsonParser.parseString(it.body!!.string()).asJsonObject }
    }

    /**
     * An article with an enrolment form, published by the signed-in user at the backend: the form's
     * items are [fields] (title to required); sign-ups close in three days. Returns the post id.
     */
    fun publishEnrollPost(title: String, fields: List<Pair<String, Boolean>>, applyNumber: Int = 0, number: Int = 0): Long {
        val enroll = call("POST", "u/content/auth/enter/add", JsonObject().apply {
            addProperty("title", title)
            // The dateline is five days ahead in Unix seconds: now plus 5 × 86,400 = 432,000
            // seconds.
            addProperty("dateline", System.currentTimeMillis() / 1000 + 5 * 86_400L)
            addProperty("days", 3)
            addProperty("endTime", 0)
            addProperty("place", "城东展厅")
            addProperty("applyNumber", applyNumber)
            addProperty("number", number)
            addProperty("description", "带驾照来")
            add("field", JsonArray().apply {
                fields.forEach { (name, required) ->
                    add(JsonObject().apply {
                        addProperty("title", name)
                        addProperty("required", if (required) 1 else 0)
                        addProperty("multiple", 0)
                    })
                }
            })
        })
        // check throws IllegalStateException with the whole reply, so a refused form fails the
        // test at once.
        check(enroll.get("code").asInt == 200) { "enrolment form refused: $enroll" }
        // The post is created second, because it links the form through the form id that the first
        // call returned in data.
        val post = call("POST", "u/content/auth/create/v4", JsonObject().apply {
            addProperty("title", "报名：$title")
            addProperty("content", """[{"t":"p","c":[{"x":"欢迎报名"}]}]""")
            addProperty("format", 3)
            addProperty("enterId", enroll.get("data").asLong)
        })
        check(post.get("code").asInt == 200) { "post refused: $post" }
        // The backend gives the post id as a string inside data, and it is converted to Long here.
        return post.getAsJsonObject("data").get("id").asString.toLong()
    }

    /** Signs the signed-in user up for the enrolment of [postId] at the backend with [answers]. */
    fun signUpAtBackend(postId: Long, answers: Map<String, String>) {
        val reply = call("POST", "u/content/auth/enter/apply/$postId", JsonObject().apply { answers.forEach { (k, v) -> addProperty(k, v) } })
        check(reply.get("code").asInt == 200) { "sign-up refused: $reply" }
    }

    /** The sign-up page of [postId] as the post detail's enrolment button opens it: the page and its starting Intent. */
    fun openPartake(postId: Long): Pair<EnrollInfoInputActivity, Intent> {
        // The post id is passed as a string extra, as PostDetailActivity receives it.
        val detail = Robolectric.buildActivity(PostDetailActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), PostDetailActivity::class.java).putExtra("post_id", postId.toString())).setup().get()
        var button: View? = null
        // The button is looked up again on each round, because the enrolment card appears only
        // after the detail has loaded.
        waitUntil("the enrolment card's button") { button = detail.findViewById(R.id.tv_enroll_confirm); button?.isShown == true }
        pastTapGuard()
        button!!.performClick()
        val (started, _) = awaitStartedForResult(detail, EnrollInfoInputActivity::class.java)
        // The Intent is returned with the page, so a test can build another copy of the same page
        // from it.
        return open(EnrollInfoInputActivity::class.java, started) to started
    }

    /** Taps the confirming choice of the CommonConfirmChooseDialog [page] shows. */
    fun confirmDialog(page: FragmentActivity) {
        var dialog: CommonConfirmChooseDialog? = null
        waitUntil("the confirm dialog") {
            dialog = page.supportFragmentManager.findFragmentByTag("CommonConfirmChooseDialog") as? CommonConfirmChooseDialog
            // The dialog is ready only once its binding exists, that is, after its view has been
            // created.
            dialog?.binding != null
        }
        pastTapGuard()
        // Tapping the binding's message view is what makes the dialog go ahead with the action.
        dialog!!.binding!!.message.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * The list is read and filtered while holding data's monitor, and callers get a new filtered
     * list.
     */
    fun rows(list: String, where: (JsonObject) -> Boolean) = synchronized(data) { data.list(list).filter(where) }

    /** The next Intent started for [type], passing over others left in the application's queue. */
    fun awaitStarted(type: Class<*>): Intent {
        var found: Intent? = null
        waitUntil("${type.simpleName} to be started") {
            // Intents ahead of the match are drained from the queue and dropped. Any Intents after
            // the match stay queued, and an empty queue ends the sequence so the wait can try
            // again.
            generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
                .firstOrNull { it.component?.className == type.name }?.also { found = it } != null
        }
        return found!!
    }

    /** The next Intent [from] started for a result for [type], with its request code. */
    fun awaitStartedForResult(from: Activity, type: Class<*>): Pair<Intent, Int> {
        var found: Pair<Intent, Int>? = null
        waitUntil("${type.simpleName} to be started for a result") {
            // Works the same way on from's own queue of started-for-result Intents, so starts from
            // other activities are not consumed.
            generateSequence { shadowOf(from).nextStartedActivityForResult }
                .firstOrNull { it.intent.component?.className == type.name }
                ?.also { found = it.intent to it.requestCode } != null
        }
        return found!!
    }

    /** Opens [type] with [intent] and lets it settle. */
    fun <T : Activity> open(type: Class<T>, intent: Intent): T {
        // setup() takes the activity through create, start, resume and visible, and the idle that
        // follows runs what those posted.
        val page = Robolectric.buildActivity(type, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return page
    }

    /** The editor as the discover tab's send options open it: "dynamic" through openDynamicEdit, "article" through openPostEdit. */
    fun openEditor(editType: String = "dynamic"): PostEditActivity {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Any editType other than "dynamic" opens the article editor.
        if (editType == "dynamic") PageRouter.openDynamicEdit(activity = host) else PageRouter.openPostEdit(activity = host)
        // The router starts the editor through the host, so its Intent is taken from the
        // application's queue.
        return open(PostEditActivity::class.java, awaitStarted(PostEditActivity::class.java))
    }

    /** Hands [page]'s result back to [opener] as the started-for-result Intent [started]. */
    fun deliverResult(opener: Activity, started: Intent, page: Activity) {
        // The page's result code and Intent are read from its shadow, whatever the page set before
        // finishing.
        shadowOf(opener).receiveResult(started, shadowOf(page).resultCode, shadowOf(page).resultIntent)
        // The idle runs whatever the opener posts while handling the result.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Waits (up to 150 rounds of 20 ms) while the main looper's clock moves on 50 ms a round. */
    fun waitUntil(what: String, condition: () -> Boolean) {
        repeat(150) {
            // Every round advances the looper clock by 50 ms, so 150 rounds cover 7.5 s of app
            // time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (condition()) return
            // The 20 ms real sleep, 3 s at most, lets work on other threads move forward between
            // checks.
            Thread.sleep(20)
        }
        // The latest toast is added to the error, because refusals show up as toasts.
        throw AssertionError("timed out waiting for $what (last toast: ${ShadowToast.getTextOfLatestToast()})")
    }

    /** Lets the main looper's clock pass the app's 500 ms guard against repeated taps. */
    fun pastTapGuard() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))

    /** The texts of the visible text views under [view]. */
    fun texts(view: View): List<String> {
        // A view that is not VISIBLE, together with everything under it, contributes nothing.
        if (view.visibility != View.VISIBLE) return emptyList()
        val own = if (view is TextView && view.text.isNotEmpty()) listOf(view.text.toString()) else emptyList()
        // Depth-first: a view's own text comes first, then its children's texts in child order.
        return own + if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) } else emptyList()
    }

    /** The visible view under [view] whose text contains [text]. */
    fun viewWithText(view: View, text: String): TextView? {
        if (view.visibility != View.VISIBLE) return null
        // The text only has to contain the search text, so a longer label also matches. The first
        // match in depth-first order wins.
        if (view is TextView && view.text.toString().contains(text)) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) viewWithText(view.getChildAt(i), text)?.let { return it }
        return null
    }

    /** The row (a direct child of [list]) showing [text]. */
    fun rowWith(list: ViewGroup, text: String): View? =
        (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { viewWithText(it, text) != null }

    /** Puts a [width] x [height] JPEG photo into the device's MediaStore (the "Camera" album); returns its file. */
    fun putPhoto(name: String, width: Int = 640, height: Int = 480): File {
        // The provider is registered again on every call; Robolectric starts with no MediaStore
        // provider.
        Robolectric.setupContentProvider(TestMediaStore::class.java, MediaStore.AUTHORITY)
        val file = File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), name)
        val image = BufferedImage(width, height, BufferedImage.TYPE_INT_RGB)
        // Each pixel's colour is computed from x and y and kept to 24 RGB bits.
        for (x in 0 until width) for (y in 0 until height) image.setRGB(x, y, (x * 7 + y * 13) * 2654435 and 0xFFFFFF)
        ImageIO.write(image, "jpg", file)
        // Photos an earlier test put there belong to that test's device.
        if (TestMediaStore.device !== RuntimeEnvironment.getApplication()) TestMediaStore.photos.clear()
        TestMediaStore.device = RuntimeEnvironment.getApplication()
        // The id is nanoTime modulo 10^9, which orders photos by when they were put there.
        val photo = TestMediaStore.Photo(System.nanoTime() % 1_000_000_000L, file, width, height)
        TestMediaStore.photos.add(photo)
        // The photo's bytes, as a media Uri opens them (a provider's file descriptors need java.io opened to Robolectric).
        shadowOf(RuntimeEnvironment.getApplication().contentResolver).registerInputStreamSupplier(
            ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, photo.id)
        ) { file.inputStream() }
        return file
    }
}

/**
 * The device's MediaStore under Robolectric, which has none: the photos a test puts there, answered
 * to the Files-table query the album screen makes, and each photo's own Uri (name, size).
 */
class TestMediaStore : ContentProvider() {

    class Photo(val id: Long, val file: File, val width: Int, val height: Int)

    companion object {
        val photos = mutableListOf<Photo>()
        var device: Any? = null
    }

    /**
     * No setup is needed, because all state lives in the companion object.
     */
    override fun onCreate() = true

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor {
        // A Uri without a numeric last segment gives -1, which leads to the list query below.
        val id = runCatching { ContentUris.parseId(uri) }.getOrDefault(-1L)
        if (id > 0) {
            // first throws if no stored photo has this id.
            val photo = photos.first { it.id == id }
            return MatrixCursor(arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE)).apply {
                addRow(arrayOf<Any>(photo.file.name, photo.file.length()))
            }
        }
        val columns = projection ?: arrayOf(MediaStore.MediaColumns._ID)
        // The query is treated as one for images when there are no args or when the args include
        // the image media type. Args without it, such as a video-only query, get an empty cursor.
        val images = args?.contains(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE.toString()) != false
        return MatrixCursor(columns).apply {
            // The highest id comes first, so the most recently put photo leads the list.
            if (images) photos.sortedByDescending { it.id }.forEach { photo ->
                addRow(columns.map { column ->
                    when (column) {
                        MediaStore.MediaColumns._ID -> photo.id
                        MediaStore.MediaColumns.MIME_TYPE -> "image/jpeg"
                        MediaStore.MediaColumns.DATA -> photo.file.absolutePath
                        MediaStore.MediaColumns.BUCKET_DISPLAY_NAME -> "Camera"
                        // DATE_ADDED is given in seconds, so the file's millisecond time is
                        // divided by 1000.
                        MediaStore.MediaColumns.DATE_ADDED -> photo.file.lastModified() / 1000
                        MediaStore.MediaColumns.SIZE -> photo.file.length()
                        MediaStore.MediaColumns.WIDTH -> photo.width
                        MediaStore.MediaColumns.HEIGHT -> photo.height
                        MediaStore.MediaColumns.DURATION, MediaStore.MediaColumns.ORIENTATION -> 0
                        else -> null
                    }
                }.toTypedArray())
            }
        }
    }

    /**
     * Every Uri is given the JPEG type, because only JPEG photos are ever stored.
     */
    override fun getType(uri: Uri) = "image/jpeg"

    /**
     * Nothing can be added, removed or changed through the provider; photos come only from
     * putPhoto.
     */
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
}
