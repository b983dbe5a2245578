package com.meizu.myplusbase.net.bean

import com.google.gson.annotations.SerializedName as c_2

/**
 * complementDay is nullable, so a null value can be passed in the request.
 */
data class ResignRequestBean(

    @c_2("complementDay")
    val complementDay: Int?
)
