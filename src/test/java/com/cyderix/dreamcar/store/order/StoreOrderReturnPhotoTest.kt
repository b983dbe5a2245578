/*
 * Follows a return request from picking a photo to submitting it. A received, paid order is set
 * up, a photo is put where the album lists it, and media read permissions are granted. The order
 * detail's other button then starts the return request screen, whose add cell starts
 * MediaChooseActivity for a result. The test picks the photo there, hands the chooser's result
 * back with deliverResult, chooses a reason and submits. It then compares the storeUploads rows
 * before and after, and checks the new refund's refundProof.
 */
package com.cyderix.dreamcar.store.order

import android.Manifest
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.StandInBackend
import com.cyderix.dreamcar.R
import com.cyderix.dreamcar.store.StoreFixture
import com.cyderix.dreamcar.store.waitUntil
import com.meizu.galtanor.ui.album.MediaChooseActivity
import com.meizu.galtanor.ui.edit.PublishScreens.awaitStartedForResult
import com.meizu.galtanor.ui.edit.PublishScreens.deliverResult
import com.meizu.galtanor.ui.edit.PublishScreens.open
import com.meizu.galtanor.ui.edit.PublishScreens.pastTapGuard
import com.meizu.galtanor.ui.edit.PublishScreens.putPhoto
import com.meizu.galtanor.ui.edit.PublishScreens.rows
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A return request with a photo picked through the screen's own add cell: uploaded, and held with the return. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w480dp-h2400dp")
class StoreOrderReturnPhotoTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            StandInBackend.shared()
        }
    }

    @Test
    fun returnWithAPickedPhotoHoldsItsUploadedUrl() {
        val uid = StoreFixture.signIn("13900070044")
        val orderSn = StoreFixture.paidOrder(uid, StoreFixture.addGoods("测试钥匙扣 退货带图", 100), received = true)
        // The name carries nanoTime so each run puts a file with a distinct name.
        putPhoto("RET_${System.nanoTime()}.jpg")
        // All three media read permissions are granted so the chooser lists the album without
        // asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO,
            Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED
        )
        val detailIntent = Intent(RuntimeEnvironment.getApplication(), StoreOrderDetailActivity::class.java).putExtra("order_sn", orderSn)
        val detail = Robolectric.buildActivity(StoreOrderDetailActivity::class.java, detailIntent).setup().get()
        waitUntil("the order shows") { detail.findViewById<TextView>(R.id.tv_order_num).text.toString() == orderSn }
        detail.findViewById<TextView>(R.id.tv_other_button).performClick()
        var next: Intent? = null
        // The request screen is started asynchronously; the poll keeps the first Intent it sees.
        waitUntil("the return request opens") { shadowOf(detail).nextStartedActivity?.also { next = it } != null }
        val request = Robolectric.buildActivity(StoreOrderReturnRequestActivity::class.java, next).setup().get()

        val photos = request.findViewById<RecyclerView>(R.id.rv_photo)
        // With no photos chosen yet the grid holds only the add cell, so one child means it is
        // ready.
        waitUntil("the add cell") { photos.childCount == 1 }
        photos.getChildAt(0).performClick()
        val (started, _) = awaitStartedForResult(request, MediaChooseActivity::class.java)
        val chooser = open(MediaChooseActivity::class.java, started)
        val grid = chooser.findViewById<RecyclerView>(R.id.rv_photo_list)
        // The test expects two cells with the photo at index 1, which is the cell it taps.
        waitUntil("the album lists the photo") { grid.childCount == 2 }
        grid.getChildAt(1).performClick()
        pastTapGuard()
        chooser.findViewById<View>(R.id.tv_confirm).performClick()
        waitUntil("the chooser answers") { chooser.isFinishing }
        // The request and the chooser were built separately, so the chooser's result is handed to
        // the request here.
        deliverResult(request, started, chooser)
        // Two cells now: the add cell and the chosen photo.
        waitUntil("the photo on the request") { photos.childCount == 2 }

        request.findViewById<TextView>(R.id.tv_return_reason).performClick()
        var dialog: com.cyderix.dreamcar.store.order.dialog.StoreOrderRefundReasonDialog? = null
        waitUntil("the reasons are listed") {
            dialog = request.supportFragmentManager.fragments
                .filterIsInstance<com.cyderix.dreamcar.store.order.dialog.StoreOrderRefundReasonDialog>().firstOrNull()
            (dialog?.view?.findViewById<RecyclerView>(R.id.rv_list)?.childCount ?: 0) > 0
        }
        // Takes the first reason, then confirms it; submitting without a reason is refused.
        dialog!!.requireView().findViewById<RecyclerView>(R.id.rv_list).getChildAt(0).performClick()
        dialog!!.requireView().findViewById<TextView>(R.id.tv_positive_btn).performClick()
        // Counted just before submitting, so the comparison below sees only uploads the submit
        // caused.
        val uploadsBefore = rows("storeUploads") { true }.size
        request.findViewById<TextView>(R.id.tv_submit).performClick()

        waitUntil("the backend holds the return") {
            StoreFixture.data.list("storeRefunds").any { it.get("orderSn").asString == orderSn }
        }
        // last picks the newest refund for this order if there are several.
        val refund = StoreFixture.data.list("storeRefunds").last { it.get("orderSn").asString == orderSn }
        // One upload made, and the return holds its URL as the proof.
        val uploads = rows("storeUploads") { true }
        assertEquals(uploadsBefore + 1, uploads.size)
        assertEquals(uploads.last().get("url").asString, refund.get("refundProof").asString)
    }
}
