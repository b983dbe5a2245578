/*
 * Page-level display state: background colour and images, item list, trackId, light mode and an
 * unparsed-widget flag.
 */
package com.meizu.myplusbase.net.bean.storehome

class HomeDataConvertBean {
    var backgroundColor: String? = null
    var itemBeanList: List<BaseItemBean>? = null
    var trackId: String? = null
    var isLightMode = true
    /**
     * Starts as an empty list, so callers can append without a null check.
     */
    var backgroundImgList= arrayListOf<BackgroundImgBean>()
    var hadUnParseWidget = false
}
