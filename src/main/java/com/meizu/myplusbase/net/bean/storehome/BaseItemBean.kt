/*
 * Base for store home items, kept from renaming by @Keep so Gson's reflection still matches the
 * annotated showType, operateType, param and trackId. The unannotated floor, index, light mode and
 * padding, line and divider flags hold layout state alongside the parsed values. createCloneOpj
 * copies all of them onto a new object.
 */
package com.meizu.myplusbase.net.bean.storehome

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep
import java.util.HashMap

@Keep
abstract class BaseItemBean {
    @SerializedName("showType")
    var showType = 0

    @SerializedName("operateType")
    var operateType = 0

    @SerializedName("param")
    var param: HashMap<String, String>? = null

    @SerializedName("trackId")
    var trackId: String? = null
    /**
     * Starts at -1 and stays there until something outside the JSON mapping assigns it.
     */
    var floorIndex = -1
    var floorType = 0

    //最终展示时的模式 白天或者夜间
    var isLightMode = true
    var index = -1
    var isNeedPaddingBottom = false
    var isNeedPaddingTop = false
    var isNeedPaddingLeft = false
    var isNeedPaddingRight = false
    var isHasLine = false
    var isHasDivider = false
    var itemType = 0

    /**
     * The copy is an anonymous direct subclass, so fields declared only in subclasses are not
     * carried over. param is assigned by reference, so changing the map through either object
     * affects both.
     */
    fun createCloneOpj(): BaseItemBean {
        return object : BaseItemBean() {}.apply {
            this.itemType = this@BaseItemBean.itemType
            this.showType = this@BaseItemBean.showType
            this.operateType = this@BaseItemBean.operateType
            this.param = this@BaseItemBean.param
            this.trackId = this@BaseItemBean.trackId
            this.floorIndex = this@BaseItemBean.floorIndex
            this.floorType = this@BaseItemBean.floorType
            this.isLightMode = this@BaseItemBean.isLightMode
            this.index = this@BaseItemBean.index
            this.isNeedPaddingLeft = this@BaseItemBean.isNeedPaddingLeft
            this.isNeedPaddingRight = this@BaseItemBean.isNeedPaddingRight
            this.isNeedPaddingBottom = this@BaseItemBean.isNeedPaddingBottom
            this.isNeedPaddingTop = this@BaseItemBean.isNeedPaddingTop
            this.isHasLine = this@BaseItemBean.isHasLine
            this.isHasDivider = this@BaseItemBean.isHasDivider
        }
    }

}
