package com.meizu.myplusbase.net.bean

import com.google.gson.annotations.SerializedName

/**
 * The SerializedName names give the wire keys, so renaming a Kotlin property keeps the JSON mapping intact.
 */
data class OssPolicyTokenBean(
    @SerializedName("dir")
    val dir: String,
    @SerializedName("host")
    val host: String,
    @SerializedName("OSSAccessKeyId")
    val oSSAccessKeyId: String,
    @SerializedName("OSSSecurityToken")
    val oSSSecurityToken: String,
    @SerializedName("policy")
    val policy: String,
    @SerializedName("signature")
    val signature: String,
    @SerializedName("filename")
    val fileName: String
)
