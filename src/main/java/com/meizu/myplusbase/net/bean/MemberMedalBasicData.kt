/*
 * Gson maps the JSON keys medalSimpleExtraList and medalVo onto the medals and wearing fields.
 */
package com.meizu.myplusbase.net.bean

import com.google.gson.annotations.SerializedName

class MemberMedalBasicData(
    @SerializedName("medalSimpleExtraList")
    val medals: List<MemberMedalItem>?,
    @SerializedName("medalVo")
    val wearing: MemberMedalItem?
)
