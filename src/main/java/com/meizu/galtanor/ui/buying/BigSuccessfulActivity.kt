/*
 * Shows the confirmation screen after a car order is placed, built from strings delivered as route
 * extras. onCreate fills the Autowired fields through the router before it binds the name, image
 * and tip text, and it registers for EventBus events that are released in onDestroy. Tapping share
 * asks SharePosterModel for banners and stores the matching banner's share image in shareUrl. It
 * then opens PosterShareDialog with that image and the signed-in user's data.
 */
package com.meizu.galtanor.ui.buying

import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.meizu.galtanor.databinding.ActivityBigSuccessfulBinding
import com.meizu.galtanor.ui.buying.share.PosterShareDialog
import com.meizu.myplusbase.net.bean.BannerBean
import com.meizu.myplusbase.net.bean.BannerPosition
import com.meizu.myplusbase.net.bean.IndexCode
import com.meizu.myplusbase.ui.BaseUiComponentBindingActivity
import app.banner.CarOrderUtils
import app.banner.ImageLoader
import app.net.callback.ResultCallback
import app.util.StatusBarHelper
import app.util.navigateFromActivity
import app.util.registerEventBus
import app.util.unregisterEventBus
import app.util2.setThrottledClickListener
import app.ui.host.dismiss
import account2.AccountManager
import router.ServiceLocator
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import kotlin.jvm.JvmField

@Route(path = "/buying/big/successful")
class BigSuccessfulActivity : BaseUiComponentBindingActivity<ActivityBigSuccessfulBinding>() {

  @Autowired
  @JvmField
  var orderSn: String? = null

  @Autowired
  @JvmField
  var priceText: String? = null

  @Autowired
  @JvmField
  var seriesName: String? = null

  @Autowired
  @JvmField
  var modelName: String? = null

  @Autowired
  @JvmField
  var modelUrl: String? = null

  @Autowired(name = "share_url")
  @JvmField
  var shareUrl: String? = null


  private val viewModel: SharePosterModel by viewModels()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // This must run before bindCarInfo and the click handlers, which read seriesName, modelName,
    // modelUrl and orderSn from the injected fields.
    ServiceLocator.getRouter().inject(this)
    registerEventBus(this)
    bindCarInfo()
    bindClickListeners()
  }

  override fun inflateBinding(inflater: LayoutInflater): ActivityBigSuccessfulBinding {
    return ActivityBigSuccessfulBinding.inflate(inflater)
  }

  override fun onDestroy() {
    super.onDestroy()
    unregisterEventBus(this)
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onOrderRecordComplete(event: String) {
    // Any other String posted on the bus is ignored; only the exact text finish closes the screen.
    if (event == "finish") {
      finish()
    }
  }

  private fun bindCarInfo() {
    StatusBarHelper.setLightStatusBar(this, !isDarkModeOn())
    val name = "$seriesName\t$modelName"
    binding.tvCarName.text = "成功定购$name"
    ImageLoader.loadCropped(binding.imgCarPic, modelUrl)

    // When no text is configured for the PAY_SUCCESS code, the tip text from the layout stays as
    // it is.
    CarOrderUtils.instance.getTextInfoByCode(IndexCode.PAY_SUCCESS.value)?.let {
      binding.tvSuccessTips.text = it.text
    }
  }

  private fun bindClickListeners() {
    binding.ivIcon.setThrottledClickListener {
      finish()
    }
    binding.tvShareNow.setThrottledClickListener {
      requestShareBanner()
    }
    binding.linViewOrders.setThrottledClickListener {
      navigateFromActivity("/order/detail") {
        withString("orderSn", orderSn)
      }
    }
  }


  private fun requestShareBanner() {
    hideProgress()
    viewModel.loadBanners(object : ResultCallback<List<BannerBean>> {
      override fun onSuccess(result: List<BannerBean>?) {
        dismiss()
        // A null or empty banner list, or no matching banner with at least one source, opens no
        // dialog.
        if (!result.isNullOrEmpty()) {
          // Only the first banner at the SHARE_INDEX position is used. Its first source image
          // replaces any shareUrl that came in through the route, before showShareDialog reads it.
          val shareSource = result.firstOrNull { it.position == BannerPosition.SHARE_INDEX.value }
          if (shareSource != null && shareSource.sourceList.isNotEmpty()) {
            shareUrl = shareSource.sourceList[0].imageUrl
            showShareDialog()
          }
        }
      }

      override fun onFailure(msg: String?) {
        dismiss()
        // A failure without a message shows no toast.
        msg?.let { showToast(it) }
      }
    })
  }


  private fun showShareDialog() {
    // userItemData is null when AccountManager has no account, and the dialog is still shown with
    // that null.
    val userItemData = AccountManager.instance.getAccount()?.toUserItemData()
    PosterShareDialog.newInstance(userItemData, shareUrl).show(supportFragmentManager)
  }

}
