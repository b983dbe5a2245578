/*
 * Shows home member entries through TagBinder. For each entry a HomeMemberItemViewHolder inflates
 * one child row into the parent LinearLayout, then bind fills the row's title, optional subtitle
 * and logo from a HomeMemberButtonListItem.
 */
package com.meizu.galtanor.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import com.meizu.galtanor.databinding.GaltanorItemHomeMemberItemChildBinding
import com.meizu.myplusbase.net.bean.HomeMemberButtonListItem

import app.banner.ImageLoader
import app.ui.TagBinder

class HomeMemberItemParent(context: Context, attrs: AttributeSet?) :
    TagBinder<HomeMemberButtonListItem>(context, attrs) {

    override fun createViewHolder(parent: LinearLayout): ViewHolder<HomeMemberButtonListItem> {
        return HomeMemberItemViewHolder(parent)
    }

    class HomeMemberItemViewHolder(parent: LinearLayout) :
        ViewHolder<HomeMemberButtonListItem>(parent) {
        /**
         * attachToParent is true, so the row is added to parent as soon as the holder is
         * constructed, and binding.root is that row.
         */
        private val binding: GaltanorItemHomeMemberItemChildBinding =
            GaltanorItemHomeMemberItemChildBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                true
            )

        override fun getView(): View {
            return binding.root
        }

        @SuppressLint("SetTextI18n")
        override fun bind(data: HomeMemberButtonListItem?) {
            // A null item returns early and leaves the row's previous content in place.
            data ?: return
            binding.tvTitle.text = data.name
            // With no statistics the subtitle is cleared and hidden, and unit is ignored; with a
            // unit the two are joined without a space, so 12 and km give 12km; otherwise
            // statistics is shown alone.
            when {
                data.statistics == null -> {
                    binding.tvSubtitle.text = ""
                    binding.tvSubtitle.visibility = View.GONE
                }

                data.unit != null -> {
                    binding.tvSubtitle.text = "${data.statistics}${data.unit}"
                    binding.tvSubtitle.visibility = View.VISIBLE
                }

                else -> {
                    binding.tvSubtitle.text = data.statistics
                    binding.tvSubtitle.visibility = View.VISIBLE
                }

            }
            ImageLoader.loadSimple(binding.ivImage, data.logo)
        }
    }
}
