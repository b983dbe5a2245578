/*
 * Checks that a tap on a post's first picture leads to the image preview. The preview counts as
 * shown either as a started ImagePreviewActivity or as a fragment tagged ImagePreviewTopFragment.
 * The post is published with two pictures and format 1, opened the way a feed opens it, and the
 * picture is tapped once the top list row is attached.
 */
package com.meizu.galtanor.ui.details

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import backend.StandInBackend
import com.cyderix.dreamcar.R
import com.meizu.galtanor.ui.common.preview.ImagePreviewActivity
import com.meizu.galtanor.ui.details.DetailScreens.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Tapping a picture of a post opens the image preview. */
@RunWith(RobolectricTestRunner::class)
class ImagePreviewTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            // Calling shared() once before any test gets the backend running for the whole class.
            StandInBackend.shared()
        }
    }

    @Test
    fun tappingBannerImageOpensPreview() {
        val tag = System.nanoTime()
        DetailScreens.signInNewUser("作者$tag")
        val pics = listOf("https://img.example/a$tag.jpg", "https://img.example/b$tag.jpg")
        val postId = DetailScreens.publishPost("图片$tag", "看图$tag", pics = pics, format = 1)
        val detail = DetailScreens.openPost(postId).get()
        DetailScreens.waitLoaded(detail)

        val list = detail.findViewById<RecyclerView>(R.id.rv_details)
        list.scrollToPosition(0)
        var image: View? = null
        // Takes the first iv_image in the list after scrolling to the top; it must be attached to
        // the window before a click on it counts.
        waitUntil("the banner image") { image = list.findViewById(R.id.iv_image); image?.isAttachedToWindow == true }
        image!!.performClick()

        var previewShown = false
        waitUntil("the preview") {
            // Peeking leaves the intent in the queue, unlike waitForStart, which consumes it.
            val started = shadowOf(detail).peekNextStartedActivity()
            previewShown = started?.component?.className == ImagePreviewActivity::class.java.name ||
                detail.supportFragmentManager.findFragmentByTag("ImagePreviewTopFragment") != null
            previewShown
        }
        assertTrue(previewShown)
    }
}
