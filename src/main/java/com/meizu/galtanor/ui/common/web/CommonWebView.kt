/*
 * A WebView subclass that configures itself once when it is built and reports page events outward
 * through two optional listeners. Both constructors call initSettings, which tunes WebSettings,
 * appends an app part to the user agent, applies dark mode and installs mWebViewClient and
 * mWebChromeClient. Those two clients pass navigation, errors, progress, titles, full-screen views
 * and file choosers to whatever WebViewListener and CustomViewListener the setters registered.
 * Geolocation prompts need an Activity, which bindActivity supplies and which is held weakly. Dark
 * mode is applied again whenever the configuration changes.
 */
package com.meizu.galtanor.ui.common.web

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.res.Configuration
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.webkit.GeolocationPermissions
import android.webkit.SslErrorHandler
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import app.util2.AppLogger
import com.cyderix.dreamcar.R
import java.lang.ref.WeakReference
import app.network.UserAgentBuilder
import app.util.DarkModeHelper

class CommonWebView : WebView {

    companion object {
        private const val TAG = "CommonWebView"
    }

    @JvmField
    var settings: WebSettings? = null
    private var customViewListener: CustomViewListener? = null
    /**
     * Held weakly so this view does not keep a finished Activity reachable; it is read only when a
     * geolocation prompt has to be shown.
     */
    private var activityRef: WeakReference<Activity>? = null
    private var webListener: WebViewListener? = null
    /**
     * Starts true and is cleared the first time progress passes 95 and never set again, so the
     * resize script is tried at most once per view instance.
     */
    private var needResize = true

    /**
     * A null context throws at the !! before WebView is built. Property initializers such as
     * mWebViewClient run after the super call and before this body, so initSettings finds both
     * clients already created.
     */
    constructor(context: Context?) : super(context!!) {
        initSettings()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs) {
        initSettings()
    }

    //------------------------------  check long press --------------------------------------

    fun CommonWebView.notifyImageLongClick() {
        // Reads the current hit test, so it reports only when the last touch landed on an image or
        // on an image inside a link; extra then holds the image source, and the listener's Boolean
        // result is ignored.
        if (this.hitTestResult.type == WebView.HitTestResult.IMAGE_TYPE || this.hitTestResult.type == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
            webListener?.onImageClick(this.hitTestResult.extra)
        }
    }

    private val longClickRunnable = Runnable { notifyImageLongClick() }

    @SuppressLint("ObsoleteSdkInt", "SetJavaScriptEnabled")
    private fun initSettings() {
        settings = getSettings()
        settings!!.setSupportZoom(false)
        settings!!.builtInZoomControls = false
        settings!!.defaultTextEncodingName = "utf-8"
        settings!!.javaScriptEnabled = true
        settings!!.defaultFontSize = 16
        settings!!.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        // The stock user agent is kept and the built string is appended after
        // UserAgentBuilder.space, so servers see the default WebView agent followed by the app
        // part.
        val userAgentBuilder = UserAgentBuilder.buildUserAgent(context)
        val userAgentInfoString = settings!!.userAgentString + UserAgentBuilder.space + userAgentBuilder
        settings!!.userAgentString = userAgentInfoString
        settings!!.javaScriptCanOpenWindowsAutomatically = true
        settings!!.saveFormData = false
        settings!!.allowFileAccess = true
        settings!!.allowFileAccessFromFileURLs = false
        settings!!.allowUniversalAccessFromFileURLs = false
        // Dark mode follows the current resource configuration here and is refreshed by
        // onConfigurationChanged below.
        settings?.let { webSettings ->
            val configuration: Configuration = context.getResources().getConfiguration()
            DarkModeHelper.applyDarkMode(configuration, webSettings)
        }
        isVerticalScrollBarEnabled = false
        setVerticalScrollbarOverlay(false)
        isHorizontalScrollBarEnabled = false
        setHorizontalScrollbarOverlay(false)
        overScrollMode = WebView.OVER_SCROLL_NEVER
        isFocusable = true
        requestFocus()
        this.isHorizontalScrollBarEnabled = false
        this.isDrawingCacheEnabled = true
        settings!!.mixedContentMode = settings!!.mixedContentMode
        settings!!.loadsImagesAutomatically = true
        settings!!.domStorageEnabled = true
        // These assignments send every page callback through the two objects below, which in turn
        // call the registered listeners.
        webViewClient = mWebViewClient
        webChromeClient = mWebChromeClient

    }


    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        newConfig?.let {
            settings?.let { webSettings ->
                DarkModeHelper.applyDarkMode(newConfig, webSettings)
            }
        }
    }

    fun bindActivity(activity: Activity) {
        activityRef = WeakReference<Activity>(activity)
    }

    var mWebViewClient: WebViewClient = object : WebViewClient() {
        override fun onPageFinished(view: WebView, url: String) {
            // Turn automatic image loading back on once the page has finished
            if (!settings!!.getLoadsImagesAutomatically()) {
                settings!!.setLoadsImagesAutomatically(true)
            }
        }

        // Every failed resource, subresources included, reaches the listener; the log line records
        // whether the failure was in the main frame.
        override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
            super.onReceivedError(view, request, error)
            webListener?.onWebError(request, error)
            // Logging runs only when AppLogger is enabled, and any exception while building or
            // writing the message is swallowed so error reporting cannot break the callback.
            AppLogger.apply {
                if (isEnabled()) {
                    try {
                        error(TAG, "net error:" + error + ", fromMain:" + request.isForMainFrame())
                    } catch (e: Exception) {

                    }
                }
            }
        }

        // A request without a URL falls back to default handling by returning false.
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            val url = request?.url?.toString() ?: return false
            // When a WebViewListener is set, its answer decides alone and the code below is
            // skipped.
            webListener?.let {
                return it.onUrlOverride(url)
            }
            // With no listener on versions before Android O, an http or https URL is loaded into
            // this same view and true is returned; for example, tapping an https link on API 25
            // stays in this WebView, while other schemes take the default path.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                if (TextUtils.isEmpty(url))
                    return false
                if (url.startsWith("http:") || url.startsWith("https:")) {
                    view?.loadUrl(url)
                    return true
                }
            }
            return super.shouldOverrideUrlLoading(view, request)

        }

        @SuppressLint("WebViewClientOnReceivedSslError")
        override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
        }

        override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest): WebResourceResponse? {
            return super.shouldInterceptRequest(view, request)
        }
    }

    var mWebChromeClient: WebChromeClient = object : WebChromeClient() {
        override fun onHideCustomView() {
            super.onHideCustomView()
            customViewListener?.onHideCustomView()
        }

        override fun onProgressChanged(view: WebView, newProgress: Int) {
            webListener?.onProgressChanged(newProgress)
            super.onProgressChanged(view, newProgress)
            // The flag flips on the first report above 95, and the resize script runs only if that
            // same report is exactly 100, passing the body's measured height to App.resize. A
            // first report of 97 followed by 100 clears the flag without running it.
            if (newProgress > 95 && this@CommonWebView.needResize) {
                this@CommonWebView.needResize = !this@CommonWebView.needResize
                if (newProgress == 100) {
                    this@CommonWebView.loadUrl("javascript:App.resize(document.body.getBoundingClientRect().height)")
                }
            }
        }

        override fun onReceivedTitle(view: WebView, title: String) {
            webListener?.let {
                it.onTitleReceived(title)
            }
            super.onReceivedTitle(view, title)
        }

        override fun onShowCustomView(view: View, callback: CustomViewCallback) {
            super.onShowCustomView(view, callback)
            customViewListener?.let {
                it.onShowCustomView(view, callback)
            }
        }

        override fun onShowFileChooser(
            webView: WebView,
            filePathCallback: ValueCallback<Array<Uri>>,
            fileChooserParams: FileChooserParams,
        ): Boolean {
            webListener?.let {
                // The cast only widens the element types to nullable; generics are erased at
                // runtime, so the same callback object is handed to the listener.
                @Suppress("UNCHECKED_CAST")
                return it.onShowFileChooser(webView, filePathCallback as ValueCallback<Array<Uri?>?>, fileChooserParams)
            }
            return super.onShowFileChooser(webView, filePathCallback, fileChooserParams)
        }

        // With no bound Activity, or one that is finishing, the request is denied at once because
        // no dialog can be shown; the last argument false means the answer is not remembered.
        override fun onGeolocationPermissionsShowPrompt(origin: String, callback: GeolocationPermissions.Callback) {
            val activity = activityRef?.get()
            if (activity == null || activity.isFinishing) {
                callback.invoke(origin, false, false)
                return
            }
            // OK grants, while Cancel or dismissing the dialog denies, so every way out of the
            // dialog answers the callback once.
            AlertDialog.Builder(activity)
                .setMessage(activity.getString(R.string.web_location_prompt, origin))
                .setPositiveButton(android.R.string.ok) { _, _ -> callback.invoke(origin, true, false) }
                .setNegativeButton(android.R.string.cancel) { _, _ -> callback.invoke(origin, false, false) }
                .setOnCancelListener { callback.invoke(origin, false, false) }
                .show()
        }

        override fun onGeolocationPermissionsHidePrompt() {
        }
    }

    fun setCustomViewInter(showCustomViewInter: CustomViewListener?) {
        this.customViewListener = showCustomViewInter
    }

    fun setOnWebChangeListener(listener: WebViewListener?) {
        this.webListener = listener
    }

    /**
     * Callbacks from the page; onUrlOverride returns true to stop the WebView loading the URL
     * itself, and onShowFileChooser returns whether it will answer filePathCallback.
     */
    interface WebViewListener {
        fun onTitleReceived(title: String?)
        fun onUrlOverride(url: String?): Boolean
        fun onWebError(request: WebResourceRequest?, error: WebResourceError?)
        fun onShowFileChooser(
            webView: WebView?,
            filePathCallback: ValueCallback<Array<Uri?>?>?,
            fileChooserParams: WebChromeClient.FileChooserParams?,
        ): Boolean

        fun onProgressChanged(newProgress: Int)
        fun onImageClick(imagePath: String?): Boolean

    }

    interface CustomViewListener {
        fun onShowCustomView(view: View?, callback: WebChromeClient.CustomViewCallback?)
        fun onHideCustomView()
    }
}
