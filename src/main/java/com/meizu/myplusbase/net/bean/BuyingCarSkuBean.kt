package com.meizu.myplusbase.net.bean

import com.google.gson.annotations.SerializedName as c_2
import java.io.Serializable

/**
 * Serializable, so every nested bean reachable from here must also implement Serializable, as each
 * inner class below does.
 */
class BuyingCarSkuBean : Serializable {
    @c_2("vehicleInfo")
    var vehicleInfo: MutableList<VehicleInfoBean>? = null
    /**
     * Unlike its sibling, this property has no c_2 annotation, so its key is whatever the
     * serializer derives from the property name itself.
     */
    var vehicleInfOptions: MutableList<VehicleInfOptionsBean>? = null

    /**
     * Being an inner class, each instance keeps a reference to its enclosing BuyingCarSkuBean, so
     * it can only be created from an outer instance, and serializing it also serializes that outer
     * object.
     */
    inner class VehicleInfoBean : Serializable {
        @c_2("basePrice")
        var basePrice: String? = null
        @c_2("brand")
        var brand: String? = null
        @c_2("carModel")
        var carModel: String? = null
        @c_2("carModelCode")
        var carModelCode: String? = null
        @c_2("carSeries")
        var carSeries: String? = null
        @c_2("carSeriesCode")
        var carSeriesCode: String? = null
        /**
         * Non-null with a false default, so a missing key reads as not default rather than null.
         */
        @c_2("defaultFlag")
        var defaultFlag: Boolean = false
        @c_2("deposit")
        var deposit: String? = null
        @c_2("description")
        var description: String? = null
        @c_2("downPayment")
        var downPayment: String? = null
        /**
         * Kept as a single String, not a map, so any structure inside it has to be parsed by the
         * caller.
         */
        @c_2("imagesMap")
        var imagesMap: String? = null
        @c_2("power")
        var power: String? = null
        @c_2("acceleration")
        var acceleration: String? = null
        @c_2("endurance")
        var endurance: String? = null
        @c_2("voltage")
        var voltage: String? = null
        @c_2("showPrice")
        var showPrice: String? = null
        /**
         * Unlike imagesMap, this is a list of strings, so it can be null, empty or several
         * entries.
         */
        @c_2("showImage")
        var showImage: ArrayList<String>? = null
    }

    inner class VehicleInfOptionsBean:Serializable {
        @c_2("carModelCode")
        var carModelCode: String? = null

        @c_2("carSeriesCode")
        var carSeriesCode: String? = null

        @c_2("code")
        var code: String? = null

        /**
         * Held separately from skus, so it is not guaranteed to be one of the entries in that
         * list.
         */
        @c_2("defaultSku")
        var defaultSku: VehicleSkuBean? = null

        /**
         * A single object grouping the colors, interiors, optionals and wheels lists, each of
         * which may be null.
         */
        @c_2("options")
        var options: VehicleOptionDetailBean? = null

        @c_2("skus")
        var skus: ArrayList<VehicleSkuBean>? = null
    }

    inner class VehicleOptionDetailBean:Serializable {
        @c_2("carModelCode")
        var carModelCode: String? = null

        @c_2("carSeriesCode")
        var carSeriesCode: String? = null

        @c_2("code")
        var code: String? = null


        @c_2("colors")
        var colors: ArrayList<VehicleOptionItemBean>? = null

        @c_2("interiors")
        var interiors: ArrayList<VehicleOptionItemBean>? = null

        @c_2("optionals")
        var optionals: ArrayList<VehicleOptionItemBean>? = null

        @c_2("wheels")
        var wheels: ArrayList<VehicleOptionItemBean>? = null
    }

    inner class VehicleOptionItemBean:Serializable {
        @c_2("actualPrice")
        var actualPrice: String? = null

        @c_2("availableOptionalFeatureCodes")
        var availableOptionalFeatureCodes: ArrayList<String>? = null

        @c_2("code")
        var code: String? = null

        @c_2("description")
        var description: String? = null

        @c_2("displayImages")
        var displayImages: ArrayList<String>? = null

        @c_2("detailText")
        var detailText : String?= null

        @c_2("relationShip")
        var relationShip : String?= null

        @c_2("icon")
        var icon: String? = null

        @c_2("textUrl")
        var textUrl : String?= null

        @c_2("featureName")
        var featureName: String? = null

        @c_2("showActualPrice")
        var showActualPrice: String? = null

        @c_2("tag")
        var tag: String? = null
    }

    inner class VehicleSkuBean:Serializable {
        @c_2("actualPrice")
        var actualPrice: String? = null
        @c_2("colorFeatureCode")
        var colorFeatureCode: String? = null
        @c_2("deliveryDesc")
        var deliveryDesc: String? = null
        @c_2("deliveryMaxTime")
        var deliveryMaxTime: String? = null
        @c_2("deliveryMinTime")
        var deliveryMinTime: String? = null
        @c_2("discounts")
        var discounts: String? = null
        @c_2("interiorFeatureCode")
        var interiorFeatureCode: String? = null
        @c_2("showActualPrice")
        var showActualPrice: String? = null
        @c_2("skuId")
        var skuId: String? = null
        /**
         * Defaults to 0 rather than null, but being nullable it can still be set to null
         * explicitly.
         */
        @c_2("sellFlag")
        var sellFlag: Int? = 0
        @c_2("wheelFeatureCode")
        var wheelFeatureCode: String? = null
        /**
         * Together with colorFeatureCode, interiorFeatureCode and wheelFeatureCode, these codes
         * identify the options this SKU is built from.
         */
        @c_2("optionalFeatureCodes")
        var optionalFeatureCodes: ArrayList<String>? = null
        @c_2("previewImages")
        var previewImages: ArrayList<String>? = null
        @c_2("showImages")
        var showImages: ArrayList<String>? = null
    }
}
