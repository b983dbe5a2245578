/*
 * Open base class for store list items, holding padding flags, list positions, type codes and a
 * string map. Gson maps every field by its name, whether it is annotated or not.
 */
package com.meizu.myplusbase.net.bean

import com.google.gson.annotations.SerializedName as JsonKey

import java.util.HashMap

open class StoreBaseItemBean {
    var isNeedPaddingLeft = false
    var isNeedPaddingBottom = false
    var isNeedPaddingTop = false
    var isNeedPaddingRight = false

    /**
     * Both index and floorIndex start at -1, which cannot be a list position, until they are
     * assigned.
     */
    var index = -1

    var floorIndex = -1

    @JsonKey("operateType")
    var operateType = 0

    @JsonKey("showType")
    var showType = 0

    @JsonKey("trackId")
    var trackId: String? = null

    var floorType = 0

    var itemType = 0

    @JsonKey("param")
    var param: HashMap<String, String>? = null

    var hasDivider = false

    var hasLine = false
}
