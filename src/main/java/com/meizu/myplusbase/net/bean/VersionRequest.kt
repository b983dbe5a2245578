package com.meizu.myplusbase.net.bean

// **********************版本更新******************************************
data class VersionRequest(

    var brand: String? = null,//手机品牌
    var channelCode: String? = null,
    var cpu: String? = null,//cpu
    var installDay: String? = null,
    var installNum: String? = null,
    var location: String? = null,
    var memory: String? = null,//系统运行内存
    var model: String? = null,//手机型号
    var system: String? = null, //手机android版本
    var type: Long? = 1,
    var uid: Long? = null,
    var versionCode: Int? = null,
    var versionName: String? = null
)
