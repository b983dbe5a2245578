/*
 * Gson-parsed gift list response holding an ad, the mcoin value and one page of gift items.
 */
package com.meizu.myplusbase.net.bean

import com.google.gson.annotations.SerializedName

data class GiftListBean(
    @SerializedName("ad")
    val ad: GiftAd?,
    @SerializedName("mcoin")
    val mcoin: Int?,
    @SerializedName("pageList")
    val pageList: GiftPagingData<List<GiftListItem>>?
)
