/*
 * Describes a paged list of a user's comments as Gson reads it. A top-level holder carries a list
 * of blocks and a hasMore flag. Each block pairs a type string with a detail object, and each
 * detail embeds its member. Every value comes straight from the JSON keys, with nothing computed.
 */
package com.meizu.myplusbase.net.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Each field is filled from the JSON key named in its SerializedName annotation, so renaming a property
 * leaves the mapping intact but changing the key string breaks it.
 */
class UserCommentBean {
    /**
     * Null when the key is absent or null in the JSON, so callers check it before iterating.
     */
    @SerializedName("blocks")
    var blocks : List<BlocksList>? = null
    /**
     * Gson sets private fields by reflection, so this is filled from the response even though no
     * getter is declared here.
     */
    @SerializedName("hasMore")
    private var hasMore : Boolean = false

    /**
     * Being an inner class, a BlocksList can only be constructed in Kotlin through an enclosing
     * UserCommentBean instance, and the same holds one level down for DetailBean and MemberBean.
     */
    inner class BlocksList :Serializable{
        @SerializedName("detail")
        var detail : DetailBean? = null
        @SerializedName("type")
        var type :String? = null

        inner class DetailBean :Serializable{
            /**
             * A missing key leaves Long fields such as this at 0, which cannot be told apart from
             * a real 0 in the response.
             */
            @SerializedName("commentCreateTime")
            var commentCreateTime : Long = 0
            @SerializedName("commentId")
            var commentId : Long = 0
            @SerializedName("commentImages")
            var commentImages : List<String>? = null
            @SerializedName("commentParentId")
            var commentParentId : Long = 0
            @SerializedName("commentText")
            var commentText : String? = null
            @SerializedName("contentDescription")
            var contentDescription : String? = null
            @SerializedName("contentId")
            var contentId : Long = 0
            @SerializedName("contentImage")
            var contentImage : String? = null
            @SerializedName("contentStatus")
            var contentStatus : Long = 0
            @SerializedName("contentTitle")
            var contentTitle : String? = null
            @SerializedName("down")
            var down : Long = 0
            @SerializedName("invisibleDesc")
            var invisibleDesc : String? = null
            /**
             * Null if the detail carries no member object, so reads of nickname or avatar go
             * through a null check.
             */
            @SerializedName("member")
            var member : MemberBean? = null
            @SerializedName("productName")
            var productName : String? = null
            @SerializedName("status")
            var status : Int = 0

          inner class MemberBean :Serializable{
              @SerializedName("avatar")
              var avatar : String? = null
              @SerializedName("followed")
              var followed : Boolean = false
              @SerializedName("level")
              var level : Int = 0
              @SerializedName("medalIconSmall")
              var medalIconSmall : String? = null
              /**
               * medalId is a Long here but an Int in UserInfoBean.MemberInfo, so copying between
               * the two needs a conversion.
               */
              @SerializedName("medalId")
              var medalId : Long = 0
              @SerializedName("medalName")
              var medalName : String? = null
              @SerializedName("memberIdentityName")
              var memberIdentityName : String? = null
              @SerializedName("memberIdentityStatus")
              var memberIdentityStatus : Int = 0
              @SerializedName("nickname")
              var nickname : String? = null
              @SerializedName("organizeIcon")
              var organizeIcon : String? = null
              @SerializedName("organizeName")
              var organizeName : String? = null
              @SerializedName("showLevelTipStatus")
              var showLevelTipStatus : Boolean = false
              @SerializedName("signature")
              var signature : String? = null
              @SerializedName("uid")
              var uid : Long = 0
          }
        }
    }


}
