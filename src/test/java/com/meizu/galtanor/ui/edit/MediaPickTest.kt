/*
 * Checks the album flow of the dynamic-post editor. A test puts one JPEG into TestMediaStore and
 * grants read permissions. It opens the chooser from the editor and selects the photo, then either
 * previews it or confirms and hands the chooser's result back with deliverResult. Publishing is
 * judged from the backend's posts and uploads rows; the refused case first fills the user's daily
 * upload count inside data's lock. Each tap is preceded by pastTapGuard, so taps that follow one
 * another are not lost.
 */
package com.meizu.galtanor.ui.edit

import android.Manifest
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.PublishArea
import backend.StandInBackend
import com.cyderix.dreamcar.R
import com.google.gson.JsonObject
import com.meizu.galtanor.ui.album.MediaChooseActivity
import com.meizu.galtanor.ui.album.MediaChoosePreviewActivity
import com.meizu.galtanor.ui.edit.PublishScreens.awaitStarted
import com.meizu.galtanor.ui.edit.PublishScreens.awaitStartedForResult
import com.meizu.galtanor.ui.edit.PublishScreens.data
import com.meizu.galtanor.ui.edit.PublishScreens.deliverResult
import com.meizu.galtanor.ui.edit.PublishScreens.open
import com.meizu.galtanor.ui.edit.PublishScreens.openEditor
import com.meizu.galtanor.ui.edit.PublishScreens.pastTapGuard
import com.meizu.galtanor.ui.edit.PublishScreens.putPhoto
import com.meizu.galtanor.ui.edit.PublishScreens.rows
import com.meizu.galtanor.ui.edit.PublishScreens.signInNewUser
import com.meizu.galtanor.ui.edit.PublishScreens.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** A photo picked from the device's albums into a dynamic post: uploaded and stored with the post; a refused upload fails the post. */
@RunWith(RobolectricTestRunner::class)
class MediaPickTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            StandInBackend.shared()
        }
    }

    /** Opens the editor, writes [text], opens the albums through the "+" cell (or the bar's picture button) and selects their only photo: the editor, the chooser and its Intent. */
    private fun chooserWithSelectedPhoto(text: String, fromBar: Boolean = false): Triple<PostEditActivity, MediaChooseActivity, Intent> {
        // A fresh photo for each call; putPhoto also drops photos left by earlier tests.
        putPhoto("IMG_${System.nanoTime()}.jpg")
        // The three media-read permissions are granted up front, so the album can list photos
        // without a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO,
            Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED
        )
        val editor = openEditor("dynamic")
        editor.findViewById<EditText>(R.id.et_content).setText(text)
        val medias = editor.findViewById<RecyclerView>(R.id.rv_medias)
        // Before any pick, the media list holds only the "+" cell.
        waitUntil("the add cell") { medias.childCount == 1 }
        if (fromBar) editor.findViewById<View>(R.id.iv_add_picture).performClick() else medias.getChildAt(0).performClick()

        // The request code is not needed, because deliverResult matches the result by its Intent.
        val (started, _) = awaitStartedForResult(editor, MediaChooseActivity::class.java)
        val chooser = open(MediaChooseActivity::class.java, started)
        val grid = chooser.findViewById<RecyclerView>(R.id.rv_photo_list)
        // The camera entry first, then the photo.
        waitUntil("the album to list the photo") { grid.childCount == 2 }
        // Index 1 is the photo, because index 0 is the camera entry.
        grid.getChildAt(1).performClick()
        // Clears the tap guard, so the caller's next tap (confirm or preview) is not swallowed.
        pastTapGuard()
        return Triple(editor, chooser, started)
    }

    /** Opens the editor, picks the only photo of the albums through the "+" cell (or the bar's picture button), and writes [text]. */
    private fun editorWithPickedPhoto(text: String, fromBar: Boolean = false): PostEditActivity {
        val (editor, chooser, started) = chooserWithSelectedPhoto(text, fromBar)
        val medias = editor.findViewById<RecyclerView>(R.id.rv_medias)
        chooser.findViewById<View>(R.id.tv_confirm).performClick()
        // The chooser finishes once it has set its result, and only then is the result read from
        // it.
        waitUntil("the chooser to answer") { chooser.isFinishing }
        deliverResult(editor, started, chooser)
        // One child more than before: the picked photo now sits beside the "+" cell.
        waitUntil("the photo in the editor") { medias.childCount == 2 }
        return editor
    }

    @Test
    fun pickedPhotoIsUploadedAndStoredWithThePost() {
        val me = signInNewUser()
        val text = "随手拍 ${System.nanoTime()}"
        // Picked through the bar's picture button; the other tests pick through the "+" cell.
        val editor = editorWithPickedPhoto(text, fromBar = true)
        pastTapGuard()
        editor.findViewById<View>(R.id.tv_confirm).performClick()

        // Publishing uploads and stores asynchronously, so the test waits for a post by this user
        // to appear.
        waitUntil("the post to be stored") { rows("posts") { it.get("uid").asLong == me }.isNotEmpty() }
        val post = rows("posts") { it.get("uid").asLong == me }.single()
        assertTrue(post.get("content").asString.contains(text))
        assertEquals(1, post.getAsJsonArray("pics").size())
        // Exactly one upload is recorded for the user. Upload rows may lack a uid, hence the safe
        // call.
        assertEquals(1, rows("uploads") { it.get("uid")?.asLong == me }.size)
    }

    @Test
    fun selectedPhotoShowsInThePreview() {
        signInNewUser()
        // The photo is selected but not confirmed, so the chooser is still open for the preview
        // tap.
        val (_, chooser, _) = chooserWithSelectedPhoto("先看看")
        chooser.findViewById<View>(R.id.tv_preview).performClick()

        // The preview is not started for a result, so its Intent is taken from the application's
        // queue.
        val preview = open(MediaChoosePreviewActivity::class.java, awaitStarted(MediaChoosePreviewActivity::class.java))
        waitUntil("the photo's page") { preview.findViewById<ImageView>(R.id.iv_image)?.isShown == true }
        // The index reads 1/1, because exactly one photo is selected.
        assertEquals("1/1", preview.findViewById<TextView>(R.id.tv_index).text.toString())
    }

    @Test
    fun refusedUploadFailsThePost() {
        val me = signInNewUser()
        // The user has used up the day's uploads: the bucket answers 403, not 204.
        synchronized(data) {
            // Adds PublishArea.DAILY_UPLOADS upload rows for this user, each timestamped now.
            repeat(PublishArea.DAILY_UPLOADS) {
                data.add("uploads", JsonObject().apply { addProperty("uid", me); addProperty("time", System.currentTimeMillis()) })
            }
        }
        val editor = editorWithPickedPhoto("传不上去的图")
        pastTapGuard()
        editor.findViewById<View>(R.id.tv_confirm).performClick()

        waitUntil("the failure message") { ShadowToast.getTextOfLatestToast() == "资源上传失败" }
        // No post is stored, and the editor stays open after the failed upload.
        assertTrue(rows("posts") { it.get("uid").asLong == me }.isEmpty())
        assertTrue(!editor.isFinishing)
    }
}
