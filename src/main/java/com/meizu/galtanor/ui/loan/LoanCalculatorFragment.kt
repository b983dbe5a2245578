/*
 * Runs a car-loan calculator screen. The user picks a financing plan from a three-column grid, a
 * term from a four-column grid and a down-payment percentage on a seek bar, and each choice goes
 * to the activity-scoped LoanViewModel. The view model's LiveData then flows back through three
 * observers: plan results fill the grids, the selected vehicle fills the model header, and the
 * computed LoanInfo fills the report and resets the seek bar's range and snap step. The rate and
 * step fields and the nullable binding are state shared between the seek-bar listener and the
 * report update.
 */
package com.meizu.galtanor.ui.loan

import android.graphics.Paint.STRIKE_THRU_TEXT_FLAG
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util2.setThrottledClickListener
import com.meizu.galtanor.databinding.FragmentLoanCalculatorBinding
import com.meizu.galtanor.ui.loan.adapter.LoanPlanAdapter
import com.meizu.galtanor.ui.loan.adapter.LoanTermAdapter
import com.meizu.myplusbase.net.bean.IndexCode
import com.meizu.myplusbase.net.bean.LoanInfo
import com.meizu.myplusbase.net.bean.LoanPeriod
import com.meizu.myplusbase.net.bean.LoanPlan
import com.meizu.myplusbase.net.bean.Resource
import com.meizu.myplusbase.net.bean.VehicleListBean
import com.meizu.myplusbase.ui.BaseUiComponentFragment
import com.meizu.myplusbase.utils.dimenPx
import com.meizu.myplusbase.utils.setVisible
import com.cyderix.dreamcar.R
import app.banner.CarOrderUtils
import app.banner.ImageLoader
import app.banner.observeNonNull
import app.util.formatAmount
import app.util.formatPercent
import app.util.formatPrice
import app.util.formatRate
import kotlin.math.roundToInt

/**
 * Choices that must outlive the view (plans, chosen plan and term, computed loan) live in the
 * activity-scoped view model, so a recreated fragment rebuilds its grids from there instead of
 * reloading.
 */
class LoanCalculatorFragment : BaseUiComponentFragment() {

    /**
     * Set in onCreateView; every later use goes through safe calls, so updates that arrive while
     * it is null change nothing.
     */
    private var binding: FragmentLoanCalculatorBinding? = null
    private val viewModel by activityViewModels<LoanViewModel>()


    private val carModelDialog by lazy {
        CarModelPickerDialog.newInstance()
    }


    private val installmentDialog by lazy {
        LoanInstallmentDialog.newInstance()
    }


    /**
     * Last snapped down-payment percentage; when no plan is selected, updateRate leaves it
     * unchanged and sends the previous value again.
     */
    private var rate = 0
    private var currentRate = 0
    /**
     * Snap width in percentage points for the seek bar; 5 until updateReportUI replaces it with
     * the plan's interval.
     */
    private var step = 5


    private val planListener = object : LoanPlanAdapter.PlanSelectListener {
        override fun onPlanSelected(item: LoanPlan) {
            this@LoanCalculatorFragment.onPlanSelected(item)
        }
    }


    private val termListener = object : LoanTermAdapter.TermSelectListener {
        override fun onPeriodSelected(item: LoanPeriod) {
            this@LoanCalculatorFragment.onTermSelected(item)
        }
    }


    private val planAdapter by lazy {
        LoanPlanAdapter(planListener)
    }


    private val termAdapter by lazy {
        LoanTermAdapter(termListener)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val binding = FragmentLoanCalculatorBinding.inflate(inflater, container, false)
        this.binding = binding
        observeViewModel()
        setupViews(binding)
        bindClicks(binding)
        loadInitialPlans()
        return binding.root
    }


    private fun observeViewModel() {
        observeNonNull(viewModel.loanPlanLiveData, ::updatePlanList)
        observeNonNull(viewModel.selectedVehicle, ::updateCarModel)
        observeNonNull(viewModel.loanInfoLiveData, ::updateReportUI)
    }


    private fun setupViews(binding: FragmentLoanCalculatorBinding) {
        // The model row and order button appear only once the view model reports itself
        // initialized.
        binding.clModel.setVisible(viewModel.isInitialized)
        binding.btnOrder.setVisible(viewModel.isInitialized)
        val car = viewModel.loanCar
        binding.tvReportAmountModel.text = car.modelName
        binding.tvReportAmountPrice.text = car.price?.formatPrice().orEmpty()
        binding.rvPlan.adapter = planAdapter
        binding.rvPlan.layoutManager = GridLayoutManager(requireContext(), 3)
        binding.rvPlan.addItemDecoration(SpaceItemDecoration(3, R.dimen.convert_48px.dimenPx()))
        binding.rvTerm.adapter = termAdapter
        binding.rvTerm.layoutManager = GridLayoutManager(requireContext(), 4)
        binding.rvTerm.addItemDecoration(SpaceItemDecoration(4, R.dimen.convert_36px.dimenPx()))
        // When no text is configured for the financial-calculator code, the precautions view keeps
        // its layout text.
        CarOrderUtils.getTextInfoByCode(IndexCode.FINANCIAL_CALCULATOR.value)?.let {
            binding.tvPrecautions.text = it.text
        }
    }


    private fun updateCarModel(model: VehicleListBean) {
        binding?.tvModelName?.text = model.carModel
        binding?.tvPrice?.text = model.basePrice?.formatPrice()
        binding?.ivCarModel?.let {
            ImageLoader.load(it, model.showImage)
        }
    }


    private fun applyPlan(plan: LoanPlan) {
        // Requires a non-empty periodList, since first() throws on an empty list; the term grid is
        // reset to the plan's first period before the view model hears of the plan, so the grid
        // and the view model agree.
        termAdapter.setNewData(plan.periodList.toMutableList())
        termAdapter.setSelectedPeriod(plan.periodList.first())
        viewModel.selectPlan(plan)
    }


    private fun onPlanSelected(item: LoanPlan) {
        applyPlan(item)
    }


    private fun onTermSelected(item: LoanPeriod) {
        viewModel.setLoanPeriod(item)
    }


    private fun bindClicks(binding: FragmentLoanCalculatorBinding) {
        binding.sbRate.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Progress written by code, as in updateRate and updateReportUI, arrives with
                // fromUser false; returning here keeps those writes from re-entering updateRate.
                if (!fromUser) return
                updateRate(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {

            }
        })
        binding.tvModelReconfig.setThrottledClickListener {
            // The lazily created dialog instances are reused on every open.
            carModelDialog.showSafely(getHostFragmentManager())
        }
        binding.tvReportRepaymentLabel.setThrottledClickListener {
            showInstallmentDialog()
        }
        binding.ivRepayment.setThrottledClickListener {
            showInstallmentDialog()
        }
        binding.btnOrder.setThrottledClickListener {
            showToast("去购车")
        }
    }


    /**
     * Snaps the raw progress to a multiple of step, not below the plan's low bound; progress at or
     * above the high bound takes the high bound. With step 5 and bounds 20 to 80: 23 gives 4.6,
     * rounded to 5, so 25; 12 gives 2.4, rounded to 2, so 10, which is raised to 20; 85 gives 80.
     */
    private fun updateRate(progress: Int) {
        viewModel.getLoanPlan()?.let { plan ->
            rate = if (progress >= plan.highPercent) {
                plan.highPercent
            } else {
                // snap to the nearest step, not below the plan's lower bound
                ((progress.toFloat() / step).roundToInt() * step).coerceAtLeast(plan.lowPercent)
            }
        }
        currentRate = rate
        // Writing the snapped value back moves the thumb onto the allowed stop.
        binding?.sbRate?.progress = currentRate
        viewModel.setDownPaymentRate(rate)
    }


    private fun updateReportUI(loanInfo: LoanInfo) {
        binding?.tvDownPaymentRate?.text = loanInfo.downPaymentRate.formatPercent()
        binding?.tvDownPaymentAmount?.text = loanInfo.downPaymentAmount.formatAmount()
        binding?.tvReportDownPaymentAmount?.text = loanInfo.downPaymentAmount.formatAmount()
        binding?.tvReportRepaymentAmount?.text = loanInfo.repaymentAmount.formatAmount()
        binding?.tvReportDownPaymentRate?.text = loanInfo.downPaymentRate.formatPercent()
        binding?.tvReportPlan?.text = loanInfo.loanPlan.name
        binding?.tvReportLoanAmount?.text = loanInfo.loanAmount.formatAmount()
        binding?.tvReportTerm?.text = loanInfo.loanPeriod.name
        binding?.tvReportYearRateOrigin?.text = loanInfo.originYearRate.formatRate(true)
        // The original yearly rate is styled struck-through but then hidden, so only the period's
        // rate is shown.
        binding?.tvReportYearRateOrigin?.paint?.flags = STRIKE_THRU_TEXT_FLAG
        binding?.tvReportYearRateOrigin?.setVisible(false)
        binding?.tvReportYearRate?.text = loanInfo.loanPeriod.rate.formatRate(true)
        binding?.tvReportInterest?.text = loanInfo.totalInterest.formatAmount()
        // A plan whose low bound is not below its high bound has one fixed down payment, so the
        // slider and its end labels are hidden.
        if (loanInfo.loanPlan.lowPercent >= loanInfo.loanPlan.highPercent) {
            binding?.sbRate?.setVisible(false)
            binding?.tvSeekStart?.setVisible(false)
            binding?.tvSeekEnd?.setVisible(false)
        } else {
            binding?.sbRate?.setVisible(true)
            binding?.tvSeekStart?.setVisible(true)
            binding?.tvSeekEnd?.setVisible(true)
            // ProgressBar raises a new max to the current min and lowers a new min to the current
            // max. Dropping min to 0 before setting max, and setting min only after max, keeps the
            // new bounds from being clamped against the old ones. Below API 26 min stays 0, and
            // only updateRate's coerceAtLeast keeps the low bound.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                binding?.sbRate?.min = 0
            }
            binding?.sbRate?.max = 0
            binding?.sbRate?.max = loanInfo.loanPlan.highPercent
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                binding?.sbRate?.min = loanInfo.loanPlan.lowPercent
            }
            binding?.sbRate?.invalidate()
            binding?.tvSeekStart?.text = loanInfo.loanPlan.lowPercent.formatPercent()
            binding?.tvSeekEnd?.text = loanInfo.loanPlan.highPercent.formatPercent()
            // Set after the range so the rate is not clamped to the previous plan's bounds.
            binding?.sbRate?.progress = loanInfo.downPaymentRate
            // updateRate uses this interval to snap later drags.
            step = loanInfo.loanPlan.interval
        }
    }


    /**
     * Also serves as the retry action after a network error.
     */
    private fun loadInitialPlans() {
        // With a plan already chosen, the grids are filled again from the view model's plans and
        // choice, and its LiveData restores the rest of the screen, so no reload is needed.
        if (viewModel.isPlanSelected()) {
            viewModel.loanInfoLiveData.value?.let { info ->
                planAdapter.setNewData(viewModel.loanPlans.toMutableList())
                planAdapter.setSelectedPlan(info.loanPlan)
                termAdapter.setNewData(info.loanPlan.periodList.toMutableList())
                termAdapter.setSelectedPeriod(info.loanPeriod)
            }
            return
        }
        if (viewModel.loanPlans.isEmpty()) {
            // Fetches by the car's series and model codes; results come back through
            // loanPlanLiveData into updatePlanList.
            viewModel.loadFinancialPlans(viewModel.loanCar.seriesCode, viewModel.loanCar.modelCode)
        } else {
            applyPlanList(viewModel.loanPlans)
        }
    }


    private fun applyPlanList(planList: List<LoanPlan>) {
        // A plan already chosen, for example one restored by loadInitialPlans, is not replaced by
        // a Success delivered later.
        if (viewModel.isPlanSelected()) return
        // An empty list, as for a car with no plans, leaves the grids empty.
        var plan = planList.firstOrNull() ?: return
        // The first plan becomes the default choice in both the plan grid and the view model.
        planAdapter.setNewData(planList.toMutableList())
        planAdapter.setSelectedPlan(plan)
        applyPlan(plan)
    }


    /**
     * Maps each resource state onto the tips layout; states other than the four handled here are
     * ignored.
     */
    private fun updatePlanList(result: Resource<List<LoanPlan>>) {
        when (result) {
            is Resource.Loading -> {
                binding?.tipsLayout?.showLoading()
            }

            is Resource.HideLoading -> {
                binding?.tipsLayout?.hide()
            }

            is Resource.Success -> {
                result.data?.let {
                    applyPlanList(it.toMutableList())
                }
            }

            is Resource.DataError -> {
                binding?.tipsLayout?.showNetworkError {
                    // On retry, the fetch runs again only if no plans are cached; otherwise the
                    // cached list is applied.
                    loadInitialPlans()
                }
            }
            else -> {}
        }
    }


    private fun showInstallmentDialog() {
        installmentDialog.showSafely(getHostFragmentManager())
    }


    /**
     * Gives each grid cell a right gap except in the last column, and a bottom gap under every
     * row, with no left or top gap.
     */
    private class SpaceItemDecoration(
        private val spanCount: Int,
        private val spacing: Int
    ) : RecyclerView.ItemDecoration() {

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            val position = parent.getChildAdapterPosition(view)
            // With spanCount 3, position 5 is column 2, the last column, so it gets no right gap;
            // position 4 is column 1 and gets one. A detached view's position of -1 gives column
            // -1 in Kotlin, so it gets the right gap.
            val column = position % spanCount

            outRect.left = 0
            if (column + 1 == spanCount) {
                outRect.right = 0
            } else {
                outRect.right = spacing
            }

            outRect.top = 0
            outRect.bottom = spacing
        }
    }
}
