/*
 * Lists LoanPeriod rows as selectable terms, with the same flow as the plan list. The chosen
 * period is matched by id, a tap stores it and redraws every row, and the optional listener is
 * then told.
 */
package com.meizu.galtanor.ui.loan.adapter

import android.annotation.SuppressLint
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.meizu.myplusbase.net.bean.LoanPeriod
import com.cyderix.dreamcar.R

class LoanTermAdapter(private val listener: TermSelectListener? = null) :
    BaseQuickAdapter<LoanPeriod, BaseViewHolder>(R.layout.item_loan_term) {
  /**
   * Held as the whole object but compared only by id, so an equal-id period from fresh data stays
   * highlighted.
   */
  private var selectedPeriod: LoanPeriod? = null

  @SuppressLint("NotifyDataSetChanged")
  override fun convert(holder: BaseViewHolder, item: LoanPeriod) {
    val clContainer = holder.getView<ConstraintLayout>(R.id.cl_container)
    val tvTerm = holder.getView<TextView>(R.id.tv_term_name)
    tvTerm.text = item.name
    // Each bind resets both the text view's selected state and the background, since recycled
    // views keep the previous row's values.
    if (item.id == selectedPeriod?.id) {
      tvTerm.isSelected = true
      clContainer.setBackgroundResource(R.drawable.shape_line_blue_bg3)
    } else {
      tvTerm.isSelected = false
      clContainer.setBackgroundResource(R.drawable.shape_white_10_radius_4)
    }
    holder.itemView.setOnClickListener {
      this.setSelectedPeriod(item)
      // A full redraw is needed because the old selection's row position is not stored.
      notifyDataSetChanged()
      listener?.onPeriodSelected(item)
    }
  }

  /**
   * Only stores the period; nothing is redrawn until the adapter is notified.
   */
  fun setSelectedPeriod(data: LoanPeriod?) {
    this.selectedPeriod = data
  }

  interface TermSelectListener {
    fun onPeriodSelected(item: LoanPeriod)
  }
}
