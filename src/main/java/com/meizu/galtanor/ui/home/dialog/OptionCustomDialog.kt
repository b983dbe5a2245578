/*
 * Option picker dialog with two modes, chosen by setOptions. With type 1, a confirm button is
 * shown, and tapping a row only moves the check mark; the confirm button then delivers the chosen
 * option. With any other type, tapping a row delivers it at once and closes the dialog. setChecked
 * must be called before setOptions, because its flag is copied into the adapter only there. The
 * container is capped at three quarters of the screen height after layout, as in the equity
 * dialog.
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
import app.util2.setGone
import app.util2.setVisible
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.meizu.galtanor.widgets.BoldTextView
import com.meizu.myplusbase.net.bean.OptionBean
import com.cyderix.dreamcar.R

class OptionCustomDialog : Dialog, View.OnClickListener {

    internal var mContext: Context? = null

    private val linLayout: LinearLayout
    private val linOnClick: LinearLayout
    private val tvTitle: TextView
    private val imgClose: ImageView
    private val tvConfirm: BoldTextView
    private val recyclerView: RecyclerView
    private val llContainer: LinearLayout
    /**
     * Null until setOptions runs, which also replaces any earlier adapter.
     */
    private var optionAdapter: OptionAdapter? = null
    /**
     * Read only inside setOptions; changing it afterwards has no effect on the current adapter.
     */
    private var checked = false
    private var itemClickListener: ItemClickListener? = null

    /**
     * Set only by row taps in type 1 mode, and read by the confirm button.
     */
    private var selectedOption: OptionBean? = null // 单选选中
    /**
     * @param theme 主题
     */
    constructor(context: Context, theme: Int) : super(context, theme) {
        setContentView(R.layout.dialog_option_custom)
        linLayout = findViewById(R.id.lin_layout)
        linOnClick = findViewById(R.id.lin_onclick)
        tvTitle = findViewById(R.id.tv_title)
        imgClose = findViewById(R.id.img_close)
        tvConfirm = findViewById(R.id.tv_confirm)
        recyclerView = findViewById(R.id.recyclerView)
        llContainer = findViewById(R.id.ll_container)

        imgClose.setOnClickListener(this@OptionCustomDialog)
        tvConfirm.setOnClickListener(this@OptionCustomDialog)
        linOnClick.setOnClickListener { dismiss() }

        val dm = DisplayMetrics()
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        windowManager.defaultDisplay.getMetrics(dm)
        val screenHeight = dm.heightPixels
        // For example, a 2000px screen gives 2000 - 500 = 1500.
        val maxHeight = screenHeight - (screenHeight / 4) // 3/4
        llContainer.post { clampContainerHeight(maxHeight) }

    }
    constructor(context: Context) : this(context, R.style.CustomDialog) {
        mContext = context;
    }

    /**
     * ownerCardType is the optionId shown as selected at first; type 1 switches to confirm mode.
     */
    fun setOptions(context: Context, mList: List<OptionBean>?, ownerCardType: Int, type: Int = 0) {
        optionAdapter = OptionAdapter(context)
        if (type == 1) {
            setVisible(tvConfirm)
        } else {
            setGone(tvConfirm)
        }
        recyclerView.layoutManager = LinearLayoutManager(context)
        optionAdapter!!.setNewInstance(mList as MutableList<OptionBean>?)
        recyclerView.adapter = optionAdapter
        // Each of these setters calls notifyDataSetChanged, so the list is redrawn twice here.
        optionAdapter!!.setSelectedId(ownerCardType)
        optionAdapter!!.setMultiSelect(checked)
        optionAdapter!!.setOnItemClickListener { baseAdapter, view, position ->
            val item = baseAdapter.getItem(position) as OptionBean
            // Confirm mode moves the check mark and remembers the item, but the listener waits for
            // the confirm button.
            if (type == 1) {
                optionAdapter!!.setSelectedId(item.optionId)
                selectedOption = item
            } else {
                // Immediate mode marks the item, notifies the listener, then closes.
                optionAdapter!!.setSelectedId(item.optionId)
                itemClickListener?.onSelect(item)
                dismiss()
            }
        }
    }

    fun setTitle(title: String?, visible: Int) {
        tvTitle.text = title
        tvTitle.visibility = visible
    }

    /**
     * Call before setOptions, because the flag is only copied into the adapter there.
     */
    fun setChecked(isChecked: Boolean) {
        this.checked = isChecked
    }

    fun setItemClickListener(itemOnClick: ItemClickListener?) {
        this.itemClickListener = itemOnClick
    }

    interface ItemClickListener {
        open fun onSelect(item: OptionBean)
    }

    override fun onClick(v: View?) {
        if (v === imgClose) {
            this.dismiss()
        } else if (v == tvConfirm) {
            selectedOption?.let {
                itemClickListener?.onSelect(it)
            }
            dismiss()
        }
    }

    private fun clampContainerHeight(maxHeight: Int) {
        val params = llContainer.layoutParams
        params.height = kotlin.math.min(llContainer.height, maxHeight)
        llContainer.layoutParams = params
    }

    /**
     * Holds a single selectedId; multiSelect only decides whether unselected rows show the
     * img_check_nor icon.
     */
    class OptionAdapter(private val mContext: Context) : BaseQuickAdapter<OptionBean, BaseViewHolder>(R.layout.item_option) {
        override fun convert(holder: BaseViewHolder, item: OptionBean) {
            holder.setText(R.id.tv_name, item.optionName)
            // With multiSelect true, the selected row shows img_check and the others show
            // img_check_nor. With it false, img_check_nor is always hidden and only the selected
            // row shows img_check.
            if (multiSelect) {
                if (selectedId == item.optionId) {
                    holder.setVisible(R.id.img_check, true)
                    holder.setGone(R.id.img_check_nor, true)
                } else {
                    holder.setGone(R.id.img_check, true)
                    holder.setVisible(R.id.img_check_nor, true)
                }
            } else {
                holder.setGone(R.id.img_check_nor, true)
                if (selectedId == item.optionId) {
                    holder.setVisible(R.id.img_check, true)
                } else {
                    holder.setGone(R.id.img_check, true)
                }
            }
        }

        /**
         * Defaults to 1, so a row whose optionId is 1 appears checked until setSelectedId is
         * called.
         */
        private var selectedId = 1
        private var multiSelect: Boolean = false

        /**
         * Redraws every row so the previously checked row loses its mark.
         */
        fun setSelectedId(type: Int) {
            this.selectedId = type
            notifyDataSetChanged()
        }
        fun setMultiSelect(isChecked: Boolean) {
            this.multiSelect = isChecked
            notifyDataSetChanged()
        }
    }
}
