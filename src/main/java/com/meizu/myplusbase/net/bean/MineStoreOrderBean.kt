package com.meizu.myplusbase.net.bean

import com.google.gson.annotations.SerializedName

//我的店铺订单数据
data class MineStoreOrderBean(@SerializedName("orderList")
                              val orderList: List<StoreOrderBean>?,
                              @SerializedName("total")val total: Int)
