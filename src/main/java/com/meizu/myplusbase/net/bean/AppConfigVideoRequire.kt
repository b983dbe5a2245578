package com.meizu.myplusbase.net.bean

/**
 * Size limits are in megabytes and duration in seconds, so convert before comparing with byte
 * counts or milliseconds.
 */
data class AppConfigVideoRequire(
    val duration: Long, // 视频时长, 秒
    val minSize: Long, // 视频大小最小值（单位默认为M）
    val maxSize: Long, // 视频大小最大值（单位默认为M）
    val allow: Int, // 1-mp4文件可以上传 2-avi文件可以上传
    val maxCount: Int, //视频发布最大数量配置
)
