package com.meizu.myplusbase.net.bean

import a6.c_2

/**
 * complementDay is nullable, so a null value can be passed in the request.
 */
data class ResignRequestBean(

    @c_2("complementDay")
    val complementDay: Int?
)
