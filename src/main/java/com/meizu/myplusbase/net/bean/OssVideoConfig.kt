/*
 * Holds a video's duration, filename and size; only the filename may be null.
 */
package com.meizu.myplusbase.net.bean

class OssVideoConfig(
    /**
     * 视频时长
     */
    val duration: Long,

    /**
     * 视频filename
     */
    val filename: String?,

    /**
     * 视频大小
     */
    val size: Int
)
