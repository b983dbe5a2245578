/*
 * Confirmation screen shown after a test drive is booked. During onCreate, ARouter injects the
 * store phone number. initViews then wires the back and copy buttons and starts a timed toast, and
 * loadTexts fills three text views from CarOrderUtils entries looked up by IndexCode.
 */
package com.meizu.galtanor.ui.home.drive.order

import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.meizu.galtanor.databinding.ActivityTestDriveOrderSuccessBinding
import com.meizu.myplusbase.net.bean.IndexCode
import com.meizu.myplusbase.ui.BaseUiComponentBindingActivity
import app.banner.CarOrderUtils
import app.util2.ClipboardHelper
import app.util2.setGone as gone
import app.util2.setThrottledClickListener
import app.util2.transparentStatusBar
import app.util2.setVisible as visible
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Route(path = "/testdrive/order_success")
class TestDriveOrderSuccessActivity : BaseUiComponentBindingActivity<ActivityTestDriveOrderSuccessBinding>() {

    @Autowired(name = "store_tel")
    @JvmField
    var storeTel = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        transparentStatusBar()
        super.onCreate(savedInstanceState)
        // Injection runs before initViews; the copy button reads storeTel when clicked.
        ARouter.getInstance().inject(this)
        initViews()
        loadTexts()
    }

    override fun inflateBinding(inflater: LayoutInflater): ActivityTestDriveOrderSuccessBinding {
        return ActivityTestDriveOrderSuccessBinding.inflate(inflater)
    }

    private fun initViews() {
        binding.ivBack.setOnClickListener {
            finish()
        }
        // Throttled so rapid taps don't copy repeatedly.
        binding.btnOrder.setThrottledClickListener {
            ClipboardHelper.copyToClipboard(this, storeTel)
        }
        showToastTemporarily()
    }

    private fun loadTexts() {
        // Each lookup may return null, and then that view keeps its layout text.
        CarOrderUtils.getTextInfoByCode(IndexCode.TEST_SUCCESS.value)?.let {
            binding.tvOrderSubtitle.text = it.text
        }
        CarOrderUtils.getTextInfoByCode(IndexCode.TEST_CERTIFICATE.value)?.let {
            binding.tvTestDriveNote1Detail.text = it.text
        }
        CarOrderUtils.getTextInfoByCode(IndexCode.TEST_DRESSCODE.value)?.let {
            binding.tvTestDriveNote2Detail.text = it.text
        }
    }

    private fun showToastTemporarily() {
        // lifecycleScope cancels this coroutine when the activity is destroyed, so the delays
        // never touch views afterwards. The toast appears 500 ms after creation and hides 2000 ms
        // later, so it is visible from 0.5 s to 2.5 s.
        lifecycleScope.launch {
            delay(500)
            binding.flToast.visible()
            delay(2000)
            binding.flToast.gone()
        }
    }
}
