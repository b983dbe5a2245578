/*
 * Uploads local media to object storage using a server-issued POST policy and returns the public
 * URL through callbacks. The single-file entry points each start a throwaway IO coroutine scope
 * and run uploadFileSuspend with either the image or the video policy request. They then deliver
 * the result on the main dispatcher and cancel the scope. uploadFileSuspend turns the Uri into a
 * File through resolveFile, fetches the policy, checks the extension with getMimeType, builds the
 * form with buildFileName and toMultipartParts, and posts it. The two batch uploaders chain single
 * uploads, each started from the previous one's callback, and report once at the end.
 */
package app.media.compress

import android.net.Uri
import android.provider.OpenableColumns
import androidx.annotation.MainThread
import app.network.ApiClient
import app.util.application
import app.util.await
import app.util2.FileUtils
import app.util2.OneShotGate
import app.util2.ThreadUtil
import app.util2.logDebug
import com.meizu.galtanor.GaltaNorApp
import com.meizu.myplusbase.net.bean.BaseResponse
import com.meizu.myplusbase.net.bean.OssPolicyTokenBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import retrofit2.Call
import java.io.File
import java.io.FileOutputStream
import java.util.Locale
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

object OssUploadUtils {
    /**
     * One stored upload result: the returned URL and the wall-clock time in milliseconds when it
     * was stored.
     */
    private class CacheEntry(
        val url: String,
        val timestampMillis: Long
    )

    /**
     * Two hours in milliseconds, 2 × 3,600,000 = 7,200,000.
     */
    private val CACHE_EXPIRE_MILLIS = TimeUnit.HOURS.toMillis(2)

    /**
     * Maps a source Uri to its uploaded URL; FileBatchUploader writes here from each per-file
     * success callback.
     */
    private val resultCache = ConcurrentHashMap<Uri, CacheEntry>()

    private val pendingResultCache = ConcurrentHashMap<Uri, CacheEntry>()


    /**
     * Image variant, using getOssImagePolicy. Each call gets its own scope, which is cancelled
     * inside its own launch block only after the callback has run.
     */
    private fun uploadFileAsync(
        fileUri: Uri,
        callback: (success: Boolean, url: String?, err: Throwable?) -> Unit
    ) {
        val scope = CoroutineScope(Dispatchers.IO)

        scope.launch {
            uploadFileSuspend(fileUri, { ApiClient.forumService.getOssImagePolicy() }) { success, url, throwable ->
                withContext(Dispatchers.Main) {
                    callback(success, url, throwable)
                }
            }
            scope.cancel()
        }
    }

    /**
     * Video variant, using getOssVideoPolicy; the callback runs on the main dispatcher, and the
     * stored object name comes from buildFileName with the policy's fileName.
     */
    fun uploadFileWithName(
        fileUri: Uri,
        fileName: String?=null,
        callback: (success: Boolean, url: String?, err: Throwable?) -> Unit
    ) {
        val scope = CoroutineScope(Dispatchers.IO)

        scope.launch {
            uploadFileSuspend(fileUri, { ApiClient.forumService.getOssVideoPolicy() }) { success, url, throwable ->
                withContext(Dispatchers.Main) {
                    callback(success, url, throwable)
                }
            }
            scope.cancel()
        }
    }

    /**
     * 依次上传文件，上传成功的地址写入缓存
     */
    class FileBatchUploader(
        private val files: List<Uri>,
        private val enableCache: Boolean,
        @MainThread private val callback: (Boolean, List<String>, Throwable?) -> Unit
    ) {

        /**
         * Checked at the start of uploadAllFiles; when tryFire returns false the call throws, so
         * one instance runs at most one batch.
         */
        private val uploadGuard = OneShotGate()

        /**
         * Working queue copied from files; uploadNext pops from the front, so uploads follow list
         * order while files keeps its size for the final check.
         */
        private val pendingFiles: ArrayList<Uri> = ArrayList(files)
        private val uploadedUrls: MutableList<String> = ArrayList()

        /**
         * 批量上传文件，并在完成后回调结果。
         *
         * 执行逻辑：
         * 1. 如果 files 为空，直接回调空结果
         * 2. 否则顺序从 pendingFiles 中依次上传
         * 3. 上传成功 → 写缓存 → 下一个
         * 4. 上传失败 → 结束
         * 5. 最终从主线程回调 callback
         */
        fun uploadAllFiles() {
            if (!uploadGuard.tryFire()) {
                throw RuntimeException("uploadAllFiles can only call once")
            }

            if (files.isEmpty()) {
                // Empty input reports success with an empty list but still passes a Throwable with
                // the message "No Files", so callers should judge by the flag and list.
                callback(true, emptyList(), Throwable("No Files"))
                return
            }
            uploadNext()
        }

        private fun uploadNext() {
            // After the first call, each call comes from the previous upload's callback on the
            // main dispatcher, so the queue and uploadedUrls change one step at a time.
            val fileUri = pendingFiles.removeFirstOrNull()
            // An empty queue means every file has been uploaded; fail then reports the overall
            // result.
            if (fileUri == null) {
                fail(null)
                return
            }

            logDebug("OssUploadUtils", "upload uri:$fileUri, suffix:${FileUtils.getFileExtension(fileUri, application)?.lowercase(Locale.ROOT)}")
            uploadFileAsync(fileUri) { success, url, err ->
                if (success) {
                    // uploadFileSuspend passes a non-null url whenever success is true, so the !!
                    // holds.
                    resultCache[fileUri] = CacheEntry(
                        url!!,
                        System.currentTimeMillis()
                    )
                    uploadedUrls.add(url)
                    uploadNext()
                } else {
                    fail(err)
                }
            }
        }

        /**
         * Single exit for both exhaustion and error, with success derived from counts: for 3 files
         * where the third fails, 3 != 2 gives false, the two URLs and the error; when all three
         * finish, the sizes match and the error is null.
         */
        private fun fail(ex: Throwable?) {
            ThreadUtil.runOnMain {
                if (files.size != uploadedUrls.size) {
                    callback(false, uploadedUrls, ex)
                } else {
                    callback(true, uploadedUrls, null)
                }
            }
        }
    }

    /**
     * 依次上传文件
     */
    class UriBatchUploader(
        private val uris: List<Uri>,
        private val enableCache: Boolean,
        @MainThread private val callback: (Boolean, List<String>, Throwable?) -> Unit
    ) {

        private val uploadGuard = OneShotGate()

        private val pendingUris: ArrayList<Uri> = ArrayList(uris)
        private val uploadedUrls: MutableList<String> = ArrayList()

        /**
         * 批量上传文件，并在完成后回调结果。
         *
         * 执行逻辑：
         * 1. 如果 uris 为空，直接回调空结果
         * 2. 否则顺序从 pendingUris 中依次上传
         * 3. 上传成功 → 下一个
         * 4. 上传失败 → 结束
         * 5. 最终从主线程回调 callback
         */
        fun uploadAllFiles() {

            if (!uploadGuard.tryFire()) {
                throw RuntimeException("uploadAllFiles can only call once")
            }

            if (uris.isEmpty()) {
                callback(true, emptyList(), Throwable("No Files"))
                return
            }
            uploadNext()
        }

        private fun uploadNext() {
            val uri = pendingUris.removeFirstOrNull()
            if (uri == null) {
                fail(null)
                return
            }

            // Unlike FileBatchUploader, no resultCache entry is written; the URL only goes into
            // uploadedUrls.
            uploadFileWithName(uri) { success, url, err ->
                if (success) {

                    uploadedUrls.add(url!!)
                    uploadNext()
                } else {
                    fail(err)
                }
            }
        }

        /**
         * Same count rule as FileBatchUploader.fail: false and a partial list on error, true and
         * the full list once pendingUris is empty.
         */
        private fun fail(ex: Throwable?) {
            ThreadUtil.runOnMain {
                if (uris.size != uploadedUrls.size) {
                    callback(false, uploadedUrls, ex)
                } else {
                    callback(true, uploadedUrls, null)
                }
            }
        }
    }


    /**
     * 生成文件名，若传入名称无效则自动采用 UUID，并附带文件扩展名
     */
    fun buildFileName(fileName: String?, file: File): String {
        // A dot is prepended to the lowercased extension only when one exists. Example: a null
        // fileName and photo.JPG give a 32-character hex UUID plus ".jpg"; "abc" and a file with
        // no extension give "abc".
        val suffix = file.extension.lowercase(Locale.ROOT).takeIf { it.isNotEmpty() }?.let { ".$it" }
            .orEmpty()
        val baseName = fileName?.takeIf { it.isNotEmpty() }
            ?: UUID.randomUUID().toString().replace("-", "")
        return baseName + suffix
    }

    /**
     * 把 List<String,String> 变成 List<MultipartBody.Part>
     * 只用于 multipart/form-data 的 key-value
     */
    fun List<Pair<String, String>>.toMultipartParts(): List<MultipartBody.Part> {
        // Each pair becomes a plain text form field, in list order.
        return map { (k, v) -> MultipartBody.Part.createFormData(k, v) }
    }

    /**
     *
     * 协程挂起方法的工具方法。
     *
     * @param fileUri 本地文件的 Uri。
     * @param getPolicyFunc 获取 OSS 上传策略的函数，返回一个 `Call<BaseResponse<OssPolicyTokenBean>>`。
     * @param callback 上传完成后的回调函数，包含三个参数：
     *   - `success`: 是否上传成功。
     *   - `url`: 上传成功后文件的访问地址，失败时为 null。
     *   - `error`: 上传失败时的异常对象，成功时为 null。
     */
    private suspend fun uploadFileSuspend(
        fileUri: Uri,
        getPolicyFunc: suspend () -> Call<BaseResponse<OssPolicyTokenBean>>,
        callback: suspend (success: Boolean, url: String?, err: Throwable?) -> Unit
    ) {
        // Every early exit and the catch branch call back with success false; only the 204 branch
        // reports true.
        try {
            // 解析 Uri 并创建本地文件
            val srcFile = resolveFile(fileUri)
            // True only for a non-null File that does not exist; a null from resolveFile passes
            // here and is stopped at the MIME check, because its extension is null.
            if (srcFile?.exists() == false) {
                callback(false, null, null)
                return // 本地文件不存在，直接回调失败
            }

            // 获取 OSS 上传策略 Token
            val tokenResp = getPolicyFunc().await()
            // The policy counts only when its success flag is set and data is present; otherwise
            // the failure callback carries no error object.
            if (!tokenResp.success || tokenResp.data == null) {
                callback(false, null, null)
                return // 获取策略失败
            }

            val token = tokenResp.data!!

            // 根据文件扩展名确定 MIME 类型
            val mime = getMimeType(srcFile?.extension)
            // Only extensions that getMimeType lists, case-insensitively, are uploaded, so an mkv
            // file stops here with the unsupported-media message.
            if (mime.isNullOrEmpty()) {
                callback(false, null, Exception("不支持该类型媒体资源，请重新选择"))
                return // MIME 类型不支持
            }

            // 创建 RequestBody 与 Multipart
            val body: RequestBody = srcFile!!.asRequestBody(mime.toMediaTypeOrNull())
            val finalFileName = buildFileName(token.fileName, srcFile)
            // Object key is the policy directory plus the file name, e.g. "forum/" and "abc.png"
            // give "forum/abc.png"; the public URL below reuses it.
            val fullKey = token.dir + finalFileName // 拼接文件存储路径

            // 构造 OSS 上传所需的 form-data 字段
            val formFields = listOf(
                "key" to fullKey,
                "policy" to token.policy,
                "OSSAccessKeyId" to token.oSSAccessKeyId,
                "x-oss-security-token" to token.oSSSecurityToken,
                "signature" to token.signature
            ).toMultipartParts()

            // The file part carries finalFileName as its filename and is passed after the text
            // fields.
            val formData = MultipartBody.Part.createFormData(
                "file", finalFileName, body
            )

            // 发起上传请求
            val response = ApiClient.ossUploadService.uploadFileByPolicy(
                token.host, formFields, formData
            ).execute()

            // Requires both a 2xx status and exactly 204, so a 200 response counts as failure.
            if (response.isSuccessful && response.code() == 204) {
                // 上传成功，拼接返回访问 URL
                val url = "https://media.cdn.example/" + fullKey
                logDebug("OssUploadUtils", "$fileUri 上传成功 -> $url")
                callback(true, url, null)
            } else {
                callback(false, null, null) // 上传失败
            }
        } catch (e: Exception) {
            callback(false, null, e) // 捕获异常并回调
        }
    }

    /**
     * 将 Uri 解析为本地 File
     */
    fun resolveFile(uri: Uri): File? {
        // Gives null for other schemes and for content Uris with no row, no name column or no
        // openable stream.
        return when (uri.scheme) {
            "file" -> File(uri.path!!)
            "content" -> {
                // 从 ContentResolver 获取文件名并复制到临时缓存目录
                val context = GaltaNorApp.Companion.instance
                // A content Uri is copied into cacheDir under its display name, overwriting any
                // file of that name, and the copy is returned.
                context.contentResolver?.query(uri, null, null, null, null)?.use { cursor ->
                    if (cursor.moveToFirst()) {
                        val nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                        if (nameIndex == -1) return null
                        val name = cursor.getString(nameIndex)
                        val tmp = File(context.cacheDir, name)
                        // Canonical paths resolve ".." segments, so a display name such as "../x"
                        // that would land outside cacheDir yields null before anything is written.
                        if (!tmp.canonicalPath.startsWith(context.cacheDir.canonicalPath + File.separator)) return null
                        context.contentResolver.openInputStream(uri)?.use { input ->
                            FileOutputStream(tmp).use { output -> input.copyTo(output) }
                            // Returns from resolveFile itself; the inline use blocks close both
                            // streams on the way out.
                            return tmp
                        }
                    }
                }
                null
            }
            else -> null
        }
    }

    /**
     * 根据文件扩展名获取 MIME 类型
     */
    fun getMimeType(ext: String?): String? =
        when (ext?.lowercase(Locale.ROOT)) {
            "jpg", "jpeg" -> "image/jpeg"
            "png" -> "image/png"
            "gif" -> "image/gif"
            "bmp" -> "image/bmp"
            "heic" -> "image/heic"
            "heif" -> "image/heif"
            "webp" -> "image/webp"
            "mp4" -> "video/mp4"
            "mov" -> "video/quicktime"
            "json" -> "application/json"
            else -> null
        }

}
