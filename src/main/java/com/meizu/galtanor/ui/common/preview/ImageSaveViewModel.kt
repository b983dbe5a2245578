/*
 * Saves images to the gallery and reports each outcome through a LiveData. A save from a path
 * downloads the file with Glide and copies it with ImageFileSaver, emitting loading and then
 * success or failure as StatefulResource. A save from a bitmap writes it directly and emits a
 * Resource carrying the Uri. Below Android Q, each entry point first requests
 * WRITE_EXTERNAL_STORAGE through PermissionHelper and saves only when all of it is granted,
 * showing a toast otherwise; from Q on it saves at once. Each call returns its own new LiveData,
 * so the caller has to observe the instance it gets back.
 */
package com.meizu.galtanor.ui.common.preview

import android.Manifest
import android.app.Application
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.util.ImageFileSaver
import app.util.PermissionHelper
import com.meizu.myplusbase.utils.showToast
import app.util2.ThreadUtil
import com.bumptech.glide.Glide
import com.meizu.myplusbase.net.bean.Resource
import com.meizu.myplusbase.net.bean.StatefulResource
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class ImageSaveViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * When permission is denied, only a toast is shown and the returned LiveData receives no
     * value.
     */
    fun saveImageFromFragment(imagePath: String, fragment: Fragment): LiveData<StatefulResource<Boolean>> {
        val liveData = MutableLiveData<StatefulResource<Boolean>>()
        // Only below Q is the storage permission requested; from Q on the save starts directly.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            PermissionHelper.requestPermission(fragment, Manifest.permission.WRITE_EXTERNAL_STORAGE) { allGranted, granted, denied ->
                this.onFragmentSavePermission(imagePath, liveData, allGranted, granted, denied)
            }
        } else {
            saveImageFromPath(imagePath, liveData)
        }
        return liveData
    }

    /**
     * The granted and denied lists are not read; allGranted alone decides.
     */
    private fun onFragmentSavePermission(
        imagePath: String,
        liveData: MutableLiveData<StatefulResource<Boolean>>,
        allGranted: Boolean,
        granted: List<String>,
        denied: List<String>
    ) {
        if (allGranted) {
            saveImageFromPath(imagePath, liveData)
        } else {
            showToast(getApplication(), "授予权限后才能保存图片噢")
        }
    }

    /**
     * Same flow as saveImageFromFragment, but the permission is requested through the activity.
     */
    fun saveImageFromActivity(imagePath: String, activity: FragmentActivity): LiveData<StatefulResource<Boolean>> {
        val liveData = MutableLiveData<StatefulResource<Boolean>>()
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            PermissionHelper.requestPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) { allGranted, granted, denied ->
                this.onActivitySavePermission(imagePath, liveData, allGranted, granted, denied)
            }
        } else {
            saveImageFromPath(imagePath, liveData)
        }
        return liveData
    }

    private fun onActivitySavePermission(imagePath: String, liveData: MutableLiveData<StatefulResource<Boolean>>, allGranted: Boolean, granted: List<String>, denied: List<String>) {
        if (allGranted) {
            saveImageFromPath(imagePath, liveData)
        } else {
            showToast(getApplication(), "授予权限后才能保存图片噢")
        }
    }

    private fun saveImageFromPath(imagePath: String, liveData: MutableLiveData<StatefulResource<Boolean>>) {
        // The value is set directly, which LiveData permits only on the main thread, so this call
        // must start there. The later results use postValue.
        liveData.value = StatefulResource(loading = true)
        // downloadOnly delivers the source image as a File instead of a decoded bitmap, and the
        // application context ties the request to the application rather than to a screen.
        Glide.with(app.util.getApplication()).downloadOnly().load(imagePath)
            .into(object : CustomTarget<File>(Int.MIN_VALUE, Int.MIN_VALUE) {
                // Nothing to release here, because the file is only read inside onResourceReady.
                public override fun onLoadCleared(placeholder: Drawable?) {
                }

                public override fun onResourceReady(resource: File, transition: Transition<in File>?) {
                    ThreadUtil.runOnMain {
                        // runCatching turns any exception from the copy into a null uri, which is
                        // then reported as success=false with no message.
                        val uri = runCatching {
                            ImageFileSaver.saveFileToGallery(
                                resource,
                                app.util.getApplication(),
                                createFileName(),
                                "DreamCar"
                            )
                        }.getOrNull()
                        if (uri != null) {
                            liveData.postValue(StatefulResource(success = true))
                        } else {
                            liveData.postValue(StatefulResource(success = false))
                        }
                    }
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    super.onLoadFailed(errorDrawable)
                    // Unlike a failed copy, a failed download carries a message.
                    liveData.postValue(StatefulResource(success = false, message = "保存失败"))
                }
            })
    }

    /**
     * The name is the current time in yyyy-MM-dd-HH:mm:ss followed by .png, so it only changes
     * from one second to the next.
     */
    private fun createFileName(): String {
        val fileName =
            SimpleDateFormat("yyyy-MM-dd-HH:mm:ss", Locale.CHINA).format(Date(System.currentTimeMillis()))
        return "${fileName}.png"
    }

    fun saveBitmapFromFragment(bitmap: Bitmap, fragment: Fragment): LiveData<Resource<Uri>> {
        val liveData = MutableLiveData<Resource<Uri>>()
        // Catches any Exception, so a failed write becomes Resource.failure instead of being
        // thrown to the caller. postValue lets the block run on any thread.
        val saveBlock = {
            try {
                val uri = ImageFileSaver.saveBitmapToGallery(
                    bitmap,
                    getApplication(),
                    createFileName(),
                    "DreamCar"
                )
                liveData.postValue(Resource(true, uri))
            } catch (e: Exception) {
                liveData.postValue(Resource.failure("保存失败"))
            }
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            PermissionHelper.requestPermission(fragment, Manifest.permission.WRITE_EXTERNAL_STORAGE) { allGranted, granted, denied ->
                this.onFragmentBitmapPermission(saveBlock, allGranted, granted, denied)
            }
        } else {
            // Runs on the caller's thread.
            saveBlock.invoke()
        }
        return liveData
    }

    /**
     * After permission is granted, the write is moved to the main thread through
     * ThreadUtil.runOnMain.
     */
    private fun onFragmentBitmapPermission(saveBlock: () -> Unit, allGranted: Boolean, granted: List<String>, denied: List<String>) {
        if (allGranted) {
            ThreadUtil.runOnMain {
                runSaveBlock(saveBlock)
            }
        } else {
            showToast(getApplication(), "授予权限后才能保存图片噢")
        }
    }

    /**
     * Same flow as saveBitmapFromFragment, but the permission is requested through the activity.
     */
    fun saveBitmapFromActivity(bitmap: Bitmap, activity: FragmentActivity): LiveData<Resource<Uri>> {
        val liveData = MutableLiveData<Resource<Uri>>()
        val saveBlock = {
            try {
                val uri = ImageFileSaver.saveBitmapToGallery(
                    bitmap,
                    getApplication(),
                    createFileName(),
                    "DreamCar"
                )
                liveData.postValue(Resource(true, uri))
            } catch (e: Exception) {
                liveData.postValue(Resource.failure("保存失败"))
            }
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            PermissionHelper.requestPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) { allGranted, granted, denied ->
                this.onActivityBitmapPermission(saveBlock, allGranted, granted, denied)
            }
        } else {
            saveBlock.invoke()
        }
        return liveData
    }

    private fun onActivityBitmapPermission(saveBlock: () -> Unit, allGranted: Boolean, granted: List<String>, denied: List<String>) {
        if (allGranted) {
            ThreadUtil.runOnMain {
                runSaveBlockFromActivity(saveBlock)
            }
        } else {
            showToast(getApplication(), "授予权限后才能保存图片噢")
        }
    }

    private fun runSaveBlockFromActivity(saveBlock: () -> Unit) {
        saveBlock()
    }

    private fun runSaveBlock(saveBlock: () -> Unit) {
        saveBlock()
    }
}
