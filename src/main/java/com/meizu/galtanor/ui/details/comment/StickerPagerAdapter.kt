/*
 * Shows each sticker category as one page of a sticker grid and passes sticker taps to a listener.
 * onCreateViewHolder builds each page as a 4-column RecyclerView with its own
 * StickerContentAdapter, and convert later fills that inner adapter with the category's contents.
 * A tap goes from the inner adapter's click listener to onStickerItemClick, which hands the
 * sticker and its displayed drawable to the callback set through setStickerCallback.
 */
package com.meizu.galtanor.ui.details.comment

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.animation.AlphaInAnimation as AlphaAnimator
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.meizu.myplusbase.net.bean.OnlineStickerContent
import com.meizu.myplusbase.net.bean.OnlineStickersCategory
import com.meizu.myplusbase.utils.dimenPx as getDimenPx
import com.cyderix.dreamcar.R
import app.sticker.StickerLoadListener

/**
 * The layout id 0 is never inflated, because onCreateViewHolder is overridden to build the page
 * view in code.
 */
class StickerPagerAdapter : BaseQuickAdapter<OnlineStickersCategory, BaseViewHolder>(0) {
    private var stickerCallback: StickerLoadListener? = null

    override fun convert(holder: BaseViewHolder, item: OnlineStickersCategory) {
        // Both casts hold only because onCreateViewHolder makes the item view a RecyclerView and
        // attaches a StickerContentAdapter to it.
        val recyclerView = holder.itemView as RecyclerView
        val adapter = recyclerView.adapter as StickerContentAdapter
        adapter.setList(item.contents?.toMutableList())
    }

    /**
     * 点击表情
     */
    private fun onStickerItemClick(
        bqAdapter: StickerContentAdapter,
        view: View,
        position: Int
    ) {
        val ivSticker = view.findViewById<ImageView>(R.id.iv_sticker)
        // A tap on an item whose image has no drawable yet is ignored, so the listener only
        // receives stickers that are already displayed.
        val drawable = ivSticker?.drawable ?: return
        // Nothing is reported until setStickerCallback has been called.
        stickerCallback?.onStickerLoaded(
            bqAdapter.data[position] as OnlineStickerContent, drawable
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val stickerRv = RecyclerView(parent.context)
        stickerRv.layoutParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        stickerRv.setPadding(
            0,
            getDimenPx(R.dimen.convert_72px),
            0,
            getDimenPx(R.dimen.convert_214px),
        )
        // Lets the grid scroll through its top and bottom padding instead of clipping items at the
        // padding edge.
        stickerRv.clipToPadding = false
        stickerRv.layoutManager = GridLayoutManager(parent.context, 4)
        val adapter = StickerContentAdapter()
        adapter.adapterAnimation = AlphaAnimator()
        adapter.setOnItemClickListener { _, view, position -> onStickerItemClick(adapter, view, position) }
        stickerRv.adapter = adapter
        return BaseViewHolder(stickerRv)
    }

    fun setStickerCallback(stickerCallback: StickerLoadListener) {
        this.stickerCallback = stickerCallback
    }
}
