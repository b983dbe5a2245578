/*
 * Shows add-on options as cards with an icon, a name, a price and a struck-through price. Each
 * card whose code is in the selected-codes list is marked. A tap on a card only sends a select or
 * deselect request to the listener; the marks change when the caller calls addSelectedCode,
 * removeSelectedCode or setSelectedIds, and each of these redraws the list. The detail text
 * reports the item together with its current selected state.
 */
package com.meizu.galtanor.ui.buying.provider

import android.content.Context
import android.graphics.Paint
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import app.util.ToastHelper
import app.util2.setThrottledClickListener
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.meizu.galtanor.ui.buying.CarBuyingConfigActivity
import com.meizu.myplusbase.net.bean.BuyingCarSkuBean
import com.cyderix.dreamcar.R

class CarBuyingOptionAdapter(context: Context) :
    BaseQuickAdapter<BuyingCarSkuBean.VehicleOptionItemBean, BaseViewHolder>(R.layout.item_buying_option) {

    /**
     * Time in milliseconds of the last nonselectable toast; because it starts at 0, the first
     * toast always shows.
     */
    private var lastToastTime: Long = 0
    private var selectedCodes: ArrayList<String>? = ArrayList()
    private var listener: CarBuyingConfigActivity.OptionActionListener? = null

    fun setOptionActionListener(listener: CarBuyingConfigActivity.OptionActionListener?) {
        this.listener = listener
    }

    /**
     * Returns the list object the adapter holds, not a copy.
     */
    fun getSelectedIds(): List<String>? = selectedCodes

    /**
     * Keeps the caller's list object itself. Null is allowed and is replaced by an empty list on
     * the next add or remove.
     */
    fun setSelectedIds(selectedIds: ArrayList<String>?) {
        selectedCodes = selectedIds
        notifyDataSetChanged()
    }

    fun addSelectedCode(code: String?) {
        if (selectedCodes == null) {
            selectedCodes = ArrayList()
        }
        // Duplicates are not checked, and a null code is stored as an empty string. Because remove
        // drops only one occurrence, a code added twice stays marked after one removal.
        selectedCodes?.add(code ?: "")
        notifyDataSetChanged()
    }

    fun removeSelectedCode(code: String?) {
        if (selectedCodes == null) {
            selectedCodes = ArrayList()
        }
        selectedCodes?.remove(code)
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: BuyingCarSkuBean.VehicleOptionItemBean) {
        val llContainer = holder.getView<RelativeLayout>(R.id.rl_layout)
        val ivAdd = holder.getView<ImageView>(R.id.iv_add)
        val tvOptionDetail = holder.getView<TextView>(R.id.tv_option_detail)
        if (selectedCodes != null && selectedCodes!!.contains(item.code)) {
            llContainer.setBackgroundResource(R.drawable.carbuying_dading_model_bg)
            ivAdd.setImageResource(R.drawable.carbuying_dading_option_check)
        } else {
            llContainer.setBackgroundResource(R.drawable.carbuying_dading_model_bg_un)
            ivAdd.setImageResource(R.drawable.carbuying_dading_option_add)
        }
        llContainer.setOnClickListener { view: View? -> onOptionClick(this, item, view) }
        tvOptionDetail.setThrottledClickListener {
            if (selectedCodes != null && selectedCodes!!.contains(item.code)) {
                listener?.onItemToggled(item, true)
            } else {
                listener?.onItemToggled(item, false)
            }
        }
        val ivOption = holder.getView<ImageView>(R.id.iv_option)
        Glide.with(context).load(item.icon).into(ivOption)
        val tvOptionPriceOld = holder.getView<TextView>(R.id.tv_option_price_old)
        tvOptionPriceOld.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
        tvOptionPriceOld.text = "\uFFE5" + item.showActualPrice
        holder.setText(R.id.tv_option_name, item.featureName)
        holder.setText(R.id.tv_option_price, "\uFFE5" + item.actualPrice)
    }

    private fun onOptionClick(
        adapter: CarBuyingOptionAdapter,
        item: BuyingCarSkuBean.VehicleOptionItemBean,
        view: View?
    ) {
        // For example, if item A's code is selected and its relationShip is "nonselectable", a tap
        // shows the toast and sends nothing to the listener.
        if (adapter.selectedCodes != null && adapter.selectedCodes!!.contains(item.code)) {
            if(item.relationShip.equals("nonselectable")) {
                showNonselectableToast()
            } else {
                adapter.listener?.onCodeDeselected(item.code)
            }
        } else {
            adapter.listener?.onCodeSelected(item.code)
        }
    }

    fun showNonselectableToast() {
        // At most one toast shows per 2500 ms. A tap 1000 ms after the last toast is ignored,
        // while one 3000 ms after shows the toast and resets the time.
        if ((System.currentTimeMillis() - lastToastTime) > 2500) {
            ToastHelper.postNewToastRes(R.string.buying_config_option_include)
            lastToastTime = System.currentTimeMillis()
        }
    }
}
