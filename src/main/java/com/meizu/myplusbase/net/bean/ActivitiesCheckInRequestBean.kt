/*
 * Check-in body holding an activity id and position; JSON keys follow the property names.
 */
package com.meizu.myplusbase.net.bean

data class ActivitiesCheckInRequestBean(
    val activityId:Int,
    val latitude:Double,
    val longitude:Double,
)
