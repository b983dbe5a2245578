/*
 * Membership level info: level and description, experience now and needed to level up, and whether
 * the level is the highest.
 */
package com.meizu.myplusbase.net.bean

class MembershipInfoBean(
    val level:Int,
    val levelDesc:String?,
    val levelBgUrl:String?,
    val currExp:Int,//当前等级经验
    val nextLevelExp:Int,//升级需要经验
    val maxLevel:Boolean,//当前是否已经是最大等级
    val actionUrl:String?,//跳转
    val levelRight:Map<String,String>?,//高级名称-介绍,
    val showLevelTipStatus:Boolean?
) {
    /**
     * Starts as an empty list and can be replaced after construction.
     */
    var equity:List<MembershipEquityBean> = emptyList()       //权益
}
