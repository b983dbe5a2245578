/*
 * Shows the user's test-drive orders in a pull-to-refresh list backed by TestDriveOrderViewModel.
 * onCreate subscribes to the view model's list stream before asking for the first load. Each
 * Resource state then reaches updateOrderList, which drives the tips layout, the empty-order view
 * and the adapter. Pull-to-refresh and the server-busy retry both call loadOrderList again.
 * Tapping an order opens the detail route with that order's driveNo.
 */
package com.meizu.galtanor.ui.home.drive.order

import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.meizu.galtanor.databinding.ActivityTestDriveOrderListBinding
import com.meizu.galtanor.utils.SpacesItemDecoration
import com.meizu.myplusbase.net.bean.Resource
import com.meizu.myplusbase.net.bean.TestDriveOrderBean
import com.meizu.myplusbase.ui.BaseUiComponentBindingActivity
import com.meizu.myplusbase.utils.dimenPx
import com.cyderix.dreamcar.R
import app.banner.observeNonNull
import app.util2.setGone as gone
import app.util2.transparentStatusBar
import app.util2.setVisible as visible
import app.util.navigateFromActivity

@Route(path = "/testdrive/order_list")
class TestDriveOrderListActivity : BaseUiComponentBindingActivity<ActivityTestDriveOrderListBinding>() {
    private val viewModel: TestDriveOrderViewModel by viewModels()

    private val itemClickListener =
        object : TestDriveOrderAdapter.OrderClickListener {
            // Sends the tapped order's driveNo as the "drive_no" string extra, which is the only
            // data the detail route receives.
            override fun onOrderClick(item: TestDriveOrderBean) {
                navigateFromActivity(this@TestDriveOrderListActivity, "/testdrive/order_detail") {
                    withString("drive_no", item.driveNo)
                }
            }
        }

    private val adapter by lazy {
        TestDriveOrderAdapter(itemClickListener)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        transparentStatusBar()
        super.onCreate(savedInstanceState)
        // initData runs before initViews, so the observer is in place before the first
        // loadOrderList call emits Loading.
        initData()
        initViews()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops any refresh animation still running when the screen goes away mid-request.
        binding.ptrLayout.finishRefresh()
    }

    override fun inflateBinding(inflater: LayoutInflater): ActivityTestDriveOrderListBinding {
        return ActivityTestDriveOrderListBinding.inflate(inflater)
    }

    private fun initData() {
        // The activity is the lifecycle owner, so updates stop once it is destroyed.
        observeNonNull(viewModel.getOrderListLiveData(), this::updateOrderList)
        viewModel.loadOrderList()
    }

    private fun initViews() {
        binding.ptrLayout.setOnPullRefreshListener {
            viewModel.loadOrderList()
        }
        binding.rvListOrder.adapter = adapter
        binding.rvListOrder.addItemDecoration(SpacesItemDecoration(dimenPx(R.dimen.convert_84px)))
        binding.ivBack.setOnClickListener {
            finish()
        }
    }

    private fun updateOrderList(resource: Resource<List<TestDriveOrderBean>>) {
        when (resource) {
            is Resource.Loading -> {
                binding.tipsLayout.showLoading()
            }
            is Resource.HideLoading -> {
                binding.tipsLayout.hideLoading()
            }
            is Resource.Success -> {
                // Both Success and DataError end the pull-to-refresh state, so the spinner stops
                // whichever way the request finishes; Loading and HideLoading only touch
                // tipsLayout.
                binding.ptrLayout.finishRefresh()
                val data = resource.data
                // A null or empty list shows clNoOrder and does not call setList, so the adapter
                // keeps whatever rows it already held.
                if (data.isNullOrEmpty()) {
                    binding.clNoOrder.visible()
                } else {
                    binding.clNoOrder.gone()
                    adapter.setList(data.toMutableList())
                }
            }
            is Resource.DataError -> {
                binding.ptrLayout.finishRefresh()
                // The retry action re-runs the same list request, which again passes through
                // Loading, HideLoading and the result.
                binding.tipsLayout.showServerBusy {
                    viewModel.loadOrderList()
                }
            }
        }
    }
}
