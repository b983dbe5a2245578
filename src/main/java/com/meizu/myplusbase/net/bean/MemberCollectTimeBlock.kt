/*
 * Item block whose detail maps string keys to Long values.
 */
package com.meizu.myplusbase.net.bean

class MemberCollectTimeBlock(
    type:String,
    val detail:Map<String,Long>
):BaseItemBlock(type)
