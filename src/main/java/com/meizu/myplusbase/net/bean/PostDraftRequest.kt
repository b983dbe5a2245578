/*
 * Gson request body carrying post content, optional enrollment and vote parts, a publishNow flag
 * and a schedule time, with fixed JSON keys.
 */
package com.meizu.myplusbase.net.bean

import com.google.gson.annotations.SerializedName

class PostDraftRequest(@SerializedName("content") val content: PostRequestBean,
                       @SerializedName("enter") val enter: PostEnrollCreateRequest?,
                       @SerializedName("poll") val poll: PostVoteCreateRequest?,
                       @SerializedName("publishNow") val publishNow: Int,
                       @SerializedName("schedule") val schedule: Long)
