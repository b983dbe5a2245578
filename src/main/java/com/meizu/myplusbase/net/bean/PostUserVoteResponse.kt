/*
 * Holds per-option voter counts and a voted int array, read by Gson from the named JSON keys.
 */
package com.meizu.myplusbase.net.bean

import com.google.gson.annotations.SerializedName

class PostUserVoteResponse(
    @SerializedName("options") val options: List<Option>,
    @SerializedName("voted") val voted: IntArray
) {

    class Option(
        @SerializedName("id") val optionId: Int = 0,
        @SerializedName("voters") val voters: Int = 0
    )
}
