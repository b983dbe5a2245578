/*
 * A vertical list of name/content rows, each row built from one Pair whose first value fills the
 * name view and whose second value fills the content view.
 */
package com.meizu.galtanor.ui.edit.enroll.manage

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.meizu.myplus.databinding.GaltanorItemEnrollManageInfoSingleBinding
import app.ui.TagBinder

/**
 * The generic type is the row model: a CharSequence label paired with a String value.
 */
class EnrollManageInfoParent @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null): TagBinder<Pair<CharSequence, String>>(context, attrs) {

    init {
        orientation = LinearLayout.VERTICAL
    }
    /**
     * Each row gets its own EnrollManageInfoHolder.
     */
    override fun createViewHolder(parent: LinearLayout): TagBinder.ViewHolder<Pair<CharSequence, String>> {
        return EnrollManageInfoHolder(parent)
    }

    class EnrollManageInfoHolder(parent: LinearLayout) : TagBinder.ViewHolder<Pair<CharSequence, String>>(parent) {
        /**
         * Passing true to inflate attaches the row layout to the parent as it is inflated.
         */
        private val binding: GaltanorItemEnrollManageInfoSingleBinding = GaltanorItemEnrollManageInfoSingleBinding.inflate(LayoutInflater.from(parent.context), parent, true)

        override fun getView(): View {
            return binding.root
        }
        /**
         * A null data passes null to both text views.
         */
        override fun bind(data: Pair<CharSequence, String>?) {
            binding.tvItemName.setText(data?.first)
            binding.tvItemContent.setText(data?.second)
        }
    }

}
