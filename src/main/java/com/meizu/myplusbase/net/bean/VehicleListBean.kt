package com.meizu.myplusbase.net.bean

import com.google.gson.annotations.SerializedName as c_2
import java.io.Serializable

class VehicleListBean : Serializable {
    @c_2("brand")
    var brand: String? = null

    @c_2("carModelCode")
    var carModelCode: String? = null

    @c_2("carModel")
    var carModel: String? = null


    @c_2("carSeriesCode")
    var carSeriesCode: String? = null

    @c_2("carSeries")
    var carSeries: String? = null

    @c_2("description")
    var description: String? = null

    @c_2("power")
    var power: String? = null

    @c_2("voltage")
    var voltage: String? = null

    @c_2("endurance")
    var endurance: String? = null

    @c_2("basePrice")
    var basePrice: String? = null

    @c_2("downPayment")
    var downPayment: String? = null

    @c_2("deposit")
    var deposit: String? = null

    @c_2("showImage")
    var showImage: ArrayList<String>? = null

    @c_2("showPrice")
    var showPrice: String? = null
}
