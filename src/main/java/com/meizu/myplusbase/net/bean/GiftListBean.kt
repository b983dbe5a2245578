package com.meizu.myplusbase.net.bean

import com.google.gson.annotations.SerializedName as c_2

/**
 * Every field is nullable, so a response missing ad, mcoin or pageList still parses.
 */
data class GiftListBean(
    @c_2("ad")
    val ad: GiftAd?,
    @c_2("mcoin")
    val mcoin: Int?,
    @c_2("pageList")
    val pageList: GiftPagingData<List<GiftListItem>>?
)
