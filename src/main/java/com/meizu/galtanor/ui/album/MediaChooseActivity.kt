/*
 * Lets the user pick photos or videos from device albums, or take a new photo, and hands the
 * chosen items back to the caller as a result or on to the route given in the "navigation" extra.
 * Intent extras are injected in onCreate before the view model's fetch mode and selection cap are
 * set. Albums load only after read permission is granted, and the view model's current folder then
 * drives the grid. Selection state lives in MediaChooseViewModel, which the activity mirrors into
 * the adapter and confirm button. Confirming delivers items directly or first waits for cropping,
 * then finishes.
 */
package com.meizu.galtanor.ui.album

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.system.Os
import android.view.LayoutInflater
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.meizu.galtanor.databinding.GaltanorActivityMediaChooseBinding
import com.meizu.galtanor.entity.MediaItem
import com.meizu.galtanor.func.album.entity.AlbumItem
import com.meizu.myplusbase.net.bean.Resource
import com.meizu.myplusbase.ui.BaseUiComponentBindingActivity
import com.meizu.myplusbase.utils.initRecyclerView
import com.cyderix.dreamcar.R

import java.io.File
import java.util.UUID

import app.gallery.MediaType2 as AlbumMediaType
import app.media2.MediaType2
import app.activity.launch.ResultLauncher
import app.ui.host.dismiss
import app.util.PermissionHelper
import app.util.getStringRes
import app.util.navigateFromActivity
import app.util2.ThreadUtil
import app.util2.addFragment
import app.util2.logDebug
import app.util2.setGone
import app.util2.setThrottledClickListener
import app.util2.setVisible
import app.util2.toArrayList
import router.ServiceLocator

@Route(path = "/edit/media_select")
class MediaChooseActivity : BaseUiComponentBindingActivity<GaltanorActivityMediaChooseBinding>() {

    /**
     * Created in setupViews, so the observers use safe calls on it.
     */
    private var mediaAdapter: MediaChooseAdapter? = null
    /**
     * Holds the FileProvider URI between launching the camera and its callback, because
     * TakePicture reports only a success flag.
     */
    private var pendingCaptureUri: Uri? = null

    /**
     * Assigned in onCreate because the Activity Result API requires registration before the
     * activity reaches STARTED.
     */
    private lateinit var takePictureLauncher: ActivityResultLauncher<Uri>

    @Autowired(name = "navigation")
    @JvmField
    var navigationTarget: String? = null

    @Autowired(name = "max_photos")
    @JvmField
    var maxPhotos: Int = 9

    @Autowired(name = "choose_mode")
    @JvmField
    var chooseMode: String? = null

    @Autowired(name = "skip_enable")
    @JvmField
    var skipEnable: Boolean = false

    @Autowired(name = "extra")
    @JvmField
    var extraBundle: Bundle? = null

    @Autowired(name = "clip_enable")
    @JvmField
    var clipEnable: Boolean = true

    private val _viewModel by viewModels<MediaChooseViewModel>()
    private val viewModel get() = _viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fills the @Autowired fields from the intent, which must happen before chooseMode is
        // resolved below and before setupViews reads maxPhotos.
        ServiceLocator.getInstance().inject(this)
        takePictureLauncher =
            registerForActivityResult(ActivityResultContracts.TakePicture()) { success ->
                onCaptureResult(success)
            }
        viewModel.fetchMode = viewModel.resolveInputMode(chooseMode)

        setupViews()
        observeViewModel()
        // Albums are fetched only inside the permission callback, so the grid stays empty until
        // access is granted.
        requestMediaPermissions()
    }

    override fun onResume() {
        super.onResume()
        setLightStatusBar(true)
    }

    override fun inflateBinding(inflater: LayoutInflater): GaltanorActivityMediaChooseBinding {
        return GaltanorActivityMediaChooseBinding.inflate(inflater)
    }

    private fun requestMediaPermissions() {
        val permissions = when {
            // On API 34 and above, READ_MEDIA_VISUAL_USER_SELECTED is also requested, so a user
            // who shares only chosen photos still counts as a partial grant.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE -> {
                listOf(
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.READ_MEDIA_VIDEO,
                    Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED
                )
            }

            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
                listOf(
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.READ_MEDIA_VIDEO
                )
            }

            else -> listOf(Manifest.permission.READ_EXTERNAL_STORAGE)
        }
        PermissionHelper.requestPermissions(this, permissions) { allGranted, granted, denied ->
            if (Build.VERSION.SDK_INT >= 34) {
                if (granted.size == 0) {
                    showToast("请授予读取权限")
                    finish()
                } else {
                    // 只授予部分权限时也加载相册
                    viewModel.fetchAlbums()
                }
            } else {
                if (allGranted) {
                    viewModel.fetchAlbums()
                } else {
                    showToast("请授予读取权限")
                    finish()
                }
            }
        }
    }

    private fun observeViewModel() {
        //目录更新
        viewModel.currentFolder.observe(this, Observer { folder ->
            if (folder.isAllBucket) {
                binding.tvTitle.setText(R.string.media_all_photos)
            } else {
                binding.tvTitle.text = folder.bucketName
            }

            // setList replaces the grid's items, and a placeholder with id -1 is then put at index
            // 0 unless one is already first. A folder of 5 items gives 6 cells, with the camera
            // entry at 0; an empty folder shows only the camera entry.
            mediaAdapter?.setList(folder.items)
            // 首项不是拍照入口时插入拍照入口
            if (mediaAdapter?.data.isNullOrEmpty()
                || mediaAdapter?.data?.first()?.id != -1L
            ) {
                mediaAdapter?.addData(0, AlbumItem.CREATOR.createEmpty())
            }
            // Switching folders always starts the list from the top.
            binding.rvPhotoList.scrollToPosition(0)
        })

        // Redraws only the cell whose selection changed rather than the whole grid.
        viewModel.selectedIndex.observe(this, Observer { pos ->
            mediaAdapter?.notifyItemChanged(pos)
        })

        viewModel.folderOpen.observe(this, Observer { isOpen ->
            if (isOpen) {
                binding.viewOpenState.animate()
                    .rotation(180f)
                    .setDuration(200L)
                    .start()
            } else {
                binding.viewOpenState.animate()
                    .rotation(0f)
                    .setDuration(200L)
                    .start()
            }
        })
    }

    /**
     * prepareItems takes a success callback and a failure callback. On success with no navigation
     * target, the activity returns result code 1000 with the "extra" bundle and a "medias" list.
     * Otherwise it routes to the target with the same keys. Either way it then finishes. On
     * failure only the progress is hidden, and the page stays open.
     */
    private fun deliverMedias(f: List<MediaItem>) {
        viewModel.prepareItems(f, {
            dismiss()
            if (navigationTarget.isNullOrEmpty()) {
                val intent = Intent()
                intent.putExtra("extra", extraBundle)
                intent.putParcelableArrayListExtra("medias", f.toArrayList())
                setResult(1000, intent)
            } else {
                navigateFromActivity(this, navigationTarget!!) {
                    withBundle("extra", extraBundle)
                    withParcelableArrayList(
                        "medias",
                        f.toArrayList()
                    )
                }
            }
            finish()
        }, {
            hideProgress()
        })
    }

    private fun setupViews() {
        viewModel.maxSelect = maxPhotos
        mediaAdapter = MediaChooseAdapter(viewModel)
        binding.rvPhotoList.initRecyclerView()
        // Three-column grid.
        binding.rvPhotoList.layoutManager = GridLayoutManager(this, 3)
        binding.rvPhotoList.adapter = mediaAdapter

        // 文件夹点击事件监听
        binding.tvTitle.setThrottledClickListener { toggleFolderPanel() }
        // 文件夹状态按钮
        binding.viewOpenState.setThrottledClickListener { toggleFolderPanel() }
        // 取消
        binding.tvCancel.setOnClickListener { finish() }

        // 类型选择
        binding.tvTypeAll.setOnClickListener { selectMediaType(MediaType2.ALL) }
        binding.tvTypeImage.setOnClickListener { selectMediaType(MediaType2.IMAGE) }
        binding.tvTypeVideo.setOnClickListener { selectMediaType(MediaType2.VIDEO) }

        // 确认点击事件
        binding.tvConfirm.setThrottledClickListener { handleCrop() }

        binding.tvPreview.setThrottledClickListener { openPreview() }
        // 照片选择点击事件 相机拍照
        mediaAdapter?.setOnItemClickListener { adapter, view, position ->
            val albumItem = adapter.data[position] as AlbumItem
            // Position 0 with id -1 is the camera placeholder inserted by the folder observer. Any
            // other tap toggles that item's selection and refreshes the confirm count.
            if (position == 0 && albumItem.id == -1L) {
                openCamera()
            } else {
                if (viewModel.isSelected(albumItem)) {
                    viewModel.removeSelected(albumItem)
                } else {
                    viewModel.addSelected(albumItem)
                }
                updateConfirmButton()
            }
        }

        // The type tabs appear only in "all" fetch mode, and the All tab starts marked selected.
        if (viewModel.fetchMode != "all") {
            binding.llTypes.setGone()
        }
        binding.tvTypeAll.isSelected = true
    }

    /**
     * The file size comes from fstat on an opened descriptor, or 0 if no descriptor is returned.
     * Width and height come from a bounds-only decode, so no pixels are allocated. The MIME type
     * falls back to image/jpeg. The id is the high 64 bits of a random UUID, and the folder id is
     * the current time in milliseconds.
     */
    private fun buildAlbumItem(photoUri: Uri): AlbumItem {
        val fileSize = contentResolver.openFileDescriptor(photoUri, "r")?.use {
            val stat = Os.fstat(it.fileDescriptor)
            stat.st_size
        } ?: 0L
        val folderId = System.currentTimeMillis()
        val mediaType = AlbumMediaType.IMAGE
        val mimeType = contentResolver.getType(photoUri) ?: "image/jpeg"

        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true

        BitmapFactory.decodeStream(contentResolver.openInputStream(photoUri), null, options)
        val width = options.outWidth
        val height = options.outHeight
        return AlbumItem(
            UUID.randomUUID().mostSignificantBits,
            photoUri.toString(), "",
            fileSize,
            folderId,
            mediaType,
            mimeType,
            width,
            height,
            0,
            0
        )
    }

    /**
     * Hides the confirm bar when nothing is selected. Otherwise the label shows the count; with 3
     * selected it reads as the completion text followed by "(3)".
     */
    private fun updateConfirmButton() {
        val count = viewModel.selectedCount
        if (count <= 0) {
            binding.clConfirm.setGone()
        } else {
            binding.clConfirm.setVisible()
            binding.tvConfirm.text = "${getStringRes(R.string.media_choose_complete)}($count)"
        }
    }

    /**
     * With CAMERA permission granted, builds a capture URI and launches the camera. Otherwise it
     * requests the permission and calls itself again on grant, so a denial simply does nothing.
     */
    private fun openCamera() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
            == PackageManager.PERMISSION_GRANTED
        ) {
            val uri = createCaptureUri(this)
            if (uri == null) {
                Toast.makeText(this, getStringRes(R.string.open_camera_failed), Toast.LENGTH_SHORT)
                    .show()
                return
            }
            try {
                // The URI is stored before launch so that onCaptureResult can read it when the
                // photo returns.
                pendingCaptureUri = uri
                takePictureLauncher.launch(uri)
            } catch (_: Exception) {
                Toast.makeText(this, getStringRes(R.string.open_camera_failed), Toast.LENGTH_SHORT)
                    .show()
            }
        } else {
            // 相机权限
            PermissionHelper.requestPermission(this, Manifest.permission.CAMERA) { allGranted, _, _ ->
                if (allGranted) {
                    openCamera()
                }
            }
        }
    }

    private fun createCaptureUri(context: Context): Uri? {
        // Prefers the external cache directory and falls back to internal cache when it is
        // unavailable; the file is named by nanoTime.
        val file = if (context.externalCacheDir == null) {
            File(context.cacheDir, "${System.nanoTime()}.jpg")
        } else {
            File(context.externalCacheDir, "${System.nanoTime()}.jpg")
        }
        // The authority must match a FileProvider declared as packageName + ".fileprovider".
        // getUriForFile throws IllegalArgumentException if the file lies outside that provider's
        // configured paths.
        return FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)
    }

    /**
     * On success the pending URI is delivered and then cleared. A cancelled or failed capture
     * delivers nothing, because deliverPhotoUri ignores a false result.
     */
    private fun onCaptureResult(success: Boolean) {
        if (success && pendingCaptureUri != null) {
            deliverPhotoUri(true, pendingCaptureUri)
            pendingCaptureUri = null
        } else {
            deliverPhotoUri(false)
        }
    }

    /**
     * A captured photo skips selection and cropping and is delivered alone as a one-item list.
     */
    private fun deliverPhotoUri(result: Boolean, photoUri: Uri? = null) {
        if (result && photoUri != null) {
            val albumItem = buildAlbumItem(photoUri)
            deliverMedias(listOf(albumItem))
        }
    }

    /**
     * Filters through the view model, then moves the indicator under the chosen tab by pinning its
     * start and end constraints to that tab's id. Any type other than ALL or IMAGE maps to the
     * video tab.
     */
    private fun selectMediaType(mediaType: MediaType2) {
        viewModel.chooseMediaType(mediaType)
        val lp = binding.viewTypeIndicator.layoutParams as? ConstraintLayout.LayoutParams
        when (mediaType) {
            MediaType2.ALL -> {
                binding.tvTypeAll.isSelected = true
                binding.tvTypeImage.isSelected = false
                binding.tvTypeVideo.isSelected = false
                lp?.startToStart = binding.tvTypeAll.id
                lp?.endToEnd = binding.tvTypeAll.id
                binding.viewTypeIndicator.layoutParams = lp
            }

            MediaType2.IMAGE -> {
                binding.tvTypeAll.isSelected = false
                binding.tvTypeImage.isSelected = true
                binding.tvTypeVideo.isSelected = false
                lp?.startToStart = binding.tvTypeImage.id
                lp?.endToEnd = binding.tvTypeImage.id
                binding.viewTypeIndicator.layoutParams = lp
            }

            else -> {
                binding.tvTypeAll.isSelected = false
                binding.tvTypeImage.isSelected = false
                binding.tvTypeVideo.isSelected = true
                lp?.startToStart = binding.tvTypeVideo.id
                lp?.endToEnd = binding.tvTypeVideo.id
                binding.viewTypeIndicator.layoutParams = lp
            }
        }
    }


    /**
     * Does nothing until albums exist. The panel is looked up by its class's simple name; if it is
     * absent it is added, otherwise it is detached or attached depending on visibility. folderOpen
     * is updated each time, which drives the arrow rotation.
     */
    private fun toggleFolderPanel() {
        if (!viewModel.hasAlbumItems()) return
        val tag = MediaFolderFragment::class.java.simpleName
        val folderPanel =
            supportFragmentManager.findFragmentByTag(tag)
        if (folderPanel == null) {
            addFragment(this, R.id.fl_album_folders, MediaFolderFragment())
            viewModel.setFolderOpen(true)
        } else {
            if (folderPanel.isVisible) {
                // commitAllowingStateLoss avoids the IllegalStateException a plain commit throws
                // after state has been saved.
                supportFragmentManager.beginTransaction().detach(folderPanel)
                    .commitAllowingStateLoss()
                viewModel.setFolderOpen(false)
            } else {
                supportFragmentManager.beginTransaction().attach(folderPanel)
                    .commitAllowingStateLoss()
                viewModel.setFolderOpen(true)
            }
        }
    }

    /**
     * Does nothing with an empty selection. The preview screen returns the items to drop under
     * "preview_remove_medias"; each one is removed from the selection and the button count is
     * refreshed. A non-OK result or an empty list changes nothing.
     */
    private fun openPreview() {
        if (viewModel.selectedItems.isEmpty()) return
        val intent = Intent(this, MediaChoosePreviewActivity::class.java).apply {
            this.putParcelableArrayListExtra("medias", viewModel.selectedItems.toArrayList())
        }
        ResultLauncher.launchActivityForResult(this, intent) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val data = result.data ?: return@launchActivityForResult
                val list: List<AlbumItem>? = data.getParcelableArrayListExtra("preview_remove_medias")
                if(list != null && list.isNotEmpty()){
                    list.forEach { item->
                        viewModel.removeSelected(item)
                    }
                    updateConfirmButton()
                }
            }
        }
    }

    private fun handleCrop() {
        // When the view model reports that no crop is needed, the selection is delivered directly.
        if (!viewModel.shouldShowOriginalToggle()) {
            logDebug("ImageCrop", "media no need to crop")
            deliverMedias(viewModel.selectedItems)
            return
        }
        showSnackbar(getString(R.string.toast_tips_waiting))
        logDebug("ImageCrop", "image start to crop")
        // Each emission from the crop LiveData is handled 300 ms later on the main thread.
        viewModel.cropSelectedImages().observe(this, Observer { resource ->
            ThreadUtil.runOnMainDelayed({
                onResourceLoaded(resource)
            }, 300L)
        })
    }

    private fun onResourceLoaded(
        resource: Resource<List<MediaItem>>,
    ) {
        dismiss()
        // The delayed callback can arrive after the page has closed, so in that case the result is
        // dropped once progress is dismissed.
        if (isPageGone() || this.isFinishing) return
        // A failure shows its message if there is one and delivers nothing. On success, null data
        // is also skipped.
        if (!resource.success) {
            resource.message?.let {
                showToast(it)
            }
            return
        }
        resource.data?.let { deliverMedias(it) }
    }
}
