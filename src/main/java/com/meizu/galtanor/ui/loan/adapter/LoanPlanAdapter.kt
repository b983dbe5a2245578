/*
 * Lists LoanPlan rows and highlights one chosen plan, matched by id. A tap stores the plan,
 * redraws every row, and then tells the optional listener. setSelectedPlan can preset the choice.
 */
package com.meizu.galtanor.ui.loan.adapter

import android.annotation.SuppressLint
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.meizu.myplusbase.net.bean.LoanPlan
import com.cyderix.dreamcar.R

class LoanPlanAdapter(private val listener: PlanSelectListener? = null) :
    BaseQuickAdapter<LoanPlan, BaseViewHolder>(R.layout.item_loan_plan) {
  /**
   * Matching uses id rather than the instance, so a plan with the same id from a newly loaded list
   * still shows as selected.
   */
  private var selectedPlan: LoanPlan? = null

  @SuppressLint("NotifyDataSetChanged")
  override fun convert(holder: BaseViewHolder, item: LoanPlan) {
    val clContainer = holder.getView<ConstraintLayout>(R.id.cl_container)
    val tvPlan = holder.getView<TextView>(R.id.tv_plan_name)
    tvPlan.text = item.name
    // The selected state on the text view and the container background are set together in both
    // branches, so recycled rows never mix the two looks.
    if (item.id == selectedPlan?.id) {
      tvPlan.isSelected = true
      clContainer.setBackgroundResource(R.drawable.shape_line_blue_bg3)
    } else {
      tvPlan.isSelected = false
      clContainer.setBackgroundResource(R.drawable.shape_white_10_radius_4)
    }
    holder.itemView.setOnClickListener {
      this.setSelectedPlan(item)
      // Redrawing all rows clears the old highlight, because its position is not tracked.
      notifyDataSetChanged()
      listener?.onPlanSelected(item)
    }
  }

  /**
   * Does not refresh the list; callers changing the choice outside a tap must notify the adapter.
   */
  fun setSelectedPlan(data: LoanPlan?) {
    this.selectedPlan = data
  }

  interface PlanSelectListener {
    fun onPlanSelected(item: LoanPlan)
  }
}
