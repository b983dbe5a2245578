package com.meizu.myplusbase.net.bean

/* 平面图结构信息
* */
data class PlaneSalesAttrs(
    val order: Int,
    val salesAttrDesc: String?,
    val salesAttrKey: String?,
    val salesAttrValue: String?
)
