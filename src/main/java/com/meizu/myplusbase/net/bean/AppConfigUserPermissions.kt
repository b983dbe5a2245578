package com.meizu.myplusbase.net.bean

/**
 * Some flags are var so local code can change them after parsing; the rest stay fixed as received.
 */
data class AppConfigUserPermissions(
    val forumModerator: Int, // 一级版主 2:二级版主
    val forumIdList: List<Int>?, // 版主主题板块id列表
    var banUser: Boolean, // 禁言用户 true: 通过
    val forumView: Boolean, // 是否有主题板块后台界面查看权限 true: 通过
    val forumManage: Boolean, //  是否有主题板块配置权限 true: 通过
    val contentCreate: Boolean, // 用户发帖是否审核开关
    val contentVote: Boolean, //文章投票功能开关
    val contentSignUp: Boolean, //文章报名功能开关
    val commentCreate: Boolean,  // 用户回复是否审核开关
    val banExpired: Long?, // 封禁解除时间
    var contentCreateActivity: Boolean,//该用户是否有发活动帖子权限
    var contentCreateVote: Boolean,//该用户是否有发投票帖子权限
    val contentTiming: Boolean, //该用户是否有发定时帖子权限
    val draftEnable: Boolean //该用户是否有发草稿权限
)
