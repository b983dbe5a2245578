package com.meizu.myplusbase.net.bean

import com.google.gson.annotations.SerializedName

/**
 * 商城消息中心请求通知消息bean
 */
class StoreMsgRequest(@SerializedName("sid") var sid: String?,
					  @SerializedName("uid") var uid: String?)
