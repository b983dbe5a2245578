/*
 * Nullable card count and exchange id; the field: target puts each annotation on the backing field
 * Gson reads.
 */
package com.meizu.myplusbase.net.bean

import com.google.gson.annotations.SerializedName

data class CalendarResignCard(
    @field:SerializedName("cards")
    val cards: Int?,
    @field:SerializedName("exchangeId")
    val exchangeId: Int?
)
