/*
 * Carries one notification; the mutable fields after the constructor let display code store a
 * formatted time and rendered text.
 */
package com.meizu.myplusbase.net.bean

class NotifyMessageData constructor(
    var followed: Boolean?,
    val fromAvatar: String?,
    val fromNickname: String,
    val fromOrganizeIcon: String?,
    @MemberIdentifyStatus
    val fromMemberIdentityStatus: Int,
    val fromUid: Long,
    val hint: String?,
    val content: String?,
    val id: Long,
    val image: String?,
    val showChatButton: Boolean?,
    val text: String?,
    val time: Long,
    @NotifyMessageType val type: Int,
    val url: String?,
){
    var dynamicTime: String? = null
    /**
     * Stays 0 until a caller assigns it.
     */
    var serverTime: Long = 0
    /**
     * Initialised from text at construction and may be reassigned later without changing text.
     */
    var renderText: CharSequence? = text
}
