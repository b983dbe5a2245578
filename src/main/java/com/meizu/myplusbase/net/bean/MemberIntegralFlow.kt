package com.meizu.myplusbase.net.bean

/**
 * Date is a preformatted string, and point is an Int that may be negative.
 */
class MemberIntegralFlow(
    val date:String,//操作日期
    val point:Int,//积分
    val remark:String//任务备注
)
