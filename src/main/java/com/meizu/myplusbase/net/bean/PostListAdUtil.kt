/*
 * Helpers for post-list ads: map a numeric scale type to an image ratio, resize an ad content list
 * to a resource count, and match two fixed car ad type codes.
 */
package com.meizu.myplusbase.net.bean

object PostListAdUtil {

    fun getAdImageScale(scaleType: Int): Float {
        // Any code outside 1 to 4 falls back to a ratio of 1.
        return when (scaleType) {
            1 -> 16f / 9f
            2 -> 4f / 3f
            3 -> 17f / 20f
            4 -> 39f / 50f
            else -> 1f
        }
    }

    /**
     * 确保广告和资源在数量上一致
     */
    fun ensureContentSize(resCount: Int, content: ArrayList<PostAdContent>) {
        if (resCount > content.size) {
            val diff = resCount - content.size
            // One shared instance fills every padded slot, so with resCount 5 and size 3 the same
            // object is added twice.
            val defaultContent = PostAdContent()
            for (i in 0 until diff) {
                content.add(defaultContent)
            }
        } else if (resCount < content.size) {
            for (i in 0 until (content.size - resCount)) {
                content.removeLastOrNull()
            }
        }
    }

    /**
     * 是否为车图片横幅类型
     */
    fun isCarImageBannerType(type: String): Boolean {
        return "ad_car_101" == type
    }

    /**
     * 是否为车钻石按钮类型
     */
    fun isCarDiamonButtonType(type: String): Boolean {
        return "ad_car_102" == type
    }
}
