package com.meizu.myplusbase.net.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Constructor arguments only seed friendAvatar, friendName and friendUid; every other field starts
 * null until deserialization fills it.
 */
class ContactBean(avatar : String?, name : String?, friendUid : Long? ) : Serializable{
    /**
     * Each SerializedName value gives the serialized key and matches the property name, so renaming a
     * property keeps its key.
     */
    @SerializedName("memberIdentityStatus")
    var memberIdentityStatus : Int ?= null
    @SerializedName("friendAvatar")
    var friendAvatar : String? = avatar
    @SerializedName("friendName")
    var friendName : String? = name
    @SerializedName("memberIdentityName")
    var memberIdentityName : String?= null
    @SerializedName("organizeName")
    var organizeName : String?= null
    @SerializedName("friendUid")
    var friendUid : Long?= friendUid
    @SerializedName("id")
    var id : Int ?= null
    @SerializedName("organizeIcon")
    var organizeIcon : String?= null
}
