/*
 * A mutable product list entry whose fields are set after construction. Each field is null, zero
 * or false until it is set.
 */
package com.meizu.myplusbase.net.bean

import java.math.BigDecimal

class StoreProductListItem {
    var index = 0
    var type = 0
    var price: String? = null
    var originPrice: String? = null
    var appPrice: BigDecimal? = null
    var title: String? = null
    var subTitle: String? = null
    var imgurl: String? = null
    var id: String? = null
    var request: String? = null
    var param: HashMap<String, String>? = null
    var isRecommend // 配置推荐
            = false
    var apiType: Int? = null
    /**
     * The Java getter is named isShowAppPrice instead of getShowAppPrice.
     */
    @get:JvmName("isShowAppPrice")
    var showAppPrice: Boolean = false
}
