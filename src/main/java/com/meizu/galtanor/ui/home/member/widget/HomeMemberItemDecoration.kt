/*
 * Adds vertical spacing to RecyclerView rows judged only by their view types. Only rows of type
 * 381 get offsets: a top gap chosen by the previous row's type, and a bottom gap when the row is
 * the adapter's last. Rows of any other type keep zero offsets.
 */
package com.meizu.galtanor.ui.home.member.widget

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.cyderix.dreamcar.R

class HomeMemberItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val adapterPosition = parent.getChildAdapterPosition(view)
        val currentViewType = parent.adapter?.getItemViewType(adapterPosition)
        // Position 0 gets -1, which matches neither case below, so a first row of type 381 has no
        // top gap.
        val prevViewType = if (adapterPosition >= 1) {
            //当前item不是第一个，找到该item的上一个type。
            parent.adapter?.getItemViewType(adapterPosition - 1)
        } else {
            //当前是第一个，找一个无效的type。
            -1
        }
        if (currentViewType == 381) {
            //根据上一个item的type设置顶部间距
            //设置48px间距
            if (prevViewType == 378) {
                // A 381 row after a 378 row gets the 48px dimension, and a 381 row after another
                // 381 gets the 36px one; any other predecessor gives no top gap.
                outRect.top = view.context.resources.getDimensionPixelOffset(R.dimen.convert_48px)
            } else if (prevViewType == 381) {
                //设置36px间距
                outRect.top = view.context.resources.getDimensionPixelOffset(R.dimen.convert_36px)
            }

            //最后一个item设置底部间距
            if (adapterPosition + 1 == parent.adapter?.itemCount) {
                outRect.bottom = view.context.resources.getDimensionPixelOffset(R.dimen.convert_66px)
            }

        }
    }
}
