package com.meizu.myplusbase.net.bean

import com.google.gson.annotations.SerializedName as c_2
import java.io.Serializable

/**
 * Constructor arguments only seed friendAvatar, friendName and friendUid; every other field starts
 * null until deserialization fills it.
 */
class ContactBean(avatar : String?, name : String?, friendUid : Long? ) : Serializable{
    /**
     * Each c_2 value gives the serialized key and matches the property name, so renaming a
     * property keeps its key.
     */
    @c_2("memberIdentityStatus")
    var memberIdentityStatus : Int ?= null
    @c_2("friendAvatar")
    var friendAvatar : String? = avatar
    @c_2("friendName")
    var friendName : String? = name
    @c_2("memberIdentityName")
    var memberIdentityName : String?= null
    @c_2("organizeName")
    var organizeName : String?= null
    @c_2("friendUid")
    var friendUid : Long?= friendUid
    @c_2("id")
    var id : Int ?= null
    @c_2("organizeIcon")
    var organizeIcon : String?= null
}
