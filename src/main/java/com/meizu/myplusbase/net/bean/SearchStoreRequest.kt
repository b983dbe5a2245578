/*
 * Gson-serialized store search request whose fields go out under the keys in each SerializedName,
 * so the keyword is sent as q.
 */
package com.meizu.myplusbase.net.bean

import com.google.gson.annotations.SerializedName

class SearchStoreRequest {
    @SerializedName("q")
    var keyWord: String? = null
    @SerializedName("pageNum")
    var pageNum: Int = 1
    @SerializedName("pageSize")
    var pageSize: Int = 20
    @SerializedName("sortName")
    var sortName: String? = null
    @SerializedName("sortDirection")
    var sortDirection: String? = null
    @SerializedName("showInStock")
    var showInStock: String? = null

    constructor()
    /**
     * Sets only sorting and the stock filter; the keyword stays null and paging keeps page 1 with
     * 20 items.
     */
    constructor(sortName: String?, sortDirection: String?, showInStock: String?) {
        this.sortName = sortName
        this.sortDirection = sortDirection
        this.showInStock = showInStock
    }
}
