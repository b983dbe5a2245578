package com.meizu.galtanor.ui.buying

import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import com.cyderix.dreamcar.R
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.meizu.galtanor.ui.buying.share.PosterShareDialog
import com.meizu.galtanor.ui.order.OrderScreens
import com.meizu.galtanor.ui.order.OrderScreens.waitUntil
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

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

    @Test
    fun shareNowShowsThePosterSheetWithTheCapturedPoster() {
        OrderScreens.signInNewUser()
        // The share-position banner the page asks the backend for.
        synchronized(OrderScreens.data) {
            if (OrderScreens.data.list("banners").none { it.get("position").asString == "shareIndex" }) {
                OrderScreens.data.add("banners", JsonObject().apply {
                    addProperty("position", "shareIndex")
                    add("sourceList", JsonArray().apply {
                        add(JsonObject().apply {
                            addProperty("imageUrl", "https://static.example/banner/share.png")
                            addProperty("jumpType", "NONE")
                            addProperty("sort", 1)
                            addProperty("title", "分享")
                        })
                    })
                })
            }
        }
        val intent = Intent(RuntimeEnvironment.getApplication(), BigSuccessfulActivity::class.java)
            .putExtra("orderSn", OrderScreens.smallOrder()).putExtra("seriesName", "梦想 01").putExtra("modelName", "标准续航版")
        val page = Robolectric.buildActivity(BigSuccessfulActivity::class.java, intent).setup().get()

        page.findViewById<android.view.View>(R.id.tv_share_now).performClick()
        waitUntil("the captured poster") {
            val sheet = page.supportFragmentManager.fragments.filterIsInstance<PosterShareDialog>().firstOrNull()
            sheet?.view?.findViewById<ImageView>(R.id.iv_poster)?.drawable is BitmapDrawable
        }
        val sheet = page.supportFragmentManager.fragments.filterIsInstance<PosterShareDialog>().single().requireView()
        assertTrue(sheet.findViewById<android.view.View>(R.id.cl_img).height > 0)
    }
}
