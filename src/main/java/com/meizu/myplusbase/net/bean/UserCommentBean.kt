package com.meizu.myplusbase.net.bean

import com.google.gson.annotations.SerializedName as c_2
import java.io.Serializable

/**
 * Each field is filled from the JSON key named in its c_2 annotation, so renaming a property
 * leaves the mapping intact but changing the key string breaks it.
 */
class UserCommentBean {
    @c_2("blocks")
    var blocks : List<BlocksList>? = null
    /**
     * Private with no accessor here, so the value read from the payload is not visible outside
     * this class.
     */
    @c_2("hasMore")
    private var hasMore : Boolean = false

    /**
     * This is an inner class, so every instance holds a reference to its enclosing object;
     * serializing it also pulls in that outer object, which is not Serializable.
     */
    inner class BlocksList :Serializable{
        @c_2("detail")
        var detail : DetailBean? = null
        @c_2("type")
        var type :String? = null

        inner class DetailBean :Serializable{
            @c_2("commentCreateTime")
            var commentCreateTime : Long = 0
            @c_2("commentId")
            var commentId : Long = 0
            @c_2("commentImages")
            var commentImages : List<String>? = null
            @c_2("commentParentId")
            var commentParentId : Long = 0
            @c_2("commentText")
            var commentText : String? = null
            @c_2("contentDescription")
            var contentDescription : String? = null
            @c_2("contentId")
            var contentId : Long = 0
            @c_2("contentImage")
            var contentImage : String? = null
            @c_2("contentStatus")
            var contentStatus : Long = 0
            @c_2("contentTitle")
            var contentTitle : String? = null
            @c_2("down")
            var down : Long = 0
            @c_2("invisibleDesc")
            var invisibleDesc : String? = null
            @c_2("member")
            var member : MemberBean? = null
            @c_2("productName")
            var productName : String? = null
            @c_2("status")
            var status : Int = 0

          /**
           * Inner like its parents, so it cannot be created without an enclosing DetailBean.
           */
          inner class MemberBean :Serializable{
              @c_2("avatar")
              var avatar : String? = null
              @c_2("followed")
              var followed : Boolean = false
              @c_2("level")
              var level : Int = 0
              @c_2("medalIconSmall")
              var medalIconSmall : String? = null
              @c_2("medalId")
              var medalId : Long = 0
              @c_2("medalName")
              var medalName : String? = null
              @c_2("memberIdentityName")
              var memberIdentityName : String? = null
              @c_2("memberIdentityStatus")
              var memberIdentityStatus : Int = 0
              @c_2("nickname")
              var nickname : String? = null
              @c_2("organizeIcon")
              var organizeIcon : String? = null
              @c_2("organizeName")
              var organizeName : String? = null
              @c_2("showLevelTipStatus")
              var showLevelTipStatus : Boolean = false
              @c_2("signature")
              var signature : String? = null
              @c_2("uid")
              var uid : Long = 0
          }
        }
    }


}
