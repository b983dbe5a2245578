/*
 * Gson request body carrying nullable carModel and carSeries under matching JSON keys.
 */
package com.meizu.myplusbase.net.bean

import com.google.gson.annotations.SerializedName

class PostEquityInfoRequest(@SerializedName("carModel") val carModel: String?,
                            @SerializedName("carSeries") val carSeries: String?)
