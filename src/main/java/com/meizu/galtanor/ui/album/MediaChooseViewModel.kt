/*
 * Holds the picker state shared by the album screens. It loads buckets on one background executor
 * and exposes the current folder, the focused item, the last changed grid index, the aspect ratio
 * and the folder-panel flag as LiveData, and it enforces the selection rules in addSelected.
 * fetchAlbums has to finish first: until albumData is set, chooseMediaType only logs and
 * loadFolders returns an empty list. The per-type buckets are filtered from the all bucket on
 * first use and cached in imageFolder and videoFolder. The selection is an ordered list, and that
 * order is what cropping and selection indices follow.
 */
package com.meizu.galtanor.ui.album

import android.app.Application
import androidx.annotation.UiThread
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.album.fetch.AlbumFetcher
import app.banner.ImageCropUtils
import app.common.AppConfigCache
import app.gallery.AlbumBucket
import app.gallery.BucketRegistry
import app.gallery.MediaType2
import app.media2.AspectRatio
import app.media2.MediaType2 as ChooseType
import app.util.ImageSizeHelper
import app.util.getStringRes
import app.util.ToastHelper
import app.util2.FileUtils
import app.util2.ThreadUtil
import app.util2.logDebug
import app.util2.logError
import com.meizu.galtanor.entity.MediaItem
import com.meizu.galtanor.func.album.entity.AlbumItem
import com.meizu.myplusbase.net.bean.Resource
import com.cyderix.dreamcar.R
import java.util.concurrent.Executors
import kotlin.math.max

class MediaChooseViewModel(application: Application) : AndroidViewModel(application) {

    private val currentFolderData = MutableLiveData<AlbumBucket>()
    val currentFolder: MutableLiveData<AlbumBucket> get() = currentFolderData

    private val selectedIndexData = MutableLiveData<Int>()
    val selectedIndex: MutableLiveData<Int> get() = selectedIndexData

    private val selectedItemData = MutableLiveData<AlbumItem>()
    val selectedItem: MutableLiveData<AlbumItem> get() = selectedItemData

    private val aspectRatioData = MutableLiveData(AspectRatio.ORIGINAL)
    val aspectRatio: MutableLiveData<AspectRatio> get() = aspectRatioData

    private val folderOpenData = MutableLiveData<Boolean>()
    val folderOpen: MutableLiveData<Boolean> get() = folderOpenData

    /**
     * One thread, so fetching, type filtering and folder listing run one after another in the
     * order they were submitted. onCleared shuts it down.
     */
    private val fetchExecutor = Executors.newSingleThreadExecutor()
    /**
     * Kept in selection order, so a position here is an item's selection ordinal, not its position
     * in the grid.
     */
    private val selectedItemList = ArrayList<AlbumItem>()

    private var chooseType: ChooseType = ChooseType.ALL
    /**
     * addSelected also has a fixed check at 9, so any value above 9 still stops at 9 items.
     */
    var maxSelect: Int = 9
    private var albumData: BucketRegistry? = null
    private var imageFolder: AlbumBucket? = null
    private var videoFolder: AlbumBucket? = null
    /**
     * Passed to AlbumFetcher as its mode. When it is null, "all" is used.
     */
    var fetchMode: String? = null

    /**
     * Returns the backing list itself typed as List, so callers see later additions and removals.
     */
    val selectedItems: List<AlbumItem>
        get() = selectedItemList

    val selectedCount: Int
        get() = selectedItemList.size

    // fetch image and video albums
    fun fetchAlbums() {
        val albumFetcher = AlbumFetcher(fetchMode ?: "all")
        // The result is applied inside runOnMain because LiveData.value may only be set on the
        // main thread.
        albumFetcher.fetch(getApplication(), fetchExecutor) { result: BucketRegistry ->
            ThreadUtil.runOnMain {
                albumData = result
                currentFolder.value = result.allBucket

                // select first item
                if (result.allBucket.items.isNotEmpty()) {
                    selectedItem.value = result.allBucket.items.first()
                }
            }
        }
    }

    /**
     * Paths are taken in selection order, and any selected video throws before the background work
     * starts. The returned LiveData receives either Resource(true, croppedItems) or
     * Resource(false, null, 0, failure message).
     */
    fun cropSelectedImages(): LiveData<Resource<List<MediaItem>>> {
        val selectItems = selectedItems
        val selectMediaPaths = selectItems.map { albumFile ->
            if (albumFile.mediaType == MediaType2.VIDEO) {
                throw IllegalStateException("Contains Video => Should not happen")
            }
            albumFile.thumbPath
        }

        val data = MutableLiveData<Resource<List<MediaItem>>>()
        ThreadUtil.runInBackground {
            try {
                // The ratio is read when the background task runs, not when this method is called.
                // It starts as ORIGINAL, so it is non-null unless someone assigns null.
                val result = ImageCropUtils.cropImages(selectMediaPaths, aspectRatioData.value!!.ratio)
                data.postValue(Resource(
                    true,
                    result
                ))
            } catch (e: Exception) {
                data.postValue(Resource(
                    false,
                    null,
                    0,
                    getStringRes(R.string.media_select_crop_image_fail)
                ))
            }
        }
        return data
    }

    fun indexOfSelected(albumItem: AlbumItem): Int {
        // Matches by equals and returns -1 when the item is not selected.
        return selectedItemList.indexOf(albumItem)
    }

    fun isSelected(albumItem: AlbumItem): Boolean {
        return indexOfSelected(albumItem) >= 0
    }

    fun hasImageSelected(): Boolean {
        return selectedItemList.any {
            it.mediaType == MediaType2.IMAGE
        }
    }

    fun hasVideoSelected(): Boolean {
        return selectedItemList.any {
            it.mediaType == MediaType2.VIDEO
        }
    }

    /**
     * Sometimes, while image metadata has not yet been retrieved from ContentResolver,
     * the correct values for width and height will be 0.
     * Therefore, the width and height information must be manually queried.
     */
    fun prepareItems(items:List<MediaItem>,
                     complete:() -> Unit,
                     loading: () -> Unit) {
        // Only non-video AlbumItems with both width and height equal to 0 are remeasured. An item
        // with just one zero dimension is left as it is, and items that are not AlbumItem are
        // skipped.
        val pendingList = ArrayList<MediaItem>()
        for (item in items) {
            if (item.kind != MediaType2.VIDEO) {
                val image = item as? AlbumItem ?: continue
                if (image.width == 0 && image.height == 0) {
                    pendingList.add(item)
                }
            }
        }

        if (pendingList.isEmpty()) {
            // When nothing needs measuring, complete runs at once on the caller's thread.
            complete.invoke()  // 不需要加载，直接返回
            return
        }

        // 只有至少存在1项需要解析，且数量大于1项时，才展示加载中
        if (pendingList.size > 1) {
            // With exactly one pending item, complete arrives without loading ever being called.
            loading.invoke()
        }
        ThreadUtil.runInBackgroundDelayed({
            for (item in pendingList) {
                // Sizes are written into the items in place. When getImageSize returns null, that
                // item keeps 0x0 and complete is still called afterwards on the main thread.
                val size = ImageSizeHelper.getImageSize(item.thumbPath) ?: continue
                (item as AlbumItem).width = size.width
                item.height = size.height
            }
            ThreadUtil.runOnMain {
                complete.invoke()
            }
        })
    }

    @UiThread
    fun removeSelected(selectImage: AlbumItem) {
        // This is a no-op unless the item is both in the current folder and in the selection.
        val currentFolder = currentFolder.value ?: return
        val curSelectedIndex = currentFolder.items.indexOf(selectImage)
        if (curSelectedIndex < 0) return

        val oldSelectedIndex = selectedItemList.indexOf(selectImage)
        if (oldSelectedIndex < 0) return

        // 另一个可能的优化方式：直接modify这些个item
        selectedItemList.remove(selectImage)
        // Each assignment dispatches at once to observers. The removed item's grid index is
        // emitted first, then the index of every later selected item, because their ordinals
        // dropped by one. For example, removing A from [A,B,C] emits A's index, then B's, then
        // C's.
        selectedIndexData.value = curSelectedIndex
        // The removed item was last, so no other ordinal changed.
        if (oldSelectedIndex == selectedItemList.size) return

        for (i in oldSelectedIndex until selectedItemList.size) {
            val index = currentFolder.items.indexOf(selectedItemList[i])
            if (index >= 0) selectedIndexData.value = index
        }
    }

    /**
     * 添加已选择item
     * @param selectImage AlbumItem
     */
    @UiThread
    fun addSelected(selectImage: AlbumItem) {
        // The limits are checked before the already-selected test below, so tapping a selected
        // item while at the cap shows the toast and does not refocus it.
        if (selectedCount >= maxSelect) {
            ToastHelper.postToast(getStringRes(R.string.media_max_select_tips, maxSelect.toString()))
            return
        }

        if (selectedItemList.size >= 9) {
            ToastHelper.postToastRes(R.string.media_select_file_once_limit)
            return
        }

        // A video is rejected whenever anything is already selected, so the selection holds at
        // most one video and never mixes types.
        if (selectImage.mediaType == MediaType2.VIDEO) {
            if (hasImageSelected()) {
                ToastHelper.postToastRes(R.string.media_select_only_one_type)
                return
            }

            if (hasVideoSelected()) {
                ToastHelper.postToastRes(R.string.media_max_select_single_video)
                return
            }

            if (!checkVideoInfo(selectImage)) {
                return
            }

            logDebug(this, "ChooseModel", "select videoInfo:$selectImage")
            val videoRequire = AppConfigCache.getVideoRequire()
            if (selectImage.fileSize < videoRequire.minSize) {
                val sizeStr = FileUtils.toMegabytes(videoRequire.minSize)
                ToastHelper.postToast(getStringRes(R.string.media_select_file_size_min_limit, sizeStr))
                return
            }

            if (selectImage.fileSize > videoRequire.maxSize) {
                val sizeStr = FileUtils.toMegabytes(videoRequire.maxSize)
                ToastHelper.postToast(getStringRes(R.string.media_select_file_size_max_limit, sizeStr))
                return
            }

            // The code treats duration as seconds. The toast shows whole minutes, at least 1:
            // duration 90 gives a 90000 ms limit and shows 1, and duration 30 also shows 1.
            if (selectImage.durationMillis > videoRequire.duration * 1000) {
                val duration = max(1L, videoRequire.duration / 60)
                ToastHelper.postToast(
                    getStringRes(R.string.media_select_file_duration_limit, duration.toString()))
                return
            }
        } else {
            if (hasVideoSelected()) {
                ToastHelper.postToastRes(R.string.media_select_only_one_type)
                return
            }
        }

        val currentFolder = currentFolder.value ?: return
        val curSelectedIndex = currentFolder.items.indexOf(selectImage)
        // Only items in the folder currently shown can be selected.
        if (curSelectedIndex < 0) return

        // The focused item follows the tap, and it is only reassigned when it changes, to avoid a
        // repeat emission.
        if (selectedItem.value != selectImage) {
            selectedItem.value = selectImage
        }

        // A second tap on a selected item only refocuses it and never adds a duplicate.
        if (selectedItemList.contains(selectImage)) return
        selectedItemList.add(selectImage)
        selectedIndexData.value = curSelectedIndex
    }

    @UiThread
    fun chooseMediaType(chooseType: ChooseType) {
        // A local copy, so the executor lambda below captures a non-null value even if onCleared
        // later clears the field.
        val albumData = albumData
        if (albumData == null) {
            logError(this, "MediaChoose", "no valid data now")
            return
        }

        this.chooseType = chooseType
        // all
        if (chooseType == ChooseType.ALL) {
            currentFolder.value = albumData.allBucket
            return
        }

        // has cached, reset it
        if (chooseType == ChooseType.IMAGE && imageFolder != null) {
            currentFolder.value = imageFolder
            return
        }

        if (chooseType == ChooseType.VIDEO && videoFolder != null) {
            currentFolder.value = videoFolder
            return
        }

        fetchExecutor.execute {  // no cache, find now
            // Assigned exactly once in each branch. ALL has already returned, and any other value
            // throws.
            val menuID: Int
            val mediaType = when(chooseType) {
                ChooseType.IMAGE -> {
                    menuID = R.string.media_choose_all_photos
                    MediaType2.IMAGE
                }
                ChooseType.VIDEO -> {
                    menuID = R.string.media_choose_all_videos
                    MediaType2.VIDEO
                }
                else -> throw AssertionError()
            }

            val mediaBucket = AlbumBucket(getStringRes(menuID))
            // Items are filtered from the all bucket, keeping its order.
            for (it in albumData.allBucket.items) {
                if (it.mediaType != mediaType) continue
                mediaBucket.items.add(it)
            }

            // The cache and currentFolder are written on the main thread, which is where the cache
            // is checked above.
            ThreadUtil.runOnMain {
                if (mediaType == MediaType2.IMAGE) {
                    imageFolder = mediaBucket
                } else {
                    videoFolder = mediaBucket
                }

                currentFolder.value = mediaBucket
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // shutdown still lets already queued tasks run, and their runOnMain callbacks may still
        // arrive after this.
        fetchExecutor.shutdown()
        albumData = null
        imageFolder = null
        videoFolder = null
    }

    private fun checkVideoInfo(albumItem: AlbumItem): Boolean {
        // Zero width, height or duration means the metadata has not been read yet. Either check
        // failing shows a toast and blocks the selection.
        if (albumItem.width == 0 || albumItem.height == 0 || albumItem.durationMillis == 0L) {
            ToastHelper.postToastRes(R.string.video_info_is_fetching)
            return false
        }

        if (albumItem.fileSize == 0L) {
            ToastHelper.postToastRes(R.string.media_select_file_info_error)
            return false
        }
        return true
    }

    /**
     * 仅计算AlbumItem类型和ALL数据集。
     * @return true，有效的album数据；false，无效数据，不应出现。
     */
    fun hasAlbumItems(): Boolean {
        // False both before fetchAlbums completes and when the all bucket is empty.
        return albumData?.allBucket?.items?.isNotEmpty() ?: false
    }

    fun shouldShowOriginalToggle(): Boolean {
        // Shown only for a non-empty, image-only selection with a ratio other than ORIGINAL.
        return selectedItemList.isNotEmpty() && !hasVideoSelected()
                && aspectRatioData.value != AspectRatio.ORIGINAL
    }

    fun setFolderOpen(open: Boolean){
        folderOpenData.value = open
    }

    /**
     * A new LiveData on every call. With no data, its empty value is set synchronously; otherwise
     * the list is built on the executor and posted.
     */
    fun loadFolders(): LiveData<List<AlbumBucket>> {
        val data = MutableLiveData<List<AlbumBucket>>()
        val albumData = albumData
        if (albumData == null) {
            data.value = ArrayList()
            return data
        }

        // ALL, and any other value, maps to null, which means no type filtering.
        val info: MediaType2? = when(chooseType) {
            ChooseType.IMAGE -> MediaType2.IMAGE
            ChooseType.VIDEO -> MediaType2.VIDEO
            else -> null
        }

        fetchExecutor.execute {
            val output = ArrayList<AlbumBucket>()
            // 首先，展示“全部”Bucket
            if (info == MediaType2.IMAGE) {
                if (imageFolder != null) output.add(imageFolder!!)
            } else if (info == MediaType2.VIDEO) {
                if (videoFolder != null) output.add(videoFolder!!)
            } else {
                val allData = this.albumData
                if (allData != null) output.add(allData.allBucket)
            }

            val buckets = albumData.buckets.values
            for (it in buckets) {
                // Empty source buckets are dropped, as are filtered copies that end up empty
                // below. That keeps every listed bucket non-empty for the adapter's items[0].
                if (it.items.isEmpty()) continue  // 对于空的照片组不展示
                if (info == null) {  // 展示全部内容，直接添加
                    output.add(it)
                    continue
                }

                // 按当前类型筛选出新的AlbumBucket
                val bucket = AlbumBucket(it.bucketName)
                for (item in it.items) {
                    if (item.mediaType != info) continue
                    bucket.items.add(item)
                }

                if (bucket.items.isNotEmpty()) {
                    output.add(bucket)
                }
            }
            data.postValue(output)
        }
        return data
    }

    fun resolveInputMode(inputMode: String?): String {
        // Null or empty becomes "image". Any other value, such as "video", is kept only when the
        // config's videoRequire.allow is non-zero; otherwise it falls back to "image".
        val mode = if (inputMode.isNullOrEmpty()) "image" else inputMode

        // 非视频类型模式，直接返回
        if (mode == "image") {
            return mode
        }

        // 视频类型模式，但不允许启动，则降级处理选取图片模式
        val videoRequire = AppConfigCache.getOrCreateConfig().videoRequire
        val canSelectVideo = (videoRequire?.allow ?: 0) != 0
        return if (!canSelectVideo) "image" else mode
    }
}
