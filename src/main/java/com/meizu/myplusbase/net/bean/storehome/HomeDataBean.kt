/*
 * Gson model of the home payload: the floors list and a nested Track giving id, trackId, colour
 * style and name. itemBeanList has no @SerializedName, so Gson matches it by its field name.
 */
package com.meizu.myplusbase.net.bean.storehome

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
class HomeDataBean {
    @SerializedName("floors")
    var floors: MutableList<FloorBean>? = null
    var itemBeanList: List<BaseItemBean>? = null

    @Keep
    class Track {
        @SerializedName("id")
        var id = 0

        @SerializedName("trackId")
        var trackId: String? = null

        @SerializedName("colorStyle")
        var colorStyle: String? = null

        @SerializedName("name")
        var name: String? = null
    }

    @SerializedName("track")
    var track: Track? = null
}
