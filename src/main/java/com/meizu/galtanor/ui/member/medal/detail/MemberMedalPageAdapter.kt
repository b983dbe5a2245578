/*
 * Renders one medal per page as a card: an icon chosen by whether the target is achieved, the
 * name, the description, the distribution time, and an info layer that is shown only on the page
 * whose position matches the shared currentPage counter. The caller owns and updates currentPage,
 * then notifies with the "page_change" payload so only the info layer fades instead of a full
 * rebind; "wear_change" refreshes just the wear button. Wear and share buttons are hidden whenever
 * the viewed uid is not the signed-in user.
 */
package com.meizu.galtanor.ui.member.medal.detail

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.banner.ImageLoader
import app.util.getStringRes
import app.util2.setGone
import app.util2.setVisible
import account2.AccountManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.meizu.myplusbase.net.bean.MemberMedalItem
import com.cyderix.dreamcar.R
import java.util.concurrent.atomic.AtomicInteger

/**
 * 勋章分页adapter
 */
internal class MemberMedalPageAdapter(
    private val watcherUid: Long,
    private val currentPage: AtomicInteger,
    data: MutableList<MemberMedalItem>?
) : BaseQuickAdapter<MemberMedalItem, BaseViewHolder>(
    R.layout.galtanor_item_member_medal_page, data
) {
    /**
     * Computed once at construction from AccountManager, so an account switch while this adapter
     * lives is not reflected.
     */
    private val isWatchingSelf: Boolean = watcherUid == AccountManager.getUserId()

    override fun convert(holder: BaseViewHolder, item: MemberMedalItem) {
        holder.getView<ImageView>(R.id.iv_image).run {
            if (item.haveTargetAchieve()) {
                ImageLoader.loadSimple(this, item.icon)
            } else {
                ImageLoader.loadSimple(this, item.iconNotExist)
            }
        }
        holder.setText(R.id.tv_medal_name, item.name)
        holder.setText(R.id.tv_medal_detail, item.desc)

        // A non-empty time marks the medal as gained; null or empty shows the not-gained text.
        bindDistributeTime(holder.getView(R.id.tv_medal_state), item.distributeTime)

        val infoLayer = holder.getView<View>(R.id.cl_info_layer)
        // A full bind sets alpha and visibility instantly, so a recycled holder starts in the
        // right state; animated changes only come through the payload path.
        if (holder.adapterPosition == currentPage.get()) {
            infoLayer.alpha = 1.0F
            infoLayer.setVisible()
        } else {
            infoLayer.alpha = 0.0F
            infoLayer.setGone()
        }

        if (!isWatchingSelf) {
            // 看别人的勋章
            holder.setGone(R.id.tv_go_to_complete, true)
            holder.setGone(R.id.tv_medal_wear, true)
            holder.setGone(R.id.tv_medal_share, true)
        } else {
            // 自己的勋章
            if (item.have) {
                // 拥有
                holder.setGone(R.id.tv_medal_wear, false)
                holder.setGone(R.id.tv_medal_share, false)

                bindWearState(holder, item)
            } else {
                // 未拥有
                if (item.url.isNullOrEmpty()) {
                    holder.setGone(R.id.tv_go_to_complete, true)
                } else {
                    holder.setGone(R.id.tv_go_to_complete, false)
                }

                holder.setGone(R.id.tv_medal_wear, true)
                holder.setGone(R.id.tv_medal_share, true)
            }
        }
        //todo 完成gone
        holder.setGone(R.id.tv_go_to_complete, true)
    }

    /**
     * Only the first payload is read: an empty list or a non-String payload casts to null and
     * falls back to the full bind, while an unknown string matches no branch and changes nothing.
     */
    override fun convert(
        holder: BaseViewHolder, item: MemberMedalItem,
        payloads: List<Any>
    ) {
        when (payloads.firstOrNull() as? String) {
            null -> {
                convert(holder, item)
            }
            "page_change" -> {
                val infoLayer = holder.getView<View>(R.id.cl_info_layer)
                if (holder.adapterPosition == currentPage.get()) {
                    infoLayer.setVisible()
                    // The layer is made visible before fading in, and on fade-out it is set gone
                    // only in the end action, so it stays laid out until alpha reaches 0.
                    infoLayer.animate().alpha(1.0F).setDuration(300).start()
                } else {
                    infoLayer.animate().alpha(0.0F).setDuration(300)
                        .withEndAction { infoLayer.setGone() }.start()
                }
            }
            "wear_change" -> {
                bindWearState(holder, item)
            }
        }
    }

    private fun bindDistributeTime(view: TextView, distributeTime: String?) {
        if (!distributeTime.isNullOrEmpty()) {
            view.isSelected = true
            // Keeps the part before the first space and swaps dashes for dots, e.g. "YYYY-MM-DD
            // hh:mm" becomes "YYYY.MM.DD"; a string with no space is used whole.
            val date = distributeTime.split(" ").firstOrNull()?.replace("-", ".") ?: ""
            view.text = getStringRes(R.string.member_medal_get_time, date)
        } else {
            view.isSelected = false
            view.text = getStringRes(R.string.member_medal_not_gain)
        }
    }

    private fun bindWearState(holder: BaseViewHolder, item: MemberMedalItem) {
        val view: TextView = holder.getView(R.id.tv_medal_wear)
        // wear is nullable, so null counts as not worn and shows the wear action.
        if (item.wear == true) {
            view.isSelected = true
            view.setText(R.string.medal_action_wear_cancel)
        } else {
            view.isSelected = false
            view.setText(R.string.medal_action_wear)
        }
    }

    companion object
}
