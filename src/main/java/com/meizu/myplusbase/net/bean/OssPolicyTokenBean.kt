package com.meizu.myplusbase.net.bean

import com.google.gson.annotations.SerializedName as c_2

/**
 * The c_2 names give the wire keys, so renaming a Kotlin property keeps the JSON mapping intact.
 */
data class OssPolicyTokenBean(
    @c_2("dir")
    val dir: String,
    @c_2("host")
    val host: String,
    @c_2("OSSAccessKeyId")
    val oSSAccessKeyId: String,
    @c_2("OSSSecurityToken")
    val oSSSecurityToken: String,
    @c_2("policy")
    val policy: String,
    @c_2("signature")
    val signature: String,
    @c_2("filename")
    val fileName: String
)
