/*
 * Shows a preview of a configured car order. On creation the activity lets ARouter inject
 * orderInfo from the intent. It then sets fixed header texts and fills three vertical lists with
 * hard-coded sample rows: optional packages, price details and owner rights. The back icon closes
 * the screen, while the reconfigure and order buttons only show a toast. Adapters are created with
 * the activity and receive their data in setupRecyclerViews before being attached.
 */
package com.meizu.galtanor.ui.order

import android.os.Bundle
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.meizu.galtanor.databinding.ActivityPreviewConfigureBinding
import com.meizu.galtanor.ui.order.provider.CarOwnerRightsAdapter
import com.meizu.galtanor.ui.order.provider.OptionalPackageAdapter
import com.meizu.galtanor.ui.order.provider.PriceDetailsAdapter
import com.meizu.myplusbase.net.bean.CarOwnerRightsBean
import com.meizu.myplusbase.net.bean.EquityInfoBean
import com.meizu.myplusbase.net.bean.OptionalPackageBean
import com.meizu.myplusbase.net.bean.OrderDetailBean
import com.meizu.myplusbase.net.bean.PriceDetailsBean
import com.meizu.myplusbase.ui.BaseUiComponentBindingActivity
import java.util.ArrayList
import kotlin.jvm.JvmField
import com.alibaba.android.arouter.launcher.ARouter
import app.util.StatusBarHelper as StatusBarUtils
import app.util2.setThrottledClickListener as onClick

/**
 * 预览配置
 */
@Route(path = "/order/preview/configure")
class PreviewConfigureActivity : BaseUiComponentBindingActivity<ActivityPreviewConfigureBinding>() {
    @JvmField
    @Autowired(name = "orderInfo")
    var orderInfo: OrderDetailBean? = null

    /**
     * Built during construction with the activity as context; its rows are supplied later by
     * setList.
     */
    var optionalPackageAdapter = OptionalPackageAdapter(this)

    var priceDetailsAdapter = PriceDetailsAdapter(this)

    var carOwnerRightsAdapter = CarOwnerRightsAdapter(this)

    override fun inflateBinding(inflater: LayoutInflater): ActivityPreviewConfigureBinding {
        return ActivityPreviewConfigureBinding.inflate(inflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs the generated Autowired injector for this class, which reads orderInfo from this
        // activity's intent.
        ARouter.getInstance().inject(this)
        initContent()
        bindClickListeners()
    }

    fun initContent() {
        // Passes true outside dark mode and false inside it, so the status bar style follows the
        // current theme.
        StatusBarUtils.setLightStatusBar(this, !isDarkModeOn())

        setStaticTexts()
        setupRecyclerViews()
    }

    fun setStaticTexts() {
        binding.run {
            tvCarName.text = "星魅MX 126长续航Pro 晨曦蓝"
            tvExteriorColour.text = "晨曦蓝"
            tvInteriorDesignColour.text = "气宇灰"
            tvWheelSize.text = "18英寸低风阻轮毂"
            tvGuidancePrice.text = "¥ 24,2500"
            tvTotalPrice.text = "¥163,800"
        }
    }

    /**
     * Each RecyclerView gets its own LinearLayoutManager, since one layout manager cannot be
     * attached to two RecyclerViews.
     */
    fun setupRecyclerViews() {
        binding.recyclerview.layoutManager = LinearLayoutManager(this)
        val optionalPackageBeanList = ArrayList<OptionalPackageBean>()
        optionalPackageBeanList.add(OptionalPackageBean("高阶智驾辅助包", "10000", "12000"))
        // Same package with amount "0": the adapter renders "¥0" next to a struck-through
        // "¥12000".
        optionalPackageBeanList.add(OptionalPackageBean("高阶智驾辅助包", "0", "12000"))
        // The list is set before the adapter is attached, so the first layout already has both
        // rows.
        optionalPackageAdapter.setList(optionalPackageBeanList)
        binding.recyclerview.adapter = optionalPackageAdapter

        binding.recyclerview2.layoutManager = LinearLayoutManager(this)
        val priceDetailsBeanList = ArrayList<PriceDetailsBean>()
        priceDetailsBeanList.add(PriceDetailsBean("外观 | 晨曦蓝", "价格已包含"))
        priceDetailsBeanList.add(PriceDetailsBean("内饰 | 气宇灰", "限时免费"))
        priceDetailsBeanList.add(PriceDetailsBean("轮毂 | 18英寸低风阻轮毂", "¥5,000"))
        priceDetailsBeanList.add(PriceDetailsBean("选装包 | 高阶智驾辅助包", "¥5,000"))
        // Prices here are display strings only; nothing sums them or ties them to tvTotalPrice.
        priceDetailsBeanList.add(PriceDetailsBean("意向金1000抵5000", "-4,000"))
        priceDetailsAdapter.setList(priceDetailsBeanList)
        binding.recyclerview2.adapter = priceDetailsAdapter

        binding.recyclerview3.layoutManager = LinearLayoutManager(this)
        val carOwnerRightsBeanList = ArrayList<CarOwnerRightsBean>()
        carOwnerRightsBeanList.add(
            CarOwnerRightsBean(
                "限时领享礼",
                "完成大定锁单享 6,000元 领享金"
            )
        )
        carOwnerRightsBeanList.add(
            CarOwnerRightsBean(
                "畅享金融礼",
                "至优 2年 8万 0息金融方案或“0”首付低息金融方案"
            )
        )
        carOwnerRightsBeanList.add(
            CarOwnerRightsBean(
                "悦享焕新礼",
                "至高享 6,000元 置换/增购补贴"
            )
        )
        carOwnerRightsBeanList.add(
            CarOwnerRightsBean(
                "用车无忧礼",
                "享整车固定期限质保方案，首任车主享三电终身质保及价值 3,990元 示例专属充电设施及安装服务"
            )
        )
        carOwnerRightsBeanList.add(
            CarOwnerRightsBean(
                "权益周期",
                "2024年 6月 30日(含当天)前下订示例 07EM-P 并完成大定锁单，且于 2024年 7月 31日前完成提车，否则卡券将失效，用户不再享受上述相应权益"
            )
        )
        // The rights adapter lists equity items: each sample row becomes one (title as name, text as description).
        carOwnerRightsAdapter.setList(carOwnerRightsBeanList.map { bean ->
            EquityInfoBean().EquityResponseListItem().apply { equityName = bean.titles; description = bean.content }
        })
        binding.recyclerview3.adapter = carOwnerRightsAdapter
    }

    /**
     * Each view gets a function object, registered through the imported setThrottledClickListener
     * extension under its onClick alias.
     */
    fun bindClickListeners() {
        binding.ivIcon.onClick(FinishClickAction())
        binding.tvReconfigure.onClick(ReconfigureClickAction())
        binding.tvOrderNow.onClick(OrderNowClickAction())
    }

    /**
     * Implementing () -> Unit lets the instance be passed as the click function, and being inner
     * gives it access to the activity's finish.
     */
    inner class FinishClickAction : () -> Unit {
        override fun invoke() {
            finish()
        }
    }

    inner class ReconfigureClickAction : () -> Unit {
        override fun invoke() {
            // Only a toast; no navigation or data change follows.
            showToast("重新配置")
        }
    }

    inner class OrderNowClickAction : () -> Unit {
        override fun invoke() {
            // Likewise only a toast; no order is placed here.
            showToast("立即定购")
        }
    }

}
