package com.meizu.myplusbase.net.bean

//积分
data class StoreProductPointsBean(
    val pointDeductionType: Int, //积分类型：1始终全部抵扣 2始终可抵扣 3阈值（0或1） 4有阈值
    val maxPoint: Int, //最大可抵扣的积分
    val minPoint: Int, //最小可抵扣的积分
)
