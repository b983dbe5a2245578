/*
 * Binds each test-drive order to one list row: a fixed car image, the model name, the store and a
 * masked phone number filled into string templates, and a status label styled by the order status.
 * Tapping a row passes its order to the optional OrderClickListener given to the constructor.
 */
package com.meizu.galtanor.ui.home.drive.order

import android.widget.ImageView
import android.widget.TextView
import app.banner.PhoneMasker
import app.util.getStringRes
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.meizu.myplusbase.net.bean.TestDriveOrderBean
import com.cyderix.dreamcar.R

class TestDriveOrderAdapter(private val listener: OrderClickListener? = null) :
    BaseQuickAdapter<TestDriveOrderBean, BaseViewHolder>(R.layout.item_test_driver_order) {

    /**
     * Callback for row taps; it receives the bean bound to the tapped row.
     */
    interface OrderClickListener {
        fun onOrderClick(item: TestDriveOrderBean)
    }

    override fun convert(holder: BaseViewHolder, item: TestDriveOrderBean) {
        val ivCarModel:ImageView = holder.getView(R.id.iv_car_model)
        val tvCarModelName:TextView = holder.getView(R.id.tv_car_model_name)
        val tvOrderStatus:TextView = holder.getView(R.id.tv_order_status)
        val tvOrderStore:TextView = holder.getView(R.id.tv_order_store)
        val tvOrderTel:TextView = holder.getView(R.id.tv_order_tel)

        // Always loads the same local drawable, not an image from the order; the placeholder shows
        // while it loads.
        Glide.with(ivCarModel)
            .load(R.drawable.bg_item_drive_model)
            .placeholder(R.drawable.icon_image_placehold)
            .error(R.drawable.bg_item_drive_model)
            .into(ivCarModel)
        tvCarModelName.text = item.driverModelName

        tvOrderStore.text = String.format(context.getString(R.string.test_drive_order_store), item.storeName)
        // maskPhoneNumber is called inside with(PhoneMasker) because it is an extension declared
        // in that object and needs it as receiver.
        tvOrderTel.text = String.format(context.getString(R.string.test_drive_order_tel), with(PhoneMasker) { item.phone.maskPhoneNumber() })

        // Only the exact strings FINISH, BOOKED and INVALID restyle the label; any other value
        // leaves it as it is.
        when(item.status){
            "FINISH" ->{
                tvOrderStatus.text = getStringRes(R.string.test_drive_order_status_finish)

                tvOrderStatus.setTextColor(context.getColor(R.color.green))
                tvOrderStatus.setBackgroundColor(context.getColor(R.color.green2))
            }

            "BOOKED" -> {
                tvOrderStatus.text = getStringRes(R.string.test_drive_order_status_booked)
                tvOrderStatus.setTextColor(context.getColor(R.color.flymeBlue))
                tvOrderStatus.setBackgroundColor(context.getColor(R.color.blue20))
            }

            "INVALID" ->{
                tvOrderStatus.text = getStringRes(R.string.test_drive_order_status_invalid)

                tvOrderStatus.setTextColor(context.getColor(R.color.white60))
                tvOrderStatus.setBackgroundColor(context.getColor(R.color.white2))
            }
            else -> {}
        }

        // Set on every bind so the lambda captures this row's current item; with no listener a tap
        // does nothing.
        holder.itemView.setOnClickListener {
            listener?.onOrderClick(item)
        }
    }


}
