package com.meizu.myplusbase.net.bean

import json.SerializedName

data class CustomerLoginBean(
    @SerializedName("token")
    val token :String,
    @SerializedName("type")
    val type :String = "LOGIN_BY_APP"
    )
