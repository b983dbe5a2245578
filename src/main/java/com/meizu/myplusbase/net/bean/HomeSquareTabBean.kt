package com.meizu.myplusbase.net.bean

/**
 * Tab button data; every field may be null.
 */
class HomeSquareTabBean(
    // 按钮名称
    val name: String?,
    /**
     * 对应的 Tab item类型
     * hot_content 热点内容
     * newest_content 最新内容
     */
    val type: String?,
    val sourceType: String?,
    val sourceId: String?
) {

    companion object {
        /**
         * Expected values of type for the hot and newest tabs.
         */
        const val TAB_TYPE_HOT_CONTENT = "hot_content"
        const val TAB_TYPE_NEWEST_CONTENT = "newest_content"
    }

}
