/*
 * Shows an order's vehicle schedule steps as a vertical list. onCreate has ARouter inject the
 * orderInfo extra before setupRecyclerView reads its schedule list. Every step before the last one
 * with processBar 1 is then marked as reached, and the list goes to the nested adapter. The
 * adapter draws each row as reached or pending from processBar and hides the connector line on the
 * final row.
 */
package com.meizu.galtanor.ui.order

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.util.StatusBarHelper
import app.util2.setThrottledClickListener
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.meizu.galtanor.databinding.ActivityScheduleDetailsBinding
import com.meizu.myplusbase.net.bean.OrderDetailBean
import com.meizu.myplusbase.net.bean.OrderDetailBean.VinScheduleList
import com.meizu.myplusbase.ui.BaseUiComponentBindingActivity
import com.cyderix.dreamcar.R
import kotlin.jvm.JvmField
import com.alibaba.android.arouter.launcher.ARouter

@Route(path = "/order/schedule/details")
class ScheduleDetailsActivity :
    BaseUiComponentBindingActivity<ActivityScheduleDetailsBinding>() {

    var scheduleAdapter: ScheduleDetailsAdapter? = null

    @JvmField
    @Autowired(name = "orderInfo")
    var orderInfo: OrderDetailBean? = null

    /**
     * 查找列表中最后一个 processBar 等于目标值的元素下标
     *
     * @param list         数据源
     * @param targetValue  目标值
     */
    fun findLastIndexOfProcessBar(list: List<VinScheduleList>, targetValue: Int): Int? {
        // The iterator starts past the end, so previous() walks from the last element backwards.
        val ls = list.listIterator(list.size)
        var ny: VinScheduleList? = null
        // The loop stops at the first match seen from the end, which is the last match in list
        // order; for processBar values [0,1,0,1,0] it checks position 4, then stops at 3.
        while (ls.hasPrevious() && ny == null) {
            val `val` = ls.previous()
            if (targetValue == `val`.processBar) {
                ny = `val`
            }
        }
        // Null when nothing matched or the list is empty; otherwise indexOf turns the found
        // element back into its position.
        return ny?.let { list.indexOf(it) }
    }

    fun setupRecyclerView() {
        StatusBarHelper.setLightStatusBar(this, !isDarkModeOn())
        // Null when orderInfo was not injected; a null or empty list skips the marking but still
        // builds the adapter.
        val scheduleList = orderInfo?.vinScheduleResponseList
        if (!scheduleList.isNullOrEmpty()) {
            //根据重置找最后一个processBar=1把前面的全部组已完成
            val index = findLastIndexOfProcessBar(scheduleList, 1)
            // With [0,1,0,1,0] index is 3, so positions 0 to 2 become 1, giving [1,1,1,1,0]; with
            // no 1 present, index is null and nothing changes.
            for (i in scheduleList.indices) {
                if (index != null && i < index) {
                    scheduleList[i].processBar = 1
                }
            }
        }
        scheduleAdapter = ScheduleDetailsAdapter(scheduleList)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        // The same list is handed to the adapter again through setList, after the constructor has
        // already been given it.
        scheduleAdapter!!.setList(scheduleList as MutableList<VinScheduleList>?)
        binding.recyclerView.adapter = scheduleAdapter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to come before setupRecyclerView, which reads orderInfo.
        ARouter.getInstance().inject(this)
        setupRecyclerView()
        bindBackButton()
    }

    fun bindBackButton() {
        binding.ivIcon.setThrottledClickListener {
            finish()
        }
    }

    override fun inflateBinding(inflater: LayoutInflater): ActivityScheduleDetailsBinding {
        return ActivityScheduleDetailsBinding.inflate(inflater)
    }

    class ScheduleDetailsAdapter(data: List<OrderDetailBean.VinScheduleList>?) :
        BaseQuickAdapter<VinScheduleList, BaseViewHolder>(R.layout.item_schedule_details,
            data as MutableList<VinScheduleList>?) {
        override fun convert(holder: BaseViewHolder,
                       item: VinScheduleList) {
            val imageView = holder.getView<ImageView>(R.id.img_tips)
            val view = holder.getView<TextView>(R.id.tv_line)
            val tvOrderStatus = holder.getView<TextView>(R.id.tv_order_status)
            val tvOrderDesc = holder.getView<TextView>(R.id.tv_order_desc)
            val tvOrderTime = holder.getView<TextView>(R.id.tv_order_time)
            // processBar 0 is a pending step, with the normal icon, dimmed status text and
            // description and time hidden; any other value counts as reached.
            if (item.processBar == 0) {
                imageView.setImageResource(R.drawable.icon_nav_nor)
                tvOrderStatus.setTextColor(ContextCompat.getColor(context, R.color.white60))
                tvOrderDesc.visibility = View.GONE
                tvOrderTime.visibility = View.GONE
            } else {
                imageView.setImageResource(R.drawable.icon_nav_sel)
                tvOrderStatus.setTextColor(ContextCompat.getColor(context, R.color.white))
                // A reached step shows its description and time only when those strings are
                // non-empty.
                if (item.detail.isNullOrEmpty()) {
                    tvOrderDesc.visibility = View.GONE
                } else {
                    tvOrderDesc.visibility = View.VISIBLE
                }
                if (item.createTime.isNullOrEmpty()) {
                    tvOrderTime.visibility = View.GONE
                } else {
                    tvOrderTime.visibility = View.VISIBLE
                }
            }
            // The line is hidden only on the final row, where layoutPosition + 1 equals the item
            // count, e.g. position 4 of 5 items.
            if (data.size == holder.layoutPosition + 1) {
                view.visibility = View.GONE
            }
            holder.setText(R.id.tv_order_status, item.statusDesc).setText(R.id.tv_order_desc,
                    item.detail).setText(R.id.tv_order_time, item.createTime)
        }
    }
}
