package com.meizu.myplusbase.net.bean

import com.google.gson.annotations.SerializedName as c_2

class SearchStoreRequest {
    @c_2("q")
    var keyWord: String? = null
    @c_2("pageNum")
    var pageNum: Int = 1
    @c_2("pageSize")
    var pageSize: Int = 20
    @c_2("sortName")
    var sortName: String? = null
    @c_2("sortDirection")
    var sortDirection: String? = null
    @c_2("showInStock")
    var showInStock: String? = null

    constructor()
    /**
     * Only the sort and stock filter are set here, so keyWord stays null and paging starts at page
     * 1 with 20 items.
     */
    constructor(sortName: String?, sortDirection: String?, showInStock: String?) {
        this.sortName = sortName
        this.sortDirection = sortDirection
        this.showInStock = showInStock
    }
}
