package com.meizu.myplusbase.net.bean

import com.google.gson.annotations.SerializedName as c_2

/**
 * 开屏广告
 *
 * @param content 内容
 * @param createBy 创建人
 * @param createTime 创建时间
 * @param duration 展示时长
 * @param endTime 结束时间
 * @param id id
 * @param link 点击跳转链接
 * @param name 标题
 * @param realTimeState 实时状态
 * @param startTime 开始时间
 * @param status 状态
 * @param type 类型
 * @param updateBy 更新人
 * @param updateTime 更新时间
 * @param weight 权重
 */
data class OpenScreenAdBean(
    @c_2("content")
    val content: String? = null,
    @c_2("createBy")
    val createBy: Int? = null,
    @c_2("createTime")
    val createTime: String? = null,
    @c_2("duration")
    val duration: Int? = null,
    @c_2("endTime")
    val endTime: String? = null,
    @c_2("id")
    val id: Int? = null,
    @c_2("link")
    val link: String? = null,
    @c_2("name")
    val name: String? = null,
    @c_2("realTimeState")
    val realTimeState: Int? = null,
    @c_2("startTime")
    val startTime: String? = null,
    @c_2("status")
    val status: Int? = null,
    @c_2("type")
    val type: Int? = null,
    @c_2("updateBy")
    val updateBy: Int? = null,
    @c_2("updateTime")
    val updateTime: String? = null,
    @c_2("weight")
    val weight: Int? = null
)
