/*
 * Shows a dialog listing activities, where each row holds its own nested list of equity entries,
 * and caps the dialog container at three quarters of the screen height. The constructor inflates
 * the layout, wires the close icon and the item area to dismiss, and posts the height clamp to run
 * after the first layout pass. Callers then fill the list through bindEquityList. Each outer row
 * builds its own inner adapter from that activity's equity list.
 */
package com.meizu.galtanor.ui.home.dialog

import android.app.Dialog
import android.content.Context
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.meizu.myplusbase.net.bean.OrderEquityListBean
import com.cyderix.dreamcar.R

class EquityCustomDialog : Dialog, View.OnClickListener {

    internal var mContext: Context? = null

    private val linLayout: LinearLayout
    private val linLayoutItem: LinearLayout
    private val tvTitle: TextView
    private val imgClose: ImageView
    private val recyclerView: RecyclerView
    private val llContainer: LinearLayout

    /**
     * @param theme 主题
     */
    constructor(context: Context, theme: Int) : super(context, theme) {
        setContentView(R.layout.dialog_equity_custom)
        linLayout = findViewById(R.id.lin_layout)
        linLayoutItem = findViewById(R.id.lin_layout_item)
        tvTitle = findViewById(R.id.tv_title)
        imgClose = findViewById(R.id.img_close)
        recyclerView = findViewById(R.id.recyclerView)
        llContainer = findViewById(R.id.ll_container)

        imgClose.setOnClickListener(this@EquityCustomDialog)
        linLayoutItem.setOnClickListener { dismiss() }

        val dm = DisplayMetrics()
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        windowManager.defaultDisplay.getMetrics(dm)
        val screenHeight = dm.heightPixels
        // Integer arithmetic: a 2400px screen gives 2400 - 600 = 1800, and 2401 gives 2401 - 600 =
        // 1801.
        val maxHeight = screenHeight - (screenHeight / 4) // 3/4
        // Posted so the container has been measured first; read directly in the constructor, its
        // height would still be 0.
        llContainer.post { clampContainerHeight(maxHeight) }

    }

    /**
     * Only this constructor records the context, so the themed constructor leaves mContext null.
     */
    constructor(context: Context) : this(context, R.style.CustomDialog) {
        mContext = context
    }

    /**
     * Builds a fresh adapter and layout manager on each call, replacing any list shown before.
     */
    fun bindEquityList(context: Context, mList: List<OrderEquityListBean>?) {
        val mAdapter = OrderEquityAdapter(context)
        recyclerView.layoutManager = LinearLayoutManager(context)
        mAdapter.setNewInstance(mList as MutableList<OrderEquityListBean>?)
        recyclerView.adapter = mAdapter
    }

    /**
     * visible takes a View visibility constant such as View.VISIBLE or View.GONE; this is an
     * overload, not Dialog's own setTitle.
     */
    fun setTitle(title: String?, visible: Int) {
        tvTitle.text = title
        tvTitle.visibility = visible
    }

    /**
     * Only imgClose is registered with this listener; the item area dismisses through its own
     * lambda.
     */
    override fun onClick(v: View?) {
        if (v === imgClose) {
            dismiss()
        }
    }

    private fun clampContainerHeight(maxHeight: Int) {
        val params = llContainer.layoutParams
        // A measured 1000px container under an 1800px cap keeps 1000, while a 2000px one is cut to
        // 1800. The pixel value then stays fixed even if the content changes later.
        params.height = kotlin.math.min(llContainer.height, maxHeight)
        llContainer.layoutParams = params
    }

    class OrderEquityAdapter(private val mContext: Context) : BaseQuickAdapter<OrderEquityListBean, BaseViewHolder>(R.layout.item_order_equity2) {

        /**
         * Each bind creates a new layout manager and inner adapter for the row's nested
         * RecyclerView.
         */
        override fun convert(holder: BaseViewHolder, item: OrderEquityListBean) {
            holder.setText(R.id.tv_order_equity, item.activityName)
            val recyclerView = holder.getView<RecyclerView>(R.id.recyclerView)
            recyclerView.layoutManager = LinearLayoutManager(mContext)
            val mAdapter = OrderEquityInfo(item.equityList)
            recyclerView.adapter = mAdapter
        }

        class OrderEquityInfo(data: List<OrderEquityListBean.EquityList>?) : BaseQuickAdapter<OrderEquityListBean.EquityList, BaseViewHolder>(R.layout.item_order_equity_info2, data as MutableList<OrderEquityListBean.EquityList>?) {

            override fun convert(holder: BaseViewHolder, item: OrderEquityListBean.EquityList) {
                // Prefers description, then equityName, then an empty string. For example, a null
                // description with equityName "A" shows "A".
                val name = if (item.description.isNullOrEmpty()) if (item.equityName.isNullOrEmpty()) "" else item.equityName else item.description
                holder.setText(R.id.tv_order_equity_info, name)
            }
        }
    }
}
