package com.meizu.galtanor.ui.details

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import backend.StandInBackend
import com.cyderix.dreamcar.R
import com.meizu.galtanor.ui.details.DetailScreens.waitUntil
import com.meizu.myplus.ui.video.FullScreenPlayerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A video post plays in the detail and goes full screen. */
@RunWith(RobolectricTestRunner::class)
class VideoPlayerTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            StandInBackend.shared()
        }
    }

    @Test
    fun detailVideoOpensFullScreenPlayer() {
        val tag = System.nanoTime()
        DetailScreens.signInNewUser("作者$tag")
        val video = "https://video.example/v$tag.mp4"
        val postId = DetailScreens.publishPost("视频$tag", "看视频$tag", videos = listOf(video), format = 1)
        val detail = DetailScreens.openPost(postId).get()
        DetailScreens.waitLoaded(detail)

        val list = detail.findViewById<RecyclerView>(R.id.rv_details)
        list.scrollToPosition(0)
        var playerView: View? = null
        waitUntil("the video banner") { playerView = list.findViewById(R.id.common_video_player_view); playerView?.isAttachedToWindow == true }
        playerView!!.findViewById<View>(R.id.iv_play).performClick()
        waitUntil("the video to play in place") { playerView!!.findViewById<View>(R.id.player_view).visibility == View.VISIBLE }
        playerView!!.findViewById<View>(R.id.exo_fullscreen).performClick()

        val opened = DetailScreens.waitForStart(detail, FullScreenPlayerActivity::class.java)
        assertEquals(video, opened.getStringExtra("video_path"))
        val fullScreen = Robolectric.buildActivity(FullScreenPlayerActivity::class.java, opened).setup().get()
        assertEquals(View.VISIBLE, fullScreen.findViewById<View>(R.id.player_view).visibility)
        @Suppress("DEPRECATION") fullScreen.onBackPressed()
        assertTrue(fullScreen.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(fullScreen).resultCode)
    }

    @Test
    fun fullScreenPlayerWithoutVideoCloses() {
        val intent = Intent(RuntimeEnvironment.getApplication(), FullScreenPlayerActivity::class.java)
        val fullScreen = Robolectric.buildActivity(FullScreenPlayerActivity::class.java, intent).setup().get()
        assertTrue(fullScreen.isFinishing)
    }
}
