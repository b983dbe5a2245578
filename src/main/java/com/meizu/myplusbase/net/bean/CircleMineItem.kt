/*
 * Extends CircleItemData with an action list, forwarding the nineteen shared values and leaving
 * the later parent fields at their defaults. isFollowed and memberFollow are non-null here with
 * false defaults, so both parent flags start non-null and isFollow and setFollow only ever use
 * isFollowed.
 */
package com.meizu.myplusbase.net.bean

class CircleMineItem(
    id: Long =0,
    name: String? = null,
    status:Int =0,
    summary: String? = null,
    members: Int = 0,
    hot: Int = 0,
    sort: Int = 0,
    contents: Int = 0,
    followers: Int = 0,
    background: String? = null,
    backgroundSquare: String? = null,
    showAll: Int = 0,
    showTop: Int = 0,
    visitTime: Long = 0,
    createUid: Long = 0,
    createTime: Long = 0,
    isModerator: Boolean = false,
    isFollowed: Boolean = false,
    memberFollow: Boolean = false,
    val actionList:List<CircleActionItem>?
):CircleItemData(id,name,status,summary,members,hot,sort,contents,followers,background,backgroundSquare,showAll,showTop,visitTime,createUid,createTime,isModerator,isFollowed,memberFollow)
