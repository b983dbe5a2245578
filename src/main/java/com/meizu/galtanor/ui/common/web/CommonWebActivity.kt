/*
 * Hosts a web page inside a routed activity and connects a CommonWebView's callbacks to the title
 * bar, progress bar, in-app navigation, image saving and file upload. onCreate injects the route
 * arguments first. initWebView then builds the view, registers the listener, tags the URL and
 * loads it. File upload is a chain: onShowFileChooser stores the page's callback, openFileChooser
 * shows a dialog or a picker, and the picker or camera result comes back through onResultReceived,
 * which answers the stored callback and clears it. Fullscreen video swaps the web layout for a
 * custom view in landscape until onHideCustomView restores portrait.
 */
package com.meizu.galtanor.ui.common.web

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.ContextMenu
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.webkit.ValueCallback
import android.webkit.WebChromeClient.CustomViewCallback
import android.webkit.WebChromeClient.FileChooserParams
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.meizu.galtanor.databinding.GaltanorActivityCommonWebviewBinding
import com.meizu.galtanor.ui.common.preview.ImageSaveViewModel
import com.meizu.myplusbase.ui.BaseUiComponentBindingActivity
import com.meizu.myplusbase.utils.setVisible
import com.cyderix.dreamcar.R
import java.io.File
import java.lang.ref.WeakReference
import java.util.Locale
import kotlin.jvm.JvmField
import account.login.LoginGate
import app.activity.launch.ResultLauncher
import app.banner.UrlParamUtils
import app.route2.RouteRegistry
import app.util.DataUriUtils
import app.util.PermissionHelper
import app.util.navigateTo
import app.util2.setThrottledClickListener
import app.ui.host.lifecycleOwner
import org.greenrobot.eventbus.EventBus
import router.ServiceLocator

@Route(path = "/web/common_page")
class CommonWebActivity : BaseUiComponentBindingActivity<GaltanorActivityCommonWebviewBinding>(), CommonWebView.CustomViewListener {

    /**
     * Filled by the router injection in onCreate and null before it; initWebView loads it only
     * when it is non-null.
     */
    @Autowired(name = "load_url")
    @JvmField
    var loadUrl: String? = null

    /**
     * When set, this title wins over any title the page reports later.
     */
    @Autowired(name = "web_title")
    @JvmField
    var webTitle: String? = null

    /**
     * Created in initWebView and destroyed and nulled in onDestroy, which is why every use goes
     * through a safe call.
     */
    private var webView: CommonWebView? = null

    /**
     * Answered with at most one Uri in onResultReceived, or with null in cancelPendingCallbacks,
     * and cleared after either.
     */
    private var fileCallback: ValueCallback<Uri>? = null
    /**
     * Pending callback from onShowFileChooser; each one is answered once, with a Uri array or
     * null, before it is dropped or replaced.
     */
    private var filePathCallback: ValueCallback<Array<Uri?>?>? = null
    /**
     * Output file handed to the camera; onResultReceived reads it back because the camera writes
     * the image here.
     */
    private var cameraImageUri: Uri? = null
    private var customViewCallback: CustomViewCallback? = null
    /**
     * A non-null value means fullscreen mode is active; onShowCustomView, onBackPressed and
     * onHideCustomView all branch on it.
     */
    private var customView: View? = null

    /**
     * Tags that launchCamera and launchContentPicker pass into onResultReceived so it can tell
     * which result arrived.
     */
    private val fileRequestCode = 0x01
    private val chooserRequestCode = 0x02
    private val acceptAllType = "*/*"
    private val imageTypePrefix = "image/"
    private val mimeSeparator = "/"
    private val mediaTypes = arrayOf("application", "audio", "image", "text", "video")
    /**
     * Storage permissions by API level: per-media read permissions from Android 13, read only from
     * Android 10, and read plus write below that.
     */
    private val storagePermissions = when {
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> arrayOf(
            Manifest.permission.READ_MEDIA_AUDIO,
            Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.READ_MEDIA_VIDEO
        )
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> arrayOf(
            Manifest.permission.READ_EXTERNAL_STORAGE
        )
        else -> {
            arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        }
    }
    private val cameraPermissions = arrayOf(Manifest.permission.CAMERA)
    /**
     * Both save paths return an observable whose result drives the success toast.
     */
    private val imageSaveViewModel: ImageSaveViewModel by viewModels()

    override fun inflateBinding(inflater: LayoutInflater): GaltanorActivityCommonWebviewBinding {
        return GaltanorActivityCommonWebviewBinding.inflate(inflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before loadUrl or webTitle is read, because the router fills the @Autowired
        // fields here.
        ServiceLocator.getInstance().inject(this)

        binding.ivIcon.setThrottledClickListener { finish() }

        webTitle?.let {
            binding.tvTitle.text = webTitle
        }
        initWebView()

        // Posts a plain string event on the default bus for any subscriber that listens for that
        // key.
        EventBus.getDefault().post("closeNoNetwork")
    }

    private fun initWebView() {
        // The view receives the activity through bindActivity and as its custom-view listener;
        // registering it for a context menu routes long presses to onCreateContextMenu.
        webView = CommonWebView(applicationContext).apply {
            this.bindActivity(this@CommonWebActivity)
            this.setCustomViewInter(this@CommonWebActivity)
            this.layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            this@CommonWebActivity.registerForContextMenu(this)
        }

        webView?.setOnWebChangeListener(object : CommonWebView.WebViewListener {
            override fun onTitleReceived(title: String?) {
                // A page title is applied only when it is non-empty and no route title was given.
                if (!title.isNullOrEmpty() && webTitle.isNullOrEmpty()) {
                    binding.tvTitle.text = title
                }
            }

            // Returning true means the app handled the URL; false lets the web view load it
            // normally.
            override fun onUrlOverride(url: String?): Boolean {
                if (url == null) return false

                if (url == "dcapp://common/close-web") {
                    finish()
                    return true
                }

                // This is a substring match, so the link may carry a query. For
                // ...car-picker?carSeriesCode=A&carModelCode=B, the config page opens with B as
                // both carModelCode and selectedCarModelCode.
                if (url.contains("dcapp://buy-car/car-picker")) {
                    val carSeriesCode = UrlParamUtils.getQueryParam(url, "carSeriesCode")
                    val carModelCode = UrlParamUtils.getQueryParam(url, "carModelCode")
                    navigateTo(this@CommonWebActivity, "/buying/dading/config") {
                        withString("carModelCode", carModelCode)
                        withString("carSeriesCode", carSeriesCode)
                        withString("selectedCarModelCode", carModelCode)
                    }
                    return true
                }

                // Other URLs go through the route registry. Routes to the two web pages are
                // excluded, so those links load in this view instead of opening a new activity.
                // Routes that need login wait for the login gate first.
                val result = RouteRegistry.resolve(url)
                val target = result.solution
                val targetPath = target?.path
                if (result.success && targetPath != "/web/common_page" && targetPath != "/web/logined_page") {
                    if (result.needLogin) {
                        LoginGate.requireLoginThen(this@CommonWebActivity) {
                            target?.navigate(this@CommonWebActivity)
                        }
                    } else {
                        target?.navigate(this@CommonWebActivity)
                    }
                    return true
                }
                return false
            }

            override fun onProgressChanged(progress: Int) {
                // At 100 the bar is shown full, then hidden 200 ms later so the user sees it
                // complete.
                if (progress == 100) {
                    // hide the progress bar shortly after loading completes
                    binding.pbWebView.progress = progress
                    binding.root.postDelayed({
                        binding.pbWebView.visibility = View.GONE
                    }, 200)
                } else {
                    if (binding.pbWebView.visibility == View.GONE) binding.pbWebView.visibility =
                        View.VISIBLE
                    // Progress is floored at 10 so the bar is visible from the start: 3 is shown
                    // as 10, 45 as 45.
                    val progressNum = if (progress < 10) 10 else progress
                    binding.pbWebView.progress = progressNum
                }
            }

            override fun onWebError(request: WebResourceRequest?, error: WebResourceError?) {
            }


            // Returning true marks the click as consumed; a null path leaves the click to the web
            // view.
            override fun onImageClick(imagePath: String?): Boolean {
                if (imagePath == null) return false

                // One-item dialog: index 0 saves the image by its path, and the toast appears only
                // when the save reports success.
                AlertDialog.Builder(this@CommonWebActivity)
                    .setItems(arrayOf("\u4fdd\u5b58\u56fe\u7247")) { _, which ->
                        when (which) {
                            0 -> {
                                this@CommonWebActivity.imageSaveViewModel
                                    .saveImageFromActivity(imagePath, this@CommonWebActivity)
                                    .observe(this@CommonWebActivity.lifecycleOwner) {
                                        if (it.success) {
                                            this@CommonWebActivity.showToast("\u4fdd\u5b58\u6210\u529f")
                                        }
                                    }
                            }
                        }
                    }.show()
                return true

            }

            // Any earlier pending callback is answered with null first, so the page is never left
            // waiting on an abandoned chooser.
            override fun onShowFileChooser(webView: WebView?, filePathCallback: ValueCallback<Array<Uri?>?>?, fileChooserParams: FileChooserParams?): Boolean {
                if (this@CommonWebActivity.filePathCallback != null) {
                    this@CommonWebActivity.filePathCallback?.onReceiveValue(null)
                    this@CommonWebActivity.filePathCallback = null
                }
                this@CommonWebActivity.filePathCallback = filePathCallback
                val acceptTypes = fileChooserParams!!.acceptTypes
                val isMultiple = if (acceptTypes.isNullOrEmpty() || acceptTypes[0].isNullOrEmpty()) {
                    acceptAllType
                } else {
                    acceptTypes.filterNotNull().joinToString(separator = ", ")
                }
                openFileChooser(isMultiple)
                return true
            }
        })

        binding.flContainer.addView(webView)
        // Must come before loading, because it rewrites loadUrl.
        appendSourceType()
        loadUrl?.let { webView?.loadUrl(it) }
    }

    private fun appendSourceType() {
        if (loadUrl.isNullOrBlank()) return
        loadUrl = Uri.parse(loadUrl)
            .buildUpon()
            .appendQueryParameter(
                "sourceType", "ANDROID_APP"
            ).build()
            .toString()
    }

    /**
     * Returns the result's data Uri only when the Intent, its data and a non-empty path all exist;
     * otherwise it returns null.
     */
    private fun parseResultUri(data: Intent?): Uri? {
        var uri: Uri? = null
        if (data == null) {
            return uri
        }

        if (data.data == null) {
            return uri
        }

        if (data.data!!.path?.isNotEmpty() == true) {
            uri = data.data
        }
        return uri
    }

    /**
     * While one custom view is already shown, a new one is refused by telling its callback it is
     * hidden. Otherwise the web layout is hidden and the screen turns landscape.
     */
    override fun onShowCustomView(view: View?, customViewCallback: CustomViewCallback?) {
        if (customView != null) {
            customViewCallback?.onCustomViewHidden()
            return
        }
        customView = view
        this.customViewCallback = customViewCallback
        binding.root.addView(customView)
        binding.rlWebview.setVisible(false)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
    }

    fun onResultReceived(requestCode: Int, resultCode: Int, data: Intent?) {
        if (filePathCallback != null) {
            val imageUri = cameraImageUri?.takeIf { fileRequestCode == requestCode && Activity.RESULT_OK == resultCode }
            val multipleUris = imageUri?.let {
                arrayOf<Uri?>(it)
            }
            val multipleFileUri = data?.takeIf { chooserRequestCode == requestCode && Activity.RESULT_OK == resultCode }?.dataString?.let {
                arrayOf<Uri?>(Uri.parse(it))
            }
            filePathCallback?.onReceiveValue(multipleUris ?: multipleFileUri)
        }
        // Cleared even when nothing was pending, so a late result can't answer a newer request.
        filePathCallback = null
        fileCallback ?: return
        val cameraUri = cameraImageUri.takeIf {
            fileRequestCode == requestCode && Activity.RESULT_OK == resultCode
        }
        val imageUri = parseResultUri(data).takeIf {
            chooserRequestCode == requestCode && Activity.RESULT_OK == resultCode
        }
        fileCallback?.onReceiveValue(cameraUri ?: imageUri)
        fileCallback = null
    }

    /**
     * The hardware back key walks the web history before the default handling runs.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && webView?.canGoBack() == true) {
            webView?.goBack()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Order matters: web history first, then asking the web view to leave fullscreen, and only
     * then closing the activity.
     */
    override fun onBackPressed() {
        if (webView?.canGoBack() == true) {
            webView?.goBack()
        } else if (customView != null) {
            customViewCallback?.onCustomViewHidden()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Reverses onShowCustomView and does nothing when no custom view is shown.
     */
    override fun onHideCustomView() {
        customView ?: return
        binding.rlWebview.setVisible(true)
        binding.root.removeView(customView)
        customView = null
        customViewCallback = null
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    private fun openFileChooser(acceptType: String?) {
        val isImage: Boolean = isImageType(acceptType)
        if (acceptType.isNullOrEmpty()) {
            showChooserDialog(acceptAllType, true)
            return
        } else if (isMultipleMimeTypes(acceptType)) {
            showChooserDialog(acceptAllType, isImage)
            return
        }
        val type: String = if (isAcceptedMimeType(acceptType)) {
            acceptType
        } else {
            acceptAllType
        }
        launchContentPicker(type)
    }

    /**
     * Missing storage permission or unmounted storage cancels the pending callbacks so the page
     * gets an answer, and the user must retry after granting access. The camera item appears only
     * if it was requested and camera permission is already granted.
     */
    private fun showChooserDialog(type: String, shouldTakePicture: Boolean) {
        if (!hasStoragePermissions()) {
            // request runtime permissions
            requestStoragePermissions()
            cancelPendingCallbacks()
            return
        }
        if (!isSdCardMounted) {
            Toast.makeText(this, R.string.tips_no_sdcard, Toast.LENGTH_SHORT).show()
            cancelPendingCallbacks()
            return
        }
        val shouldTakePic = shouldTakePicture && hasCameraPermission()
        AlertDialog.Builder(this)
            .setOnCancelListener(ChooserCancelListener(this))
            .setItems(
                resources.getStringArray(if (shouldTakePic) R.array.select_file_and_camera else R.array.select_file_only),
                ChooserClickListener(this, type)
            ).show()
    }

    private val isSdCardMounted: Boolean get() = Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()

    private fun hasCameraPermission(): Boolean {
        return ContextCompat.checkSelfPermission(this, cameraPermissions[0]) == PackageManager.PERMISSION_GRANTED
    }

    private fun hasStoragePermissions(): Boolean {
        // True only when every permission in storagePermissions is granted.
        return !storagePermissions.any { ContextCompat.checkSelfPermission(this, it) != PackageManager.PERMISSION_GRANTED }
    }

    private fun requestStoragePermissions() {
        if (hasStoragePermissions()) {
            return
        }
        // The request's outcome is not awaited here; the caller cancels the upload right after.
        PermissionHelper.requestPermissions(this, storagePermissions.toList(), null)
    }

    /**
     * Answers both callbacks with null and clears them, so neither can be answered twice.
     */
    private fun cancelPendingCallbacks() {
        fileCallback?.onReceiveValue(null)
        fileCallback = null
        filePathCallback?.onReceiveValue(null)
        filePathCallback = null
    }

    /**
     * Compares the positions of the separator: "image/png" has one '/', so the first and last
     * index match and the result is false; "image/png, image/jpeg" gives true.
     */
    private fun isMultipleMimeTypes(type: String?): Boolean {
        return !type.isNullOrEmpty() && type.lastIndexOf(mimeSeparator) != type.indexOf(mimeSeparator)
    }

    /**
     * The result arrives in the lambda and is forwarded tagged with chooserRequestCode.
     */
    private fun launchContentPicker(type: String) {
        val intentPick = Intent(Intent.ACTION_GET_CONTENT).setType(type)
        resources.getString(R.string.tips_select).let { choiceTitle ->
            Intent.createChooser(intentPick, choiceTitle).let { choiceIntent ->
                ResultLauncher.launchActivityForResult(this, choiceIntent) { result: ActivityResult ->
                    this@CommonWebActivity.onResultReceived(this@CommonWebActivity.chooserRequestCode, result.resultCode, result.data)
                }
            }
        }
    }

    private fun launchCamera() {
        // A new nanoTime-named jpg in the external cache (or the internal cache when that is
        // missing) is exposed through the package's FileProvider authority, and the camera writes
        // to it.
        cameraImageUri = FileProvider.getUriForFile(this, "$packageName.fileprovider", File(externalCacheDir ?: cacheDir, "${System.nanoTime()}.jpg"))
        val captureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri)
        ResultLauncher.launchActivityForResult(this, captureIntent) { result: ActivityResult ->
            this@CommonWebActivity.onResultReceived(this@CommonWebActivity.fileRequestCode, result.resultCode, result.data)
        }
    }

    /**
     * Holds the activity weakly; cancelling the dialog answers the pending callbacks with null.
     */
    private class ChooserCancelListener internal constructor(activity: CommonWebActivity) : DialogInterface.OnCancelListener {
        private val activityRef = WeakReference(activity)
        override fun onCancel(dialogInterface: DialogInterface) {
            if (activityRef.get() == null) {
                return
            }
            activityRef.get()?.cancelPendingCallbacks()
        }
    }

    /**
     * Any item other than index 1 opens the picker with the stored type.
     */
    private inner class ChooserClickListener internal constructor(activity: CommonWebActivity, private val type: String) : DialogInterface.OnClickListener {

        private val activityRef = WeakReference(activity)

        override fun onClick(dialog: DialogInterface, which: Int) {
            if (activityRef.get() == null) return
            // Item 1 is the camera, offered only in select_file_and_camera.
            if (which == 1) activityRef.get()?.launchCamera() else activityRef.get()?.launchContentPicker(type)

        }
    }

    private fun isImageType(type: String?): Boolean {
        type ?: return false
        return type.takeIf { it.isNotEmpty() }?.lowercase(Locale.getDefault())?.contains(imageTypePrefix) == true || acceptAllType == type
    }

    private fun isAcceptedMimeType(type: String?): Boolean {
        if (acceptAllType == type) return true
        type ?: return false
        if (type.isNullOrEmpty()) return false
        if (!type.contains(mimeSeparator)) return false
        val types = type.split(mimeSeparator).toTypedArray()
        if (types.size < 2) return false
        for (mime in mediaTypes) {
            if (mime == types[0]) return true
        }
        return false
    }

    /**
     * Only image hits get a menu item. data:image URIs are decoded to a bitmap up front and saved
     * as a bitmap; other URLs are saved by path. Returning false from the item listener lets
     * normal menu handling continue.
     */
    override fun onCreateContextMenu(menu: ContextMenu?, v: View?, menuInfo: ContextMenu.ContextMenuInfo?) {
        val result: WebView.HitTestResult? = webView?.hitTestResult
        if (result?.type == WebView.HitTestResult.IMAGE_TYPE || result?.type == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
            val imagePath = result?.extra ?: return
            if (imagePath.startsWith("data:image")) {
                // inline image encoded in a data URI
                val imageBytes = DataUriUtils.decodeDataUri(imagePath)
                val options = BitmapFactory.Options()
                options.inPreferredConfig = Bitmap.Config.ARGB_8888
                val bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size, options)
                menu?.add(Menu.NONE, 1, 0, "\u4fdd\u5b58\u56fe\u7247")?.setOnMenuItemClickListener {
                    this.imageSaveViewModel
                        .saveBitmapFromActivity(bitmap, this)
                        .observe(this.lifecycleOwner) {
                            if (it.success) {
                                this.showToast("\u4fdd\u5b58\u6210\u529f")
                            }
                        }
                    return@setOnMenuItemClickListener false
                }
            } else {
                menu?.add(Menu.NONE, 1, 0, "\u4fdd\u5b58\u56fe\u7247")?.setOnMenuItemClickListener {
                    this.imageSaveViewModel
                        .saveImageFromActivity(imagePath, this)
                        .observe(this.lifecycleOwner) {
                            if (it.success) {
                                this.showToast("\u4fdd\u5b58\u6210\u529f")
                            }
                        }
                    return@setOnMenuItemClickListener false
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Pauses and resumes the web view together with the activity.
        webView?.onResume()
    }

    override fun onPause() {
        super.onPause()
        webView?.onPause()
    }

    /**
     * The view is removed from its container before destroy; nulling the field turns any later
     * safe calls into no-ops.
     */
    override fun onDestroy() {
        super.onDestroy()
        webView?.let {
            it.clearCache(true)
            binding.flContainer.removeView(webView)
            it.removeAllViews()
            it.destroy()
            webView = null
        }

    }
}
