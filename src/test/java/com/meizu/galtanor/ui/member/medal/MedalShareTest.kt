/*
 * Drives a medal detail page for a newly signed-in member through sharing. It waits for the page's
 * share link, opens the share dialog and decodes the poster's QR code to check it carries that
 * link. It then primes Robolectric's content resolver so the gallery insert lands on a known URI,
 * taps save, and checks that the written image is the size of the poster card. The backend is
 * started once for the class, before any activity is built.
 */
package com.meizu.galtanor.ui.member.medal

import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.ImageView
import backend.StandInBackend
import com.cyderix.dreamcar.R
import com.google.zxing.BinaryBitmap
import com.google.zxing.MultiFormatReader
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.meizu.galtanor.ui.member.MemberScreens.signInNew
import com.meizu.galtanor.ui.member.MemberScreens.viewWithText
import com.meizu.galtanor.ui.member.MemberScreens.waitUntil
import com.meizu.galtanor.ui.member.medal.detail.MemberMedalDetailActivity
import com.meizu.galtanor.ui.member.medal.share.MedalSingleShareDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayOutputStream

/** Sharing a medal from its detail page: the poster with the backend's share link as its QR code, saved to the gallery. */
@RunWith(RobolectricTestRunner::class)
class MedalShareTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            // Called only for its side effect, before the first test builds an activity; the
            // returned value is not kept.
            StandInBackend.shared()
        }
    }

    /** The text of the QR code [view] shows. */
    private fun qrText(view: ImageView): String {
        // The cast assumes the view holds a BitmapDrawable, so any other drawable throws
        // ClassCastException, and decode throws when no code is found; either way the test fails.
        val bitmap = (view.drawable as BitmapDrawable).bitmap
        val pixels = IntArray(bitmap.width * bitmap.height)
        // getPixels fills the array row by row with the width as stride, which is the layout
        // RGBLuminanceSource expects; a 200 by 200 code gives 40,000 ARGB ints.
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        val source = RGBLuminanceSource(bitmap.width, bitmap.height, pixels)
        // HybridBinarizer turns luminance into black and white by local thresholds, and
        // MultiFormatReader tries each format it supports, QR among them.
        return MultiFormatReader().decode(BinaryBitmap(HybridBinarizer(source))).text
    }

    @Test
    fun shareOnTheDetailPageShowsThePosterWithTheShareLinkAndSavesIt() {
        // The modulo keeps the numeric suffix to at most five digits, so the name stays short yet
        // differs between runs; the returned id is used as member_uid.
        val me = signInNew("勋章分享" + System.nanoTime() % 100000)
        // As the medal link dcapp://user/medal-details?userId=&medalId= opens it: the welcome medal every member holds.
        val intent = Intent(RuntimeEnvironment.getApplication(), MemberMedalDetailActivity::class.java)
            .putExtra("member_uid", me)
            .putExtra("medal_id", 1L)
        val page = Robolectric.buildActivity(MemberMedalDetailActivity::class.java, intent).setup().get()
        val share = page.getString(R.string.medal_action_share)
        // Waiting on both means the !! on shareUrl below cannot hit a link that has not arrived
        // yet.
        waitUntil("the share button and link") { viewWithText(page.window.decorView, share) != null && page.shareUrl != null }
        // The link must end with the member's own id, e.g. ".../12345" for uid 12345; the URL
        // itself is the failure message.
        assertTrue(page.shareUrl!!, page.shareUrl!!.endsWith("/$me"))

        viewWithText(page.window.decorView, share)!!.performClick()
        var dialog: MedalSingleShareDialog? = null
        waitUntil("the poster") {
            // The dialog is captured inside the check, so once the poster has a bitmap the same
            // instance is used below.
            dialog = page.supportFragmentManager.fragments.filterIsInstance<MedalSingleShareDialog>().firstOrNull()
            dialog?.view?.findViewById<ImageView>(R.id.iv_poster)?.drawable is BitmapDrawable
        }
        val sheet = dialog!!.requireView()
        assertEquals(page.shareUrl, qrText(sheet.findViewById(R.id.iv_qrcode)))
        val card = sheet.findViewById<View>(R.id.cl_img)

        // No WeChat or Weibo here: saving the poster is what the sheet offers. The gallery: Robolectric's
        // resolver (no MediaStore) numbers the new image 1, and its bytes are kept here.
        val gallery = shadowOf(RuntimeEnvironment.getApplication().contentResolver)
        // The id is set and the URI registered before the tap, so the app's write goes into saved
        // instead of being lost.
        gallery.setNextDatabaseIdForInserts(0)
        val saved = ByteArrayOutputStream()
        gallery.registerOutputStream(Uri.parse("${MediaStore.Images.Media.EXTERNAL_CONTENT_URI}/1"), saved)
        // The click is sent to the label's parent view rather than to the label itself.
        viewWithText(sheet, page.getString(R.string.save_picture))!!.let { (it.parent as View).performClick() }
        waitUntil("the poster to be saved") { ShadowToast.getTextOfLatestToast() == page.getString(R.string.save_success) }
        // The poster as captured: a JPEG of the poster card's size.
        val poster = BitmapFactory.decodeByteArray(saved.toByteArray(), 0, saved.size())
        // Comparing pairs checks width and height in one assertion, and a mismatch reports both.
        assertEquals(card.width to card.height, poster.width to poster.height)
        // The test ends only once no share dialog is left, so the save also has to close the
        // sheet.
        waitUntil("the sheet to close") { page.supportFragmentManager.fragments.none { it is MedalSingleShareDialog } }
    }
}
