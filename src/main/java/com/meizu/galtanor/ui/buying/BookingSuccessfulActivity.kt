/*
 * Shows the booking confirmation with the model name, price text and image taken from route
 * extras, which the router injects into the fields at the start of onCreate. The screen stays
 * registered on EventBus until onDestroy and closes on a finish event. Its buttons close it, open
 * the order detail for orderSn, or open a survey web page.
 */
package com.meizu.galtanor.ui.buying

import android.os.Bundle
import android.view.LayoutInflater
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.cyderix.dreamcar.R
import com.meizu.galtanor.databinding.ActivityBookingSuccessfulBinding
import com.meizu.myplusbase.ui.BaseUiComponentBindingActivity
import app.banner.ImageLoader
import app.util.StatusBarHelper
import app.util.navigateFromActivity
import app.util.registerEventBus
import app.util.unregisterEventBus
import app.util2.setThrottledClickListener
import account2.TokenStore
import router.ServiceLocator
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import kotlin.jvm.JvmField

@Route(path = "/buying/booking/successful")
class BookingSuccessfulActivity : BaseUiComponentBindingActivity<ActivityBookingSuccessfulBinding>() {

  @JvmField
  @Autowired
  var orderSn: String? = null

  @JvmField
  @Autowired
  var priceText: String? = null

  @JvmField
  @Autowired
  var modelName: String? = null

  @JvmField
  @Autowired
  var modelUrl: String? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Injection comes before bindCarInfo, so the text views and the image get the extra values
    // instead of the null defaults.
    ServiceLocator.getRouter().inject(this)
    registerEventBus(this)
    bindCarInfo()
    bindClickListeners()
  }

  override fun inflateBinding(inflater: LayoutInflater): ActivityBookingSuccessfulBinding {
    return ActivityBookingSuccessfulBinding.inflate(inflater)
  }

  override fun onDestroy() {
    super.onDestroy()
    unregisterEventBus(this)
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onOrderRecordComplete(event: String) {
    if (event == "finish") {
      finish()
    }
  }

  private fun bindCarInfo() {
    StatusBarHelper.setLightStatusBar(this, !this.isDarkModeOn())
    binding.tvCarName.text = modelName
    binding.tvCarPrice.text = priceText
    ImageLoader.loadCropped(binding.imgCarPic, modelUrl)
  }

  private fun bindClickListeners() {
    binding.ivIcon.setThrottledClickListener {
      finish()
    }
    binding.linDetail.setThrottledClickListener {
      navigateFromActivity("/order/detail") {
        withString("orderSn", orderSn)
      }
    }
    binding.tvCarInfo.setThrottledClickListener {
      val accessToken = TokenStore.getCachedToken()
      // The survey link carries the cached access token and orderSn as query parameters. Both are
      // read when the tap happens, so a token refreshed after onCreate is still used.
      val url = "https://static-web.example/survey.html?accessToken=$accessToken&orderId=$orderSn"
      // The web page route receives the type success, the built URL and a localized title.
      navigateFromActivity("/web/common_page2") {
        withString("type", "success")
        withString("load_url", url)
        withString("web_title", getString(R.string.improve_car_purchase_information))
      }
    }
  }

}
