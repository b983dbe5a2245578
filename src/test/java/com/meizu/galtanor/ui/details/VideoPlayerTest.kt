/*
 * Follows a video post from its play button to FullScreenPlayerActivity, once in the post detail
 * and once in the home screen's recommend feed. It also checks that the player page closes when
 * started without a video. Each path taps iv_play, waits for player_view to become visible, taps
 * exo_fullscreen, and reads the video_path extra from the intent the screen tried to start. The
 * detail test then builds that activity itself and backs out of it. The feed test changes the
 * stored post's likeCount and restores it in finally, since all tests share one backend.
 */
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
        // The address only has to be unique to this run and come back unchanged as the video_path
        // extra.
        val video = "https://video.example/v$tag.mp4"
        val postId = DetailScreens.publishPost("视频$tag", "看视频$tag", videos = listOf(video), format = 1)
        val detail = DetailScreens.openPost(postId).get()
        DetailScreens.waitLoaded(detail)

        val list = detail.findViewById<RecyclerView>(R.id.rv_details)
        // The video banner is looked for after scrolling the list to position 0, and the test
        // polls until the player view is attached to the window.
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
        // onBackPressed is deprecated but is still used to leave the player here. Leaving must
        // finish the activity with RESULT_OK.
        @Suppress("DEPRECATION") fullScreen.onBackPressed()
        assertTrue(fullScreen.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(fullScreen).resultCode)
    }

    /** In a feed (the discover tab's recommend list) the video's full-screen button opens the player too. */
    @Test
    fun feedVideoOpensFullScreenPlayer() {
        val tag = System.nanoTime()
        DetailScreens.signInNewUser("作者$tag")
        val video = "https://video.example/f$tag.mp4"
        val postId = DetailScreens.publishPost("动态视频$tag", "看视频$tag", videos = listOf(video), format = 1)
        // Liked the most, so it leads the recommend list; put back afterwards for the other tests.
        DetailScreens.post(postId).addProperty("likeCount", 1_500_000_000)
        try {
            val home = DetailScreens.openHome()
            var playerView: View? = null
            waitUntil("the video post in the recommend feed") {
                // Every list row in the home window is searched. The row whose texts include this
                // post's title gives the player view.
                playerView = rowsOf(home.window.decorView).firstOrNull { DetailScreens.texts(it).any { t -> t.contains("动态视频$tag") } }
                    ?.findViewById(R.id.comment_video_playerview)
                playerView != null
            }
            DetailScreens.pastTapGuard()
            playerView!!.findViewById<View>(R.id.iv_play).performClick()
            waitUntil("the video to play in the feed") { playerView!!.findViewById<View>(R.id.player_view).visibility == View.VISIBLE }
            playerView!!.findViewById<View>(R.id.exo_fullscreen).performClick()

            val opened = DetailScreens.waitForStart(home, FullScreenPlayerActivity::class.java)
            assertEquals(video, opened.getStringExtra("video_path"))
        } finally {
            DetailScreens.post(postId).addProperty("likeCount", 0)
        }
    }

    /** The rows of every list under [view]. */
    private fun rowsOf(view: View): List<View> = when (view) {
        is RecyclerView -> (0 until view.childCount).map { view.getChildAt(it) }
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { rowsOf(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun fullScreenPlayerWithoutVideoCloses() {
        // The intent carries no video_path extra, and setup() alone must leave the activity
        // finishing.
        val intent = Intent(RuntimeEnvironment.getApplication(), FullScreenPlayerActivity::class.java)
        val fullScreen = Robolectric.buildActivity(FullScreenPlayerActivity::class.java, intent).setup().get()
        assertTrue(fullScreen.isFinishing)
    }
}
