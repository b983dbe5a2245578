/*
 * Serializable live-stream token response whose token and activityId default to null, mode to 1
 * and isPortrait to 0.
 */
package com.meizu.myplusbase.net.bean

import java.io.Serializable

@Suppress("PropertyName")
class LiveGetTokenResponseBean : Serializable {

    val token: String? = null

    val activityId: String? = null
    /**
     * 获取模式，默认取1
     */
    val mode = 1
    /**
     * 获取直播模式：0-横屏 1-竖屏
     */
    val isPortrait = 0

    companion object {
        private const val serialVersionUID: Long = 661460324208148905L
    }
}
