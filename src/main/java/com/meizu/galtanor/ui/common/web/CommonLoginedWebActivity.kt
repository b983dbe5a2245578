/*
 * Hosts a web page that needs a logged-in account. The page address and an optional title arrive
 * through router injection in onCreate, which then builds the WebView and starts a coroutine that
 * checks the login state. Both the logged-in path and the login callback end in loadUrlWithToken,
 * which attaches the cached token only to addresses ending in the token parameter. Fullscreen
 * video moves between the page container and the root layout through onShowCustomView and
 * onHideCustomView, which also set the orientation. The back key steps through page history before
 * it closes the video or the screen.
 */
package com.meizu.galtanor.ui.common.web

import account2.AccountManager
import account2.TokenStore
import android.app.AlertDialog
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.meizu.galtanor.databinding.GaltanorActivityCommonWebviewBinding
import com.meizu.galtanor.ui.common.preview.ImageSaveViewModel
import com.meizu.myplusbase.ui.BaseUiComponentBindingActivity
import com.meizu.myplusbase.utils.setVisible as setVisibleFlag
import kotlinx.coroutines.launch
import account.login.LoginGate
import app.network.ApiClient
import app.route2.UrlWhitelist
import router.ServiceLocator
import app.util2.setThrottledClickListener
import app.ui.host.lifecycleOwner

@Route(path = "/web/logined_page")
class CommonLoginedWebActivity : BaseUiComponentBindingActivity<GaltanorActivityCommonWebviewBinding>(),
    CommonWebView.CustomViewListener {

    /**
     * Stays null when the address is invalid and after onDestroy, so every later use goes through
     * safe calls.
     */
    private var webView: CommonWebView? = null
    /**
     * Non-null only while a page shows fullscreen content; its callback is kept so the back key
     * can close it.
     */
    private var customView: View? = null
    private var customViewCallback: WebChromeClient.CustomViewCallback? = null

    /**
     * Filled by the inject call in onCreate, so it must not be read before that call.
     */
    @JvmField
    @Autowired(name = "url")
    var url: String? = null

    @JvmField
    @Autowired(name = "title")
    var title: String? = null

    private val tag = CommonLoginedWebActivity::class.java.simpleName
    private val viewModel: ImageSaveViewModel by viewModels()

    override fun inflateBinding(inflater: LayoutInflater) =
        GaltanorActivityCommonWebviewBinding.inflate(inflater)

    /**
     * Runs only after onCreate has rejected a null or empty url, which is why url!! cannot fail
     * here.
     */
    private suspend fun checkLoginAndLoad() {
        when (AccountManager.isLoggedIn()) {
            true -> {
                val token = TokenStore.getCachedToken()
                if (!token.isNullOrEmpty()) {
                    loadUrlWithToken(url!!, token)
                } else {
                    binding.tipsLayout.setVisibleFlag(true)
                    binding.tipsLayout.showText("登录失败，请联系管理员")
                }
            }

            false -> {
                binding.tipsLayout.setVisibleFlag(true)
                binding.tipsLayout.showText("登录后才能访问")
                // The lambda reads the cached token again instead of reusing the earlier value,
                // because that value was from before login.
                LoginGate.requireLoginThen(this) {
                    binding.tipsLayout.setVisibleFlag(false)
                    loadUrlWithToken(url!!, TokenStore.getCachedToken())
                }
            }
        }
    }

    private fun loadUrlWithToken(loadUrl: String, token: String?) {
        // Switched to the UI thread because this can run from the login callback, and WebView
        // calls must run on its UI thread.
        runOnUiThread {
            if (token.isNullOrEmpty()) {
                binding.tipsLayout.setVisibleFlag(true)
                binding.tipsLayout.showText("登录失败，请联系管理员")
            } else {
                // For example, an address ending in the token parameter gets the token appended
                // only if the white list accepts it or it starts with the gateway base plus a
                // slash. Without the slash, another host whose name merely starts with the gateway
                // host would match. Otherwise the bare address is loaded.
                if (loadUrl.endsWith("flyme_token=")) {
                    // The token goes only to the gateway or a host on the white list.
                    UrlWhitelist.loadWhiteLinksAndCheck(loadUrl) { listed ->
                        val trusted = listed || loadUrl.startsWith("${ApiClient.baseUrl}/")
                        webView?.loadUrl(if (trusted) "$loadUrl$token" else loadUrl)
                    }
                } else {
                    webView?.loadUrl(loadUrl)
                }
            }
        }
    }

    private fun initWebView() {
        // Uses the application context and a match-parent size (-1, -1) to fill the container.
        webView = CommonWebView(applicationContext)
        webView!!.layoutParams = FrameLayout.LayoutParams(-1, -1)
        webView?.setCustomViewInter(this@CommonLoginedWebActivity)
        webView?.setOnWebChangeListener(object : CommonWebView.WebViewListener {
            override fun onProgressChanged(newProgress: Int) {
                // At 100 the bar shows full for 200 ms before it is hidden. Values under 10 are
                // raised to 10 so the bar is never almost empty, so 3 is shown as 10.
                if (newProgress == 100) {
                    binding.pbWebView.progress = 100
                    binding.root.postDelayed({
                        binding.pbWebView.visibility = View.GONE
                    }, 200L)
                } else if (binding.pbWebView.visibility == View.GONE) {
                    binding.pbWebView.visibility = View.VISIBLE
                }
                binding.pbWebView.progress = if (newProgress < 10) 10 else newProgress
            }

            override fun onWebError(
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
            }

            override fun onUrlOverride(url: String?): Boolean {
                return false
            }

            override fun onShowFileChooser(
                webView: WebView?,
                filePathCallback: ValueCallback<Array<Uri?>?>?,
                fileChooserParams: WebChromeClient.FileChooserParams?
            ): Boolean {
                return false
            }

            override fun onTitleReceived(newTitle: String?) {
                // The page title is shown only when the route gave no title.
                if (!newTitle.isNullOrEmpty() && this@CommonLoginedWebActivity.title.isNullOrEmpty()) {
                    binding.tvTitle.text = newTitle
                }
            }

            override fun onImageClick(imagePath: String?): Boolean {
                // Returning false leaves a null image path to the WebView's default handling.
                if (imagePath == null) {
                    return false
                }

                // The dialog has one item, so index 0 is the save action. A toast appears only on
                // success, and a failed save is silent.
                AlertDialog.Builder(this@CommonLoginedWebActivity).setItems(arrayOf("保存图片")) { dialog, which ->
                    if (which == 0) {
                        viewModel.saveImageFromActivity(imagePath, this@CommonLoginedWebActivity)
                            .observe(lifecycleOwner) {
                                if (it.success) {
                                    showToast("保存成功")
                                }
                            }
                    }
                }.show()
                return true
            }
        })
        binding.flContainer.addView(webView)
    }

    override fun onShowCustomView(view: View?, callback: WebChromeClient.CustomViewCallback?) {
        //如果view已经存在，则隐藏
        if (customView != null) {
            callback?.onCustomViewHidden()
            return
        }
        customView = view
        customViewCallback = callback
        //添加到 R.id.root
        binding.root.addView(customView)
        binding.rlWebview.setVisibleFlag(false)
        // 旋转屏幕
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
    }

    /**
     * Undoes onShowCustomView in reverse and clears both fields, so the next fullscreen request is
     * accepted.
     */
    override fun onHideCustomView() {
        if (customView == null) {
            return
        }
        binding.rlWebview.setVisibleFlag(true)
        binding.root.removeView(customView)
        customView = null
        customViewCallback = null

        // 强制切换为竖屏
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }


    /**
     * onKeyDown already uses the back key while there is history, so the custom-view branch here
     * is reached only when there is none.
     */
    override fun onBackPressed() {
        //点击返回按钮的时候判断有没有上一页
        if (webView?.canGoBack() == true) {
            webView?.goBack() // goBack()表示返回webView的上一页面
            return
        }

        if (customView != null) {
            // Asks the fullscreen content to close through its own callback instead of removing
            // the view here.
            customViewCallback?.onCustomViewHidden()
            return
        }
        super.onBackPressed()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Fullscreen window flags follow the orientation that the custom-view methods request.
        when (newConfig.orientation) {
            Configuration.ORIENTATION_LANDSCAPE -> {
                //横屏全屏
                window.clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN)
                window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            }

            Configuration.ORIENTATION_PORTRAIT -> {
                window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                window.addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before title and url are read, since it fills the @Autowired fields.
        ServiceLocator.getInstance().inject(this)
        // The toolbar icon behaves like back but never closes fullscreen content.
        binding.ivIcon.setThrottledClickListener {
            if (webView?.canGoBack() == true) {
                webView?.goBack()
            } else {
                finish()
            }
        }
        if (title != null) {
            binding.tvTitle.text = title
        }

        // Returning here means no WebView is created, so the lifecycle methods below act on null
        // and do nothing.
        if (url.isNullOrEmpty()) {
            binding.tipsLayout.setVisibleFlag(true)
            binding.tipsLayout.showText("无效链接")
            return
        }
        initWebView()
        lifecycleScope.launch {
            checkLoginAndLoad()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The view is detached from the container before destroy is called on it.
        if (webView != null) {
            webView?.clearCache(true)
            binding.flContainer.removeView(webView)
            webView?.removeAllViews()
            webView?.destroy()
            webView = null
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        with(keyCode) {
            when (this) {
                KeyEvent.KEYCODE_BACK -> {
                    if (webView?.canGoBack() == true) {
                        webView?.goBack()
                        return true
                    }
                }
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Forwards pause and resume to the WebView so page activity follows the screen's lifecycle.
     */
    override fun onPause() {
        super.onPause()
        webView?.onPause()
    }

    override fun onResume() {
        super.onResume()
        webView?.onResume()
    }
}
