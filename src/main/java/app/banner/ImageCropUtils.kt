/*
 * Crops each picked image to a fixed width-to-height ratio and returns its path and pixel size.
 * cropAndStore reads the upright size and EXIF data, copies the source into the "cropped" cache
 * folder, centres a crop rectangle, and runs a uCrop BitmapCropTask on the calling thread.
 * cropImages deletes the source copies once the batch succeeds, and it reports failures to the
 * local message service before rethrowing them.
 */
package app.banner

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.RectF
import android.util.Size
import androidx.annotation.WorkerThread
import service.ServiceHolder
import app.util.ImageSizeHelper
import app.util.getApplication
import app.util2.FileUtils
import app.util2.logDebug
import com.meizu.galtanor.ui.album.model.CroppedImageItem
import com.yalantis.ucrop.task.BitmapCropTask
import com.yalantis.ucrop.util.BitmapLoadUtils
import com.yalantis.ucrop.model.CropParameters
import com.yalantis.ucrop.model.ExifInfo
import com.yalantis.ucrop.model.ImageState
import java.io.File
import java.io.InputStream

object ImageCropUtils {

    /**
     * Returns the largest centred rectangle of the ratio that fits the image. A ratio wider than
     * the image keeps the full width, and any other ratio keeps the full height. For example, a
     * 4000x3000 image with ratio 1 gives 3000x3000 at x 500, which is RectF(500, 0, 3500, 3000).
     * The same image with ratio 2 gives RectF(0, 500, 4000, 2500).
     */
    fun calculateCropRect(imageSize: Size, aspectRatio: Float): RectF {
        var cropWidth = 0f
        var cropHeight = 0f
        if (aspectRatio > imageSize.width.toFloat() / imageSize.height) {
            cropWidth = imageSize.width.toFloat()
            cropHeight = cropWidth / aspectRatio
        } else {
            cropHeight = imageSize.height.toFloat()
            cropWidth = aspectRatio * cropHeight
        }
        val overlayX = (imageSize.width - cropWidth) / 2
        val overlayY = (imageSize.height - cropHeight) / 2
        return RectF(overlayX, overlayY, overlayX + cropWidth, overlayY + cropHeight)
    }

    /**
     * The size is already swapped to upright orientation by loadImageInfo.
     */
    class ImageInfo(val size: Size, val exif: ExifInfo)

    /**
     * A missing folder or a null listing ends the call, and each delete is wrapped so that one
     * failure does not stop the rest.
     */
    fun deleteCroppedFiles() {
        val cacheDir = File(FileUtils.instance.getCacheDirectory(getApplication()), "cropped")
        if (!cacheDir.exists()) {
            return
        }
        val files = cacheDir.listFiles() ?: return
        files.forEach {
            runCatching { it.delete() }
        }
    }

    /**
     * Only makes sure the folder exists and picks a nanoTime-based name; the copy or the crop task
     * writes the file later. The "_crop" suffix separates outputs from source copies.
     */
    fun createCropFile(isCrop: Boolean): File {
        val cacheDir = File(FileUtils.instance.getCacheDirectory(getApplication()), "cropped")
        if (!cacheDir.exists()) {
            cacheDir.mkdirs()
        }
        return if (isCrop) { // 裁剪的文件
            File(cacheDir, System.nanoTime().toString() + "_crop.jpg")
        } else { // 源文件
            File(cacheDir, System.nanoTime().toString() + ".jpg")
        }
    }

    @WorkerThread
    fun cropImages(imagePaths: List<String>, cropRatio: Float): List<CroppedImageItem> {
        try {
            val startTime = System.currentTimeMillis()
            // 准备图片：拷贝到沙盒目录
            val tempStoreFiles = mutableListOf<File>()
            val cropImages = cropAndStore(imagePaths, tempStoreFiles, cropRatio)
            tempStoreFiles.forEach { it.delete() }
            logDebug(this, "ImageCropUtils", "crop image total cost:" + (System.currentTimeMillis() - startTime))
            return cropImages
        } catch (e: Exception) {
            val service = ServiceHolder.getInstance().getLocalMessageService()
            service?.sendMessage(e.message ?: "裁剪任务出错")
            throw e
        }
    }

    @WorkerThread
    fun cropAndStore(imagePaths: List<String>, tempStore: MutableList<File>, cropRatio: Float): List<CroppedImageItem> {
        val cropImages = mutableListOf<CroppedImageItem>()
        imagePaths.forEach {
            val imageInfo = loadImageInfo(it) ?: throw RuntimeException("裁剪时获取图像信息失败")
            // A ratio of exactly zero means no crop: the original path is returned with its
            // upright size and nothing is copied.
            if (cropRatio == 0f) { // 未裁剪的图片
                cropImages.add(CroppedImageItem(it, imageInfo.size.width, imageInfo.size.height))
            } else { // 将图片拷贝到沙盒中
                val originCropFile = createCropFile(false)
                val transferError = FileUtils.instance.copyUriToFile(getApplication(), FileUtils.instance.parseUri(getApplication(), it), originCropFile.absolutePath)
                // copyUriToFile signals failure by returning an error rather than throwing.
                if (transferError != null) throw RuntimeException("预裁剪文件迁移失败 => ${transferError.message}")
                tempStore.add(originCropFile)
                // 准备裁剪参数
                val cropRect = calculateCropRect(imageInfo.size, cropRatio)
                val imageInitialRect = RectF(0f, 0f, imageInfo.size.width.toFloat(), imageInfo.size.height.toFloat()) // 图像矩形
                // Scale 1 and angle 0 with both rectangles in the same upright pixel coordinates
                // map the crop rectangle directly onto the decoded bitmap.
                val imageState = ImageState(cropRect, imageInitialRect, 1f, 0f)
                val cropFile = createCropFile(true)
                val params = CropParameters(
                    0, 0, Bitmap.CompressFormat.JPEG, 99, originCropFile.absolutePath, cropFile.absolutePath, imageInfo.exif
                )
                // ucrop 2.2.0 crops a bitmap in memory: the copy is decoded upright (EXIF rotation
                // applied) and the task's work runs on this thread.
                val viewBitmap = BitmapFactory.decodeFile(originCropFile.absolutePath)?.let { bitmap ->
                    BitmapLoadUtils.transformBitmap(bitmap, Matrix().apply {
                        postRotate(imageInfo.exif.exifDegrees.toFloat())
                        // A translation of -1 mirrors the bitmap horizontally, and a translation
                        // of 1 leaves it unchanged.
                        postScale(imageInfo.exif.exifTranslation.toFloat(), 1f)
                    })
                }
                // The subclass only exposes the protected doInBackground so that the crop runs
                // synchronously; it returns a Throwable on failure and null on success.
                val error = object : BitmapCropTask(getApplication(), viewBitmap, imageState, params, null) {
                    fun run() = doInBackground()
                }.run()
                if (error != null) {
                    logDebug(this, "ImageCropUtils", "crop image:$it failed!")
                    throw error
                } else {
                    logDebug(this, "ImageCropUtils", "crop image:$it success!")
                    // The reported size is the crop rectangle truncated to whole pixels.
                    cropImages.add(CroppedImageItem(cropFile.absolutePath, cropRect.width().toInt(), cropRect.height().toInt()))
                }
            }
        }
        return cropImages
    }

    /**
     * Returns null when a stream cannot be opened, when the bounds-only decode leaves a zero
     * dimension, or when anything throws.
     */
    fun loadImageInfo(path: String): ImageInfo? {
        var inputStream: InputStream? = null
        return try {
            val options = BitmapFactory.Options()
            options.inJustDecodeBounds = true
            val uri = FileUtils.instance.parseUri(getApplication(), path)
            inputStream = getApplication().contentResolver.openInputStream(uri) ?: return null
            BitmapFactory.decodeStream(inputStream, null, options)
            inputStream.close()
            inputStream = getApplication().contentResolver.openInputStream(uri) ?: return null
            // The EXIF orientation is read from a freshly opened stream, since decoding bounds
            // consumes the first one.
            val orientation = ImageSizeHelper.readExifOrientation(inputStream)
            val degrees = ImageSizeHelper.orientationToDegrees(orientation)
            // At 90 or 270 degrees the dimensions swap, so a stored 4000x3000 image becomes
            // Size(3000, 4000).
            val size = if (options.outWidth != 0 && options.outHeight != 0) if (degrees == 90 || degrees == 270) Size(options.outHeight, options.outWidth)
            else Size(options.outWidth, options.outHeight) else null
            if (size != null) ImageInfo(size, ExifInfo(orientation, degrees, ImageSizeHelper.exifTranslation(orientation)))
            else null
        } catch (e: Exception) {
            e.printStackTrace()
            val service = ServiceHolder.getInstance().getLocalMessageService()
            service?.sendMessage(e.message ?: "获取bitmapSize错误")
            null
        } finally {
            // Closes whichever stream was opened last, and ignores any error from closing it.
            try {
                inputStream?.close()
            } catch (e: Exception) {
                // eat
            }
        }
    }
}
