/*
 * A card that shows an enrollment event's title, date, location, description, member limit and
 * passed count, plus a confirm button and an info line. showEnrollDetail fills the fields from an
 * EnrollDetailModel and then calls updateConfirmButton. That method sets the button's background,
 * colour, enabled and selected state and text from the draft flag and phaseState, then calls
 * updateInfoText. updateInfoText builds the enrolled-count line and colours the count and the
 * remaining time. updateConfirmButton is public and can also be called alone to refresh the button
 * and info line.
 */
package com.meizu.galtanor.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.banner.PostUtil
import app.util.getStringRes
import app.util2.setGone as gone
import app.util2.setVisible as visible
import com.meizu.myplus.databinding.GaltanorItemWidgetEnrollInfoCardBinding
import com.meizu.galtanor.ui.edit.enroll.model.EnrollDetailModel
import com.meizu.myplusbase.utils.dp as dpToPxInt
import com.meizu.myplusbase.utils.dimenFloat as getDimensionPx
import com.meizu.myplusbase.utils.setHorizontalMargin
import com.cyderix.dreamcar.R

class EnrollInfoCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    /**
     * The binding inflates straight into this card, so the card itself is the parent of the bound
     * views.
     */
    private val binding: GaltanorItemWidgetEnrollInfoCardBinding = GaltanorItemWidgetEnrollInfoCardBinding.inflate(
        LayoutInflater.from(context),
        this
    )

    private var detailModel: EnrollDetailModel? = null

    init {
        setBackgroundResource(R.drawable.galtanor_bg_post_enroll_parent)
        // setHorizontalMargin receives a pixel value read from a dimension resource.
        setHorizontalMargin(getDimensionPx(R.dimen.galtanor_common_padding_horizon))
        setPadding(
            16.dpToPxInt(),
            20.dpToPxInt(),
            16.dpToPxInt(),
            24.dpToPxInt(),
        )
    }

    @SuppressLint("SetTextI18n")
    fun showEnrollDetail(detailModel: EnrollDetailModel, listMode: Boolean) {
        this.detailModel = detailModel
        // The expand mask and expand-all text are hidden on every call.
        binding.viewExpandMask.gone()
        binding.tvExpandAll.gone()
        binding.tvEnrollTitle.text = detailModel.activityTitle
        binding.tvEnrollDate.text = detailModel.formattedDate
        binding.tvEnrollLocation.text = detailModel.location
        binding.tvEnrollDesc.text = detailModel.introduction
        // A limit of 0 shows the unlimited text. Any other value shows the number followed by a
        // suffix, so 30 shows 30 and then the suffix.
        if (detailModel.expectEnrollCount == 0) {
            binding.tvEnrollMembers.setText(R.string.post_people_unlimited_short)
        } else {
            binding.tvEnrollMembers.text = "${detailModel.expectEnrollCount}人"
        }
        // List mode hides the confirm button, but its state is still updated below.
        if (listMode) {
            binding.tvEnrollConfirm.gone()
        } else {
            binding.tvEnrollConfirm.visible()
        }
        updateConfirmButton(detailModel)
        binding.tvEnrollPassed.text = "已通过${detailModel.hasPassCount}人"
    }

    fun updateConfirmButton(detailModel: EnrollDetailModel) {
        // When isDraft is true the button is disabled whatever the enroll state; the background and
        // text colour are left as they were last set.
        if (detailModel.isDraft) {
            binding.tvEnrollConfirm.isEnabled = false
            binding.tvEnrollConfirm.isSelected = false
            binding.tvEnrollConfirm.setText(R.string.post_enroll_now)
        } else {
            // A phaseState matching none of the three values leaves the button unchanged, though
            // the info text is still refreshed.
            when (detailModel.phaseState) {
                "not_enroll" -> {
                    // not_enroll and quota_none use a colour state list, so the text colour
                    // follows the button's enabled and selected state; has_enroll uses one fixed
                    // colour.
                    binding.tvEnrollConfirm.setBackgroundResource(R.drawable.bg_positive_btn)
                    binding.tvEnrollConfirm.setTextColor(
                        ContextCompat.getColorStateList(
                            binding.tvEnrollConfirm.context,
                            R.color.galtanor_color_positive_text
                        )
                    )
                    // In the not_enroll state, isEventOverdue marks enrollment as finished, so the button is
                    // disabled and shows the finished text.
                    if (detailModel.isEventOverdue) {
                        binding.tvEnrollConfirm.isEnabled = false
                        binding.tvEnrollConfirm.setText(R.string.post_enroll_finish)
                    } else {
                        binding.tvEnrollConfirm.isEnabled = true
                        binding.tvEnrollConfirm.isSelected = false
                        binding.tvEnrollConfirm.setText(R.string.post_enroll_now)
                    }
                }

                "has_enroll" -> {
                    // When already enrolled, the button stays enabled and is marked selected,
                    // showing the check text.
                    binding.tvEnrollConfirm.setBackgroundResource(R.drawable.bg_btn_enroll_check)
                    binding.tvEnrollConfirm.setTextColor(
                        ContextCompat.getColor(
                            binding.tvEnrollConfirm.context,
                            R.color.my_plus_theme_color
                        )
                    )
                    binding.tvEnrollConfirm.isEnabled = true
                    binding.tvEnrollConfirm.isSelected = true
                    binding.tvEnrollConfirm.setText(R.string.post_enroll_check)
                }

                "quota_none" -> {
                    binding.tvEnrollConfirm.setBackgroundResource(R.drawable.bg_positive_btn)
                    binding.tvEnrollConfirm.setTextColor(
                        ContextCompat.getColorStateList(
                            binding.tvEnrollConfirm.context,
                            R.color.galtanor_color_positive_text
                        )
                    )
                    binding.tvEnrollConfirm.isEnabled = false
                    binding.tvEnrollConfirm.setText(R.string.post_enroll_quota_none)
                }
            }
        }
        updateInfoText(detailModel)
    }

    /**
     * Shows the formatted enrolled count together with either a completed status or the time from
     * formatElapsedTime on partakeEndTime and receiveTime, then colours those pieces.
     */
    private fun updateInfoText(data: EnrollDetailModel) {
        val count = PostUtil.formatCount(data.hasEnrollCount)
        val infoText = if (data.isEventOverdue) {
            getStringRes(R.string.post_enroll_state_complete_info, count, getStringRes(R.string.post_vote_state_complete_status))
        } else {
            getStringRes(R.string.post_enroll_state_remain_info, count, PostUtil.formatElapsedTime(data.partakeEndTime, data.receiveTime))
        }
        val str = SpannableString(infoText)
        try {
            // Spans are placed at the first occurrence of each piece's text, so a matching string
            // earlier in the template gets coloured instead. If a piece is not found, indexOf
            // returns -1 and setSpan throws; the catch still lets the text be set with any span
            // already added.
            val index1 = infoText.indexOf(count)
            val index2 = index1 + count.length
            val span1 = ForegroundColorSpan(Color.parseColor("#FF3C2C"))
            // SPAN_EXCLUSIVE_INCLUSIVE extends the span over text later inserted at its end.
            str.setSpan(span1, index1, index2, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
            if (!data.isEventOverdue) {
                // The remaining time is formatted again and searched for in the built text to find
                // where its span goes.
                val remainTime = PostUtil.formatElapsedTime(data.partakeEndTime, data.receiveTime)
                val index3 = infoText.indexOf(remainTime)
                val index4 = index3 + remainTime.length
                val span2 = ForegroundColorSpan(Color.parseColor("#FF3C2C"))
                str.setSpan(span2, index3, index4, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        binding.tvEnrollInfo.text = str
    }
}
