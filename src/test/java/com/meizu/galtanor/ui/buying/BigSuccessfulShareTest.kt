package com.meizu.galtanor.ui.buying

import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import com.cyderix.dreamcar.R
import backend.StickerArea
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.meizu.galtanor.ui.buying.share.PosterShareDialog
import com.meizu.galtanor.ui.order.OrderScreens
import com.meizu.galtanor.ui.order.OrderScreens.waitUntil
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

/** The order-success page's "share now": the poster share sheet shows the captured poster. */
@RunWith(RobolectricTestRunner::class)
class BigSuccessfulShareTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            backend.StandInBackend.shared()
        }
    }

    /** Opens the order-success page whose share-position banner shows [imageUrl], and taps "share now". */
    private fun shareNow(imageUrl: String): BigSuccessfulActivity {
        // A new user for each call, so every order and page starts fresh.
        OrderScreens.signInNewUser()
        // The share-position banner the page asks the backend for.
        synchronized(OrderScreens.data) {
            // Any earlier "shareIndex" banner is removed first, so the page only ever finds this
            // call's image.
            OrderScreens.data.list("banners").removeIf { it.get("position").asString == "shareIndex" }
            OrderScreens.data.add("banners", JsonObject().apply {
                addProperty("position", "shareIndex")
                add("sourceList", JsonArray().apply {
                    add(JsonObject().apply {
                        addProperty("imageUrl", imageUrl)
                        addProperty("jumpType", "NONE")
                        addProperty("sort", 1)
                        addProperty("title", "分享")
                    })
                })
            })
        }
        val intent = Intent(RuntimeEnvironment.getApplication(), BigSuccessfulActivity::class.java)
            .putExtra("orderSn", OrderScreens.smallOrder()).putExtra("seriesName", "梦想 01").putExtra("modelName", "标准续航版")
        val page = Robolectric.buildActivity(BigSuccessfulActivity::class.java, intent).setup().get()

        page.findViewById<android.view.View>(R.id.tv_share_now).performClick()
        return page
    }

    @Test
    fun shareNowShowsThePosterSheetWithTheCapturedPoster() {
        // An image the stand-in backend serves.
        val page = shareNow(System.getProperty(StickerArea.URL_PROPERTY) + "basic/circle.png")
        waitUntil("the captured poster") {
            val sheet = page.supportFragmentManager.fragments.filterIsInstance<PosterShareDialog>().firstOrNull()
            // A BitmapDrawable in iv_poster marks the poster as captured; it is polled because the
            // image loads asynchronously.
            sheet?.view?.findViewById<ImageView>(R.id.iv_poster)?.drawable is BitmapDrawable
        }
        // single fails unless exactly one sheet exists.
        val sheet = page.supportFragmentManager.fragments.filterIsInstance<PosterShareDialog>().single().requireView()
        // A height above zero shows that the poster area was laid out.
        assertTrue(sheet.findViewById<android.view.View>(R.id.cl_img).height > 0)
    }

    @Test
    fun shareImageThatFailsToLoadIsNotSharedAsThePoster() {
        val page = shareNow(System.getProperty(StickerArea.URL_PROPERTY) + "basic/missing.png")
        // The failed load surfaces as the unknow_error toast.
        waitUntil("the error toast") { ShadowToast.getTextOfLatestToast() == page.getString(R.string.unknow_error) }
        val sheet = page.supportFragmentManager.fragments.filterIsInstance<PosterShareDialog>().single().requireView()
        // The sheet still opens, but its poster holds no captured bitmap.
        assertFalse(sheet.findViewById<ImageView>(R.id.iv_poster).drawable is BitmapDrawable)
    }
}
