/*
 * Shows a bottom-sheet dialog with a vehicle option's title, an HTML description in a WebView and
 * a button that toggles whether the option is added. Call setOptionData before the view is
 * created: onViewCreated runs initViews, which reads vehicleOption, listener and optionAdded and
 * force-unwraps textUrl. Adding calls the listener's onCodeLongClicked and removing calls
 * onCodeClicked, each with the option code, and updateAddButton then restyles the button from
 * optionAdded. Once started, the sheet is forced expanded, non-draggable and non-hideable.
 */
package com.meizu.galtanor.ui.buying.widget

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.meizu.galtanor.databinding.DialogBuyingOptionDetailBinding
import com.meizu.galtanor.ui.buying.CarBuyingConfigActivity
import com.meizu.myplusbase.common.BaseBottomSheetDialogFragment
import com.meizu.myplusbase.net.bean.BuyingCarSkuBean
import com.cyderix.dreamcar.R

class BuyingOptionDetailDialog : BaseBottomSheetDialogFragment() {

    companion object {
        val TAG: String = BuyingOptionDetailDialog::class.java.simpleName
        fun newInstance(): BuyingOptionDetailDialog {
            return BuyingOptionDetailDialog()
        }
    }

    lateinit var binding: DialogBuyingOptionDetailBinding

    var vehicleOption: BuyingCarSkuBean.VehicleOptionItemBean? = null
    var listener: CarBuyingConfigActivity.CodeClickListener? = null
    var optionAdded: Boolean = false

    @SuppressLint("SetJavaScriptEnabled")
    fun initViews() {
        binding.ivClose.setOnClickListener {
            dismissDialog()
        }
        binding.tvTitle.text = vehicleOption?.featureName
        binding.btnAdd.setOnClickListener {
            // Taps on an option whose relationShip is "nonselectable" are ignored; updateAddButton
            // shows it in the disabled style instead.
            if (vehicleOption?.relationShip == "nonselectable") return@setOnClickListener
            // The listener is notified first, then optionAdded is flipped locally, so the button
            // shows the new state without waiting for the host to call back.
            if (!optionAdded) {
                listener?.onCodeLongClicked(vehicleOption?.code)
                optionAdded = true
                updateAddButton()
            } else {
                listener?.onCodeClicked(vehicleOption?.code)
                optionAdded = false
                updateAddButton()
            }
        }
        updateAddButton()

        Log.e("BuyingOptionDetailDialog", "textUrl info " + vehicleOption?.textUrl)
        binding.webView.apply {
            settings!!.javaScriptEnabled = true
            webViewClient = object : WebViewClient() {//重写 WebViewClient
                // After every page load, a script caps each img at the WebView's width with auto
                // height, so wide images don't force horizontal scrolling.
                override fun onPageFinished(view: WebView, url: String) {
                    super.onPageFinished(view, url)//页面加载完成后会调用这个方法，它的参数是正在被加载的 URL
                    // 动态注入图片样式
                    binding.webView.loadUrl("javascript:(function(){" +
                            "var objs = document.getElementsByTagName('img'); " +
                            "for(var i=0;i<objs.length;i++)  " +
                            "{var img = objs[i];       " +
                            "img.style.maxWidth = '100%'; img.style.height = 'auto';  " +
                            "}" +
                            "})()")
                }

                override fun shouldOverrideUrlLoading(
                    view: WebView,
                    url: String
                ): Boolean {//能够点击链接哦
                    // Links open in this same WebView, not an external browser; returning true
                    // tells the WebView the navigation was handled here.
                    view.loadUrl(url)
                    return true
                }
            }
            // Throws if vehicleOption or its textUrl is null, so data must be set before the view
            // is created.
            loadUrl(vehicleOption?.textUrl!!)
        }
    }

    /**
     * Picks one of three styles: the nonselectable style takes precedence and returns early,
     * otherwise the added or not-added style follows optionAdded.
     */
    fun updateAddButton() {
//        非包含关系
        if (vehicleOption?.relationShip == "nonselectable") {
            binding.btnAdd.text = getText(R.string.buying_config_option_no_add)
            binding.btnAdd.setTextColor(resources.getColor(R.color.white20))
            binding.btnAdd.setBackgroundResource(R.drawable.shape_white_10_radius_2)
            return
        }

        if (optionAdded) {
            binding.btnAdd.text = getText(R.string.buying_config_option_has_add)
            binding.btnAdd.setTextColor(resources.getColor(R.color.blue3))
            binding.btnAdd.setBackgroundResource(R.drawable.shape_blue_radius_1)
        } else {
            binding.btnAdd.text = getText(R.string.buying_config_option_add)
            binding.btnAdd.setTextColor(resources.getColor(R.color.white90))
            binding.btnAdd.setBackgroundResource(R.drawable.shape_blue_radius_2)
        }
    }

    fun setOptionData(
        item: BuyingCarSkuBean.VehicleOptionItemBean,
        isAdd: Boolean,
        listener: CarBuyingConfigActivity.CodeClickListener
    ) {
        this.vehicleOption = item
        this.listener = listener
        // Only stores the values; they show up when initViews runs, so calling this after the view
        // exists doesn't refresh the UI.
        this.optionAdded = isAdd
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogBuyingOptionDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Posting defers setupBottomSheet until after the current layout pass, when the view sits
        // inside the sheet container.
        requireView().post {
            setupBottomSheet()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.setCanceledOnTouchOutside(false)
        //设置对话框高度，为屏幕高度的80%
        val layoutParams = binding.root.layoutParams
        // For example, a 2000 px tall screen gives a root height of 1600 px.
        layoutParams.height = (resources.displayMetrics.heightPixels * 0.8f).toInt()
        binding.root.layoutParams = layoutParams

        initViews()
    }

    private fun setupBottomSheet() {
        // Assumes the root's parent is the sheet container, whose CoordinatorLayout params carry a
        // BottomSheetBehavior; otherwise these casts throw.
        val bottomSheet = requireView().parent as View
        val behavior = (bottomSheet.layoutParams as CoordinatorLayout.LayoutParams).behavior as BottomSheetBehavior<View>
        behavior.isHideable = false
        behavior.isDraggable = false
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    fun dismissDialog() {
        // Allowing state loss keeps dismissal from throwing if the host's state has already been
        // saved.
        dismissAllowingStateLoss()
    }
}
