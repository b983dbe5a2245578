package com.meizu.myplusbase.net.bean

import com.google.gson.annotations.SerializedName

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
    @SerializedName("content")
    val content: String? = null,
    @SerializedName("createBy")
    val createBy: Int? = null,
    @SerializedName("createTime")
    val createTime: String? = null,
    @SerializedName("duration")
    val duration: Int? = null,
    @SerializedName("endTime")
    val endTime: String? = null,
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("link")
    val link: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("realTimeState")
    val realTimeState: Int? = null,
    @SerializedName("startTime")
    val startTime: String? = null,
    @SerializedName("status")
    val status: Int? = null,
    @SerializedName("type")
    val type: Int? = null,
    @SerializedName("updateBy")
    val updateBy: Int? = null,
    @SerializedName("updateTime")
    val updateTime: String? = null,
    @SerializedName("weight")
    val weight: Int? = null
)
