/*
 * Shows one test-drive order, picked by the drive_no routing extra that ARouter injects into
 * driveNo. onCreate injects first, then loadData observes the view model's detail LiveData,
 * requests the order and fills the note and cover image from CarOrderUtils. updateOrderList turns
 * each Resource state into loading, content or a retry screen.
 */
package com.meizu.galtanor.ui.home.drive.order

import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.viewModels
import app.banner.CarOrderUtils
import app.banner.PhoneMasker
import app.banner.observeNonNull
import com.alibaba.android.arouter.launcher.ARouter
import app.util2.ClipboardHelper
import app.util2.setThrottledClickListener
import app.util2.transparentStatusBar
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.meizu.galtanor.databinding.ActivityTestDriveOrderDetailBinding
import com.meizu.myplusbase.net.bean.BannerPosition
import com.meizu.myplusbase.net.bean.IndexCode
import com.meizu.myplusbase.net.bean.Resource
import com.meizu.myplusbase.net.bean.TestDriveOrderDetailBean
import com.meizu.myplusbase.ui.BaseUiComponentBindingActivity
import com.cyderix.dreamcar.R
import kotlin.jvm.JvmField

@Route(path = "/testdrive/order_detail")
class TestDriveOrderDetailActivity :
    BaseUiComponentBindingActivity<ActivityTestDriveOrderDetailBinding>(){


    @JvmField
    @Autowired(name = "drive_no")
    var driveNo: String = ""

    private val viewModel by viewModels<TestDriveOrderViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        transparentStatusBar()
        super.onCreate(savedInstanceState)
        // Must run before loadData, which reads driveNo; otherwise the request would use the empty
        // default.
        ARouter.getInstance().inject(this)
        loadData()
        initListeners()
    }

    override fun inflateBinding(inflater: LayoutInflater): ActivityTestDriveOrderDetailBinding {
        return ActivityTestDriveOrderDetailBinding.inflate(inflater)
    }

    private fun loadData(){
        // updateOrderList receives the states posted to this LiveData, which the request below
        // starts.
        observeNonNull(viewModel.getOrderDetailLiveData(), ::updateOrderList)
        viewModel.loadOrderDetail(driveNo)
        
        // The note is only overwritten when a text entry exists for TEST_ORDER_DETAIL; otherwise
        // the layout's text stays.
        CarOrderUtils.getTextInfoByCode(IndexCode.TEST_ORDER_DETAIL.value)?.let {
            binding.tvNote.text = it.text
        }
        // A configured banner supplies the cover URL, falling back to the local drawable on error;
        // with no banner the run block loads that drawable directly.
        CarOrderUtils.getBannerSourceByPosition(BannerPosition.TEST_DETAIL_TOPCOVER.value)?.let{
            Glide.with(binding.ivCarModel)
                .load(it.imageUrl)
                .placeholder(R.drawable.icon_image_placehold)
                .error(R.drawable.bg_detail_drive_model)
                .into(binding.ivCarModel)
        } ?: run {
            Glide.with(binding.ivCarModel)
                .load(R.drawable.bg_detail_drive_model)
                .placeholder(R.drawable.icon_image_placehold)
                .error(R.drawable.bg_detail_drive_model)
                .into(binding.ivCarModel)
        }
    }

    private fun updateOrderList(result: Resource<TestDriveOrderDetailBean>) {
        when(result){
            is Resource.Loading -> {
                binding.tipsLayout.showLoading()
            }

            is Resource.HideLoading -> {
               binding.tipsLayout.hideLoading()
            }


            is Resource.Success -> {
                // A Success with null data changes nothing on screen.
                result.data?.let {
                    binding.tvOrderCarModelDetail.text = it.driverModelName
                    binding.tvOrderStoreDetail.text = it.storeName
                    binding.tvOrderAddressDetail.text = it.storeAddress
                    binding.tvOrderTelDetail.text = with(PhoneMasker) { it.phone.maskPhoneNumber() }
                    // The date row always shows a fixed dash, not a value from the bean.
                    binding.tvOrderDateDetail.text = "--"

                    // Reassigned on each Success, so the call button dials the storeTel of the
                    // latest loaded order.
                    binding.ivCall.setThrottledClickListener {
                        ClipboardHelper.PermissionNavigator.callPhone(this,it.storeTel)
                    }

                }
            }

            is Resource.DataError -> {
                // Retry repeats the same request, whose new states come back through this method.
                binding.tipsLayout.showServerBusy {
                    viewModel.loadOrderDetail(driveNo)
                }
            }

            else -> {}
        }
    }

    private fun initListeners(){

        binding.ivBack.setOnClickListener {
            finish()
        }
    }
}
