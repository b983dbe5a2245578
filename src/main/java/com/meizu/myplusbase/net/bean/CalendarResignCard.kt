package com.meizu.myplusbase.net.bean

import com.google.gson.annotations.SerializedName as c_2

/**
 * Both fields are nullable, so a response with either key missing still parses.
 */
data class CalendarResignCard(
    @field:c_2("cards")
    val cards: Int?,
    @field:c_2("exchangeId")
    val exchangeId: Int?
)
