package com.meizu.myplusbase.net.bean

//获取客服卡片
class CustomerServiceCard(
    //图片
    val image :String?,
    // 标题
    val title: String?,
     //详情
    val subTitle : String?,
     //工单卡片上的下部窗体
    val icons : List<ServiceIconItem>?

)
