/*
 * App configuration in which the JSON key userPermissions fills permissions; every field is
 * nullable and defaults to null, and only videoRequire can be reassigned.
 */
package com.meizu.myplusbase.net.bean

import com.google.gson.annotations.SerializedName

data class AppConfigData(
    @SerializedName("userPermissions")
    val permissions: AppConfigUserPermissions? = null,
    val config: AppConfigSignImage? = null,
    var videoRequire: AppConfigVideoRequire? = null,
    val defaultForum: CircleItemData? = null,
    val topicHasTagDtoList: List<TopicsItemData>? = null
)
