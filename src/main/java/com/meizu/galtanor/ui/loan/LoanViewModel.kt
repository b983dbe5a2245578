/*
 * Holds the loan calculator state for one car: the car's codes and price, the fetched financial
 * plans, and a LoanInfo that is rebuilt when the plan, down payment rate or term changes.
 * initFromOrder fills loanCar and requests the plan list. applyPlanList keeps only the first
 * non-empty list it is given and builds LoanInfo from that list's first plan. selectPlan,
 * setDownPaymentRate and setLoanPeriod each change one input and rerun calculateInstallments,
 * which derives the down payment, the loan amount and an equal-instalment schedule, then publishes
 * the result through loanInfoLiveData. Network results reach observers as Loading, then
 * HideLoading, then the returned Resource.
 */
package com.meizu.galtanor.ui.loan

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.meizu.myplusbase.common.BaseViewModel
import com.meizu.myplusbase.net.bean.LoanCar
import com.meizu.myplusbase.net.bean.LoanInfo
import com.meizu.myplusbase.net.bean.LoanInstallment
import com.meizu.myplusbase.net.bean.LoanPeriod
import com.meizu.myplusbase.net.bean.LoanPlan
import com.meizu.myplusbase.net.bean.OrderDetailBean
import com.meizu.myplusbase.net.bean.PostVehicleSkuRequest
import com.meizu.myplusbase.net.bean.Resource
import com.meizu.myplusbase.net.bean.VehicleListBean
import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.math.pow
import app.network.ApiClient
import app.util.enqueueDataResult

/**
 * 贷款计划ViewModel
 */
class LoanViewModel(application: Application) : BaseViewModel(application) {

    // 是否已完成初始化
    var isInitialized: Boolean = false
        private set

    // 用户是否已选中还款计划
    private var planSelected: Boolean = false

    // 贷款车辆信息
    var loanCar: LoanCar = LoanCar()
        /**
         * Its price feeds totalAmount in createLoanInfo, so it must be filled before a plan is
         * applied.
         */
        private set

    // 贷款模型计算数据
    var loanInfoLiveData: MutableLiveData<LoanInfo> = MutableLiveData()
        private set

    // 车型数据
    var selectedVehicle: MutableLiveData<VehicleListBean> = MutableLiveData()
        private set

    // 金融方案列表
    var loanPlans: MutableList<LoanPlan> = mutableListOf()
        private set

    // 车辆信息LiveData
    private val _vehicleSeriesLiveData = MutableLiveData<Resource<List<VehicleListBean>>>()
    val vehicleSeriesLiveData: LiveData<Resource<List<VehicleListBean>>>
        get() = _vehicleSeriesLiveData

    // 贷款列表数据
    private val _loanPlanLiveData = UnPeekLiveData<Resource<List<LoanPlan>>>()
    val loanPlanLiveData: LiveData<Resource<List<LoanPlan>>>
        get() = _loanPlanLiveData

    // 是否用户已选择过方案
    fun isPlanSelected(): Boolean {
        return planSelected
    }

    // 获取当前贷款方案
    fun getLoanPlan(): LoanPlan? {
        return loanInfoLiveData.value?.loanPlan
    }

    /**
     * 获取金融方案列表
     */
    fun loadFinancialPlans(seriesCode: String?, modelCode: String?) {
        // On the main thread each setValue is delivered at once, so active observers see Loading,
        // then HideLoading, then the result.
        _loanPlanLiveData.value = Resource.Loading()
        enqueueDataResult(
            ApiClient.loanService.getFinancialPlanList(seriesCode, modelCode)
        ) {
            _loanPlanLiveData.value = Resource.HideLoading()
            _loanPlanLiveData.value = it
        }
    }

    /**
     * 获取价格、车辆 Series 信息
     */
    fun initFromOrder(
        orderDetail: OrderDetailBean? = null,
        price: String? = null
    ) {
        // Once plans are held, repeated calls neither overwrite loanCar nor fetch again.
        if(loanPlans.isNotEmpty()){
            return
        }
        orderDetail?.let {
            loanCar.seriesCode = it.seriesCode
            loanCar.modelCode = it.modelCode
            loanCar.modelName = it.modelName
            loanCar.price = price
            loadFinancialPlans(it.seriesCode, it.modelCode)
        }
    }

    /**
     * 从返回的贷款列表中设置默认贷款计划和默认选中首期费用百分比
     */
    fun applyPlanList(planList: List<LoanPlan>) {
        // The first accepted list wins; later lists are ignored even if they differ.
        if(loanPlans.isNotEmpty()){
            return
        }
        if (planList.isEmpty()) return

        loanPlans.clear()
        loanPlans.addAll(planList)

        // 设置第一个方案为默认
        val plan = planList.first()

        // 设置 loanplans 和 loanperiod 对象
        createLoanInfo(plan)
    }

    /**
     * 选择还款计划
     * @param plan 选择的金融方案
     */
    @Synchronized
    fun selectPlan(plan: LoanPlan) {

        // Marks that the user, not applyPlanList's default, chose this plan.
        planSelected = true
        createLoanInfo(plan)
    }

    /**
     * 计算贷款计划、还款期数、首付、贷款金额、还款计划
     */
    private fun createLoanInfo(plan: LoanPlan) {

        // Every plan starts on its first period. An empty periodList throws
        // NoSuchElementException.
        val loanInfo = LoanInfo(
            loanPlan = plan,
            loanPeriod = plan.periodList.first()
        )

        // A null price gives 0.0 and therefore all-zero amounts. A non-numeric price throws
        // NumberFormatException.
        loanInfo.totalAmount = loanCar.price?.toDouble() ?: 0.0
        loanInfo.loanPlan = plan
        loanInfo.loanPeriod = plan.periodList.first()
        loanInfo.downPaymentRate = calculateDownPaymentRate(plan)

        calculateInstallments(loanInfo)
    }

    /**
     * 计算首付比例
     * @param plan 选择的金融方案
     * @return 计算后的费用百分比（50 代表 50%）
     */
    private fun calculateDownPaymentRate(plan: LoanPlan): Int {
        // Defaults to one step above the minimum when that still fits. For example, low 20,
        // interval 10 and high 50 give 30, while high 25 gives 20.
        val percent = if (plan.lowPercent + plan.interval <= plan.highPercent) {
            plan.lowPercent + plan.interval
        } else {
            plan.lowPercent
        }
        return percent
    }

    /**
     * 计算贷款相关信息
     */
    private fun calculateInstallments(loanInfo: LoanInfo) {

        // 计算首付金额
        loanInfo.downPaymentAmount = loanInfo.totalAmount * loanInfo.downPaymentRate / 100

        // 计算贷款金额
        loanInfo.loanAmount = loanInfo.totalAmount - loanInfo.downPaymentAmount

        // 计算还款计划
        loanInfo.installments = buildInstallments(
            loanInfo.loanAmount,
            loanInfo.loanPeriod.period,
            loanInfo.loanPeriod.rate
        )

        // 计算每期还款额（取首期还款数据）
        loanInfo.repaymentAmount = loanInfo.installments.first().amount

        // 计算总利息
        loanInfo.totalInterest = (loanInfo.loanPeriod.period * loanInfo.repaymentAmount) - loanInfo.loanAmount

        // postValue delivers on the main thread later, so reading loanInfoLiveData.value right
        // after this call can still return the previous object.
        loanInfoLiveData.postValue(loanInfo)
    }

    /**
     * 设置首期费用百分比
     * @param rate 首期费用百分比
     */
    fun setDownPaymentRate(rate: Int) {
        // The current LoanInfo is changed in place and published again. Nothing happens before a
        // plan has been applied.
        loanInfoLiveData.value?.let {
            it.downPaymentRate = rate
            calculateInstallments(it)
        }
    }

    /**
     * 设置贷款期限
     * @param period 贷款期限
     */
    fun setLoanPeriod(period: LoanPeriod) {
        loanInfoLiveData.value?.let {
            it.loanPeriod = period
            calculateInstallments(it)
        }
    }

    /**
     * 构建还款计划列表
     * @param loan 贷款金额
     * @param period 贷款期限（月）
     * @param rate 年利率
     * @return 还款计划列表
     */
    fun buildInstallments(loan: Double, period: Int, rate: Double): List<LoanInstallment> {
        val installments = mutableListOf<LoanInstallment>()

        // 年利率（百分数）换算为月利率
        val monthlyRate = rate / 1200

        // A period of 0 yields an empty list.
        for (month in 1..period) {
            // Each month starts from the previous month's remaining principal; the first month
            // starts from the full loan.
            val preInstallment = if (installments.isNotEmpty()) {
                installments.last().surplusPrincipal
            } else {
                loan
            }

            val installment = buildInstallment(
                loan, period, monthlyRate, preInstallment
            ).apply {
                number = month
            }
            installments.add(installment)
        }

        return installments
    }

    /**
     * 构建单期还款信息
     * @param loan 贷款金额
     * @param period 贷款期限（月）
     * @param monthlyRate 月利率
     * @param preInstallment 上一期剩余本金
     * @return 还款信息
     */
    fun buildInstallment(
        loan: Double,
        period: Int,
        monthlyRate: Double,
        preInstallment: Double
    ): LoanInstallment {
        // 等额本息模式：每期还款总额相同
        val repayment = if (monthlyRate == 0.0) {
            // 零利率情况
            loan / period
        } else {
            // 等额本息计算公式：A = P * [r * (1 + r)^n] / [(1 + r)^n - 1]
            val powFactor = (1 + monthlyRate).pow(period.toDouble())
            (loan * monthlyRate * powFactor / (powFactor - 1))
        }

        // 当期利息 = 上期剩余本金 * 月利率
        val pyxf = preInstallment * monthlyRate
        // 当期本金 = 每期还款总额 - 当期利息
        val dq = repayment - pyxf
        // 当期利息（精度处理）
        val dqlx = BigDecimal(pyxf).setScale(2, RoundingMode.HALF_UP).toDouble()

        // For example, loan 10000, period 2 and monthly rate 0.01 give a payment of about 5075.12.
        // Month 1 has interest 100.00, principal 4975.12 and 5024.88 left. Month 2 has interest
        // 50.25 and leaves about 0. At rate 0, each payment is loan divided by period.
        val installment = LoanInstallment()
        // This stores the total number of terms, not the month index; buildInstallments sets
        // number separately.
        installment.period = period
        installment.amount = repayment
        installment.principal = dq
        // Only the interest is rounded to two decimals. The amount, principal and remaining
        // principal keep full precision, so the remaining balance is computed from unrounded
        // values.
        installment.interest = dqlx
        installment.surplusPrincipal = preInstallment - dq
        return installment
    }

    /**
     * 车辆详情
     *
     * @param modelCode 车型编码
     * @param carSeries 车系
     */
    fun loadVehicleSeries(modelCode: String, carSeries: String) {
        // Follows the same Loading, HideLoading, result sequence as loadFinancialPlans, but
        // publishes through vehicleSeriesLiveData.
        _vehicleSeriesLiveData.value = Resource.Loading()
        val postBean = PostVehicleSkuRequest(modelCode, carSeries)
        enqueueDataResult(ApiClient.carBuyingService.getVehicleSeries(postBean)) {
            _vehicleSeriesLiveData.value = Resource.HideLoading()
            _vehicleSeriesLiveData.value = it
        }
    }
}
