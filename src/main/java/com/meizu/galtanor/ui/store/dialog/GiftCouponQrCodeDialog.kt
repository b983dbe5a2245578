/*
 * Full-screen dialog that shows a gift coupon's QR code, expiry, status and code. newInstance
 * stores the coupon as a Parcelable under "data". onCreateView reads it back and inflates the
 * binding, and onViewCreated then fills the views and wires both dismiss buttons, so the binding
 * exists before it is used. The QR bitmap is encoded from qrCodeInfo in a coroutine tied to the
 * fragment lifecycle and passed to QrCodeCollector, which puts it on the image view.
 */
package com.meizu.galtanor.ui.store.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.meizu.baselibs.ui.FullScreenTransDialogFragment
import com.meizu.galtanor.databinding.GaltanorDialogGiftCouponQrCodeBinding
import com.meizu.myplusbase.net.bean.GiftCardCouponBean
import image.QrCodeEncoder
import kotlinx.coroutines.flow.flowOn
import vi.e1_2
import kotlinx.coroutines.BuildersKt as j_2
import xi.m

class GiftCouponQrCodeDialog : FullScreenTransDialogFragment() {
    /**
     * Stays null when no "data" argument was given, and in that case nothing is bound.
     */
    private var coupon: GiftCardCouponBean? = null

    companion object {
        fun newInstance(data: GiftCardCouponBean): GiftCouponQrCodeDialog {
            val dialog = GiftCouponQrCodeDialog()
            dialog.arguments = Bundle().apply { putParcelable("data", data) }
            return dialog
        }

        private fun onCloseClick(dialog: GiftCouponQrCodeDialog, v: View) {
            dialog.dismiss()
        }

        private fun onCancelClick(dialog: GiftCouponQrCodeDialog, v: View) {
            dialog.dismiss()
        }
    }

    /**
     * Set in onCreateView, and reading it earlier throws. QrCodeCollector also reads it from
     * outside this class.
     */
    lateinit var binding: GaltanorDialogGiftCouponQrCodeBinding

    private fun bindCouponInfo() {
        coupon?.let { coupon ->
            j_2.d(lifecycleScope) {
                QrCodeEncoder.encode(coupon.qrCodeInfo).m().flowOn(e1_2.b())
                    .collect(
                        QrCodeCollector(this@GiftCouponQrCodeDialog)
                    )
            }
            // The text fields are filled at once, while the QR image arrives later from the
            // coroutine.
            binding.tvExpireTime.text = "有效期至: " + coupon.expireTime
            // An empty or missing description leaves the layout's own status text unchanged.
            if (!coupon.statusDescription.isNullOrEmpty()) {
                binding.tvStatus.text = "${coupon.statusDescription}"
            }
            // The template turns a null showCode into the text "null".
            binding.tvCode.text = "${coupon.showCode}"
        }
    }

    private fun bindClickListeners() {
        binding.ivClose.setOnClickListener { v -> onCloseClick(this, v) }
        binding.btnCancel.setOnClickListener { v -> onCancelClick(this, v) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        this.coupon = this.arguments?.getParcelable("data")
        binding = GaltanorDialogGiftCouponQrCodeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A tap outside the dialog also dismisses it.
        dialog?.setCanceledOnTouchOutside(true)
        bindCouponInfo()
        bindClickListeners()
    }

}
