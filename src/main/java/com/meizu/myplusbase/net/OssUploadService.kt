/*
 * Multipart uploads: one to any URL the caller gives, with form fields, and one to the store file
 * endpoint.
 */
package com.meizu.myplusbase.net

import com.meizu.myplusbase.net.bean.BaseResponse
import com.meizu.myplusbase.net.bean.StoreUploadResponseBean
import okhttp3.MultipartBody
import retrofit2.Call
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Url

/**
 * OSS文件上传相关网络请求
 */
interface OssUploadService {

    @Multipart
    @POST
    fun uploadFileByPolicy(
        @Url url: String,
        @Part params: List<MultipartBody.Part>,
        @Part file: MultipartBody.Part
    ): Call<Void?>

    @Multipart
    @POST("/store/hub/ug/file/upload")
    fun uploadStoreFile(@Part file: MultipartBody.Part): Call<BaseResponse<StoreUploadResponseBean?>>
}
