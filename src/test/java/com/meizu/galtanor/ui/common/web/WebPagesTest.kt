/*
 * Checks which in-app web page a link reaches and what URL that page loads. homeRoutes hands a
 * link to the home screen as calling_uri and returns the intent home starts. The tests then build
 * that page and read its last loaded URL through webView and loaded. Sign-in state comes from
 * SignIn or from logging out. The page's web view client and chrome client are called directly
 * with requests built the way a WebView hands them over.
 */
package com.meizu.galtanor.ui.common.web

import account2.AccountManager
import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.os.SystemClock
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.TextView
import app.common.SdkInitHelper
import backend.StandInBackend
import com.cyderix.dreamcar.R
import com.meizu.galtanor.ui.home.GaltaNorHomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowEnvironment
import java.time.Duration
import testsupport.SignIn

/** In-app web pages: the common page, the signed-in page with the token, and the link confirm. */
@RunWith(RobolectricTestRunner::class)
class WebPagesTest {

    /**
     * JUnit runs this once before the class's tests, so the first StandInBackend.shared() call
     * happens outside any test body.
     */
    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            StandInBackend.shared()
        }
    }

    /**
     * Polls up to 150 times with 20 ms sleeps, about three seconds, and returns quietly when time
     * runs out; callers assert afterwards, and idleUntil { false } serves as a fixed wait.
     */
    private fun idleUntil(condition: () -> Boolean) {
        repeat(150) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(20)
        }
    }

    /**
     * A depth-first search of the view tree that returns the first WebView found, or null if the
     * page has none.
     */
    private fun webView(view: View): WebView? {
        if (view is WebView) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) webView(view.getChildAt(i))?.let { return it }
        return null
    }

    /**
     * Null both when the page has no WebView and when nothing has been loaded into it yet, which
     * the idleUntil calls below rely on.
     */
    private fun loaded(activity: Activity): String? =
        webView(activity.window.decorView)?.let { shadowOf(it).lastLoadedUrl }

    /** What home opens for a link it is handed (a push or calling link). */
    private fun homeRoutes(link: String): Intent {
        val intent = Intent(RuntimeEnvironment.getApplication(), GaltaNorHomeActivity::class.java)
            .putExtra("calling_uri", link)
        // Granted so home does not stop on a notification request before it routes the link.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val controller = Robolectric.buildActivity(GaltaNorHomeActivity::class.java, intent).setup()
        var next: Intent? = null
        // The assignment happens inside the condition, so next keeps the popped intent once the
        // poll ends.
        idleUntil { next = shadowOf(controller.get()).nextStartedActivity; next != null }
        // Home is torn down so it does not linger while the page built from its intent runs.
        controller.pause().stop().destroy()
        // Fails with the link in the message if home started nothing within the wait.
        return checkNotNull(next) { "home opened nothing for $link" }
    }

    @Test
    fun httpLinkLoadsInCommonWebPage() {
        val page = StandInBackend.shared().baseUrl + "/pages/about"
        val next = homeRoutes(page)
        assertEquals(CommonWebActivity::class.java.name, next.component?.className)

        val web = Robolectric.buildActivity(CommonWebActivity::class.java, next).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // The common page adds sourceType=ANDROID_APP as a new query, so base/pages/about loads as
        // base/pages/about?sourceType=ANDROID_APP.
        assertEquals("$page?sourceType=ANDROID_APP", loaded(web))
    }

    @Test
    fun forumLinkWithNoInAppPageLoadsInCommonWebPage() {
        val link = "https://forum.vendor.example/thread/123"
        val next = homeRoutes(link)
        assertEquals(CommonWebActivity::class.java.name, next.component?.className)
        // At routing the link is passed on as load_url unchanged.
        assertEquals(link, next.getStringExtra("load_url"))
    }

    @Test
    fun signedInPageGetsToken() {
        val token = SignIn.asDemoUser()
        // flyme_token= is left empty at the end so the token can be appended straight after it.
        val page = StandInBackend.shared().baseUrl + "/pages/mine?need_token=true&flyme_token="
        val next = homeRoutes(page)
        assertEquals(CommonLoginedWebActivity::class.java.name, next.component?.className)

        val web = Robolectric.buildActivity(CommonLoginedWebActivity::class.java, next).setup().get()
        idleUntil { loaded(web) != null }
        // The loaded URL is the link with the signed-in token appended and nothing else changed.
        assertEquals(page + token, loaded(web))
    }

    @Test
    fun signedInPageOnUnlistedHostGetsNoToken() {
        SignIn.asDemoUser()
        // The same path and query on a host other than the backend's.
        val page = "https://elsewhere.test/pages/mine?need_token=true&flyme_token="
        val web = Robolectric.buildActivity(CommonLoginedWebActivity::class.java, homeRoutes(page)).setup().get()
        idleUntil { loaded(web) != null }
        // Loaded exactly as given, with flyme_token still empty.
        assertEquals(page, loaded(web))
    }

    @Test
    fun signedInPageAsksForLoginWhenSignedOut() {
        // As after the privacy consent at start: the account SDK is set up.
        SdkInitHelper.initSdk(RuntimeEnvironment.getApplication())
        if (AccountManager.isLoggedIn()) AccountManager.logout()
        // This page takes its address under url, not load_url as the common page does.
        val intent = Intent(RuntimeEnvironment.getApplication(), CommonLoginedWebActivity::class.java)
            .putExtra("url", StandInBackend.shared().baseUrl + "/pages/mine?need_token=true&flyme_token=")
        val controller = Robolectric.buildActivity(CommonLoginedWebActivity::class.java, intent).setup()
        val web = controller.get()
        // The login screen is started for a result, and the wait ends once it is queued.
        idleUntil { shadowOf(web).peekNextStartedActivityForResult() != null }
        // The peek above left the intent queued, so the next line can still pop it.
        assertNull("nothing loads before login", loaded(web))
        assertNotNull("the login screen opens", shadowOf(web).nextStartedActivityForResult)
        // Closing the page ends the login flow it started.
        controller.pause().stop().destroy()
    }

    @Test
    fun whiteListedLinkOpensDirectlyOtherLinkAsksFirst() {
        // A link on this host makes the confirm page forward at once: it finishes and starts the
        // common page with the link as load_url.
        val allowed = "https://static.example/news/7"
        val confirmAllowed = Robolectric.buildActivity(WebConfirmDelegateActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), WebConfirmDelegateActivity::class.java).putExtra("url", allowed)).setup().get()
        idleUntil { confirmAllowed.isFinishing }
        val opened = shadowOf(confirmAllowed).nextStartedActivity
        assertEquals(CommonWebActivity::class.java.name, opened?.component?.className)
        assertEquals(allowed, opened.getStringExtra("load_url"))

        val other = "https://elsewhere.test/page"
        val confirmOther = Robolectric.buildActivity(WebConfirmDelegateActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), WebConfirmDelegateActivity::class.java).putExtra("url", other)).setup().get()
        // A full three-second wait with no early exit, giving the confirm page time to forward if
        // it were going to.
        idleUntil { false }
        assertFalse(confirmOther.isFinishing)
        assertNull(shadowOf(confirmOther).nextStartedActivity)
        // Instead it stays open and shows the link for the user to confirm.
        assertEquals(other, confirmOther.findViewById<TextView>(R.id.tv_link_detail).text.toString())

        // Confirming starts a page with the link as load_url.
        confirmOther.findViewById<View>(R.id.tv_confirm).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(other, shadowOf(confirmOther).nextStartedActivity?.getStringExtra("load_url"))
    }

    @Test
    fun signedOutCommonPageFollowsItsCloseLink() {
        SdkInitHelper.initSdk(RuntimeEnvironment.getApplication())
        // Signed out, so the checks below show the close link is handled without asking for login.
        if (AccountManager.isLoggedIn()) AccountManager.logout()
        val intent = Intent(RuntimeEnvironment.getApplication(), CommonWebActivity::class.java)
            .putExtra("load_url", StandInBackend.shared().baseUrl + "/pages/about")
        val controller = Robolectric.buildActivity(CommonWebActivity::class.java, intent).setup()
        val web = controller.get()
        idleUntil { loaded(web) != null }
        // The page's WebView is a CommonWebView, whose client fields are reached directly.
        val view = webView(web.window.decorView) as CommonWebView
        // The page's close link, as the web view hands a tapped link to its client.
        val link = object : WebResourceRequest {
            override fun getUrl(): Uri = Uri.parse("dcapp://common/close-web")
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders(): Map<String, String> = emptyMap()
        }
        // True means the client handled the link itself instead of letting the WebView load it.
        assertTrue(view.mWebViewClient.shouldOverrideUrlLoading(view, link))
        assertTrue("the page closes", web.isFinishing)
        assertNull("no login is asked for", shadowOf(web).nextStartedActivity)
        controller.pause().stop().destroy()
    }

    /** A page's picker for images or videos offers the camera beside the files; tapping it takes a photo for the page. */
    @Test
    fun filePickerCameraItemTakesAPhotoForThePage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
            Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        val intent = Intent(RuntimeEnvironment.getApplication(), CommonWebActivity::class.java)
            .putExtra("load_url", StandInBackend.shared().baseUrl + "/pages/about")
        val web = Robolectric.buildActivity(CommonWebActivity::class.java, intent).setup().get()
        idleUntil { loaded(web) != null }
        val view = webView(web.window.decorView) as CommonWebView
        // Filled by the callback the page is handed, and stays null until the page answers.
        var given: List<Uri?>? = null
        // A file input accepting images and videos, as the web view hands it to its chrome client.
        val params = object : WebChromeClient.FileChooserParams() {
            override fun getMode() = MODE_OPEN
            override fun getAcceptTypes() = arrayOf("image/*", "video/*")
            override fun isCaptureEnabled() = false
            override fun getTitle(): CharSequence? = null
            override fun getFilenameHint(): String? = null
            override fun createIntent() = Intent(Intent.ACTION_GET_CONTENT)
        }
        // Returning true tells the WebView that the client keeps the callback and will answer it.
        assertTrue(view.mWebChromeClient.onShowFileChooser(view, ValueCallback<Array<Uri>> { given = it?.toList() }, params))
        shadowOf(Looper.getMainLooper()).idle()
        val chooser = ShadowAlertDialog.getLatestAlertDialog()
        // Row 1 of the chooser's list is the camera item; getChildAt reads laid-out rows, so the
        // idle above must come first.
        val camera = chooser.listView.getChildAt(1) as TextView
        assertEquals("Take a photo", camera.text.toString())
        // The item's centre in window coordinates, where a down and an up are dispatched through
        // the dialog as a real tap would be.
        val at = IntArray(2).also { camera.getLocationInWindow(it) }
        val now = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            chooser.dispatchTouchEvent(MotionEvent.obtain(now, now, action, at[0] + camera.width / 2f, at[1] + camera.height / 2f, 0))
        }
        // The list takes a tap once the pressed state has shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The photo is taken by a camera app started for a result with an output Uri.
        val capture = shadowOf(web).nextStartedActivityForResult.intent
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.action)
        val photo = capture.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)
        assertNotNull(photo)
        // The result carries no data, yet the page answers with the output Uri it chose as the
        // only entry in the list.
        shadowOf(web).receiveResult(capture, Activity.RESULT_OK, null)
        assertEquals(listOf(photo), given)
    }
}
