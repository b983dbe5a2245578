/*
 * Holds a vehicle purchase catalogue that Gson maps through SerializedName keys. The top level
 * holds two lists: per-model vehicle info and per-model option sets. Each option set holds a
 * default SKU, a list of SKUs and a single detail object. That detail object groups selectable
 * items into four lists that share one item type. Every nested type is an inner class, and prices,
 * delivery times and codes are all kept as strings.
 */
package com.meizu.myplusbase.net.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class BuyingCarSkuBean : Serializable {
    /**
     * Starts null, so readers must handle a null list as well as an empty one.
     */
    @SerializedName("vehicleInfo")
    var vehicleInfo: MutableList<VehicleInfoBean>? = null
    /**
     * Unlike its sibling, this property has no SerializedName annotation, so its key is whatever the
     * serializer derives from the property name itself.
     */
    var vehicleInfOptions: MutableList<VehicleInfOptionsBean>? = null

    /**
     * As an inner class, each instance keeps a reference to its enclosing BuyingCarSkuBean, and
     * Java serialization writes that enclosing object along with it.
     */
    inner class VehicleInfoBean : Serializable {
        @SerializedName("basePrice")
        var basePrice: String? = null
        @SerializedName("brand")
        var brand: String? = null
        @SerializedName("carModel")
        var carModel: String? = null
        @SerializedName("carModelCode")
        var carModelCode: String? = null
        @SerializedName("carSeries")
        var carSeries: String? = null
        @SerializedName("carSeriesCode")
        var carSeriesCode: String? = null
        /**
         * The only non-nullable field in this type; it defaults to false rather than null.
         */
        @SerializedName("defaultFlag")
        var defaultFlag: Boolean = false
        @SerializedName("deposit")
        var deposit: String? = null
        @SerializedName("description")
        var description: String? = null
        @SerializedName("downPayment")
        var downPayment: String? = null
        /**
         * Typed as one String, not a map, so any structure inside it is left to the reader.
         */
        @SerializedName("imagesMap")
        var imagesMap: String? = null
        @SerializedName("power")
        var power: String? = null
        @SerializedName("acceleration")
        var acceleration: String? = null
        @SerializedName("endurance")
        var endurance: String? = null
        @SerializedName("voltage")
        var voltage: String? = null
        @SerializedName("showPrice")
        var showPrice: String? = null
        @SerializedName("showImage")
        var showImage: ArrayList<String>? = null
    }

    inner class VehicleInfOptionsBean:Serializable {
        @SerializedName("carModelCode")
        var carModelCode: String? = null

        @SerializedName("carSeriesCode")
        var carSeriesCode: String? = null

        @SerializedName("code")
        var code: String? = null

        /**
         * Held apart from skus; nothing in this class ties the default to an entry of that list.
         */
        @SerializedName("defaultSku")
        var defaultSku: VehicleSkuBean? = null

        /**
         * A single detail object rather than a list, although it repeats the model and series code
         * fields of this option set.
         */
        @SerializedName("options")
        var options: VehicleOptionDetailBean? = null

        @SerializedName("skus")
        var skus: ArrayList<VehicleSkuBean>? = null
    }

    inner class VehicleOptionDetailBean:Serializable {
        @SerializedName("carModelCode")
        var carModelCode: String? = null

        @SerializedName("carSeriesCode")
        var carSeriesCode: String? = null

        @SerializedName("code")
        var code: String? = null


        /**
         * colors, interiors, optionals and wheels all use VehicleOptionItemBean, so one item type
         * serves every category.
         */
        @SerializedName("colors")
        var colors: ArrayList<VehicleOptionItemBean>? = null

        @SerializedName("interiors")
        var interiors: ArrayList<VehicleOptionItemBean>? = null

        @SerializedName("optionals")
        var optionals: ArrayList<VehicleOptionItemBean>? = null

        @SerializedName("wheels")
        var wheels: ArrayList<VehicleOptionItemBean>? = null
    }

    inner class VehicleOptionItemBean:Serializable {
        @SerializedName("actualPrice")
        var actualPrice: String? = null

        /**
         * Kept as raw code strings; no link to other items is resolved here.
         */
        @SerializedName("availableOptionalFeatureCodes")
        var availableOptionalFeatureCodes: ArrayList<String>? = null

        @SerializedName("code")
        var code: String? = null

        @SerializedName("description")
        var description: String? = null

        @SerializedName("displayImages")
        var displayImages: ArrayList<String>? = null

        @SerializedName("detailText")
        var detailText : String?= null

        @SerializedName("relationShip")
        var relationShip : String?= null

        @SerializedName("icon")
        var icon: String? = null

        @SerializedName("textUrl")
        var textUrl : String?= null

        @SerializedName("featureName")
        var featureName: String? = null

        /**
         * Both actualPrice and showActualPrice are strings, so any arithmetic must parse them
         * first.
         */
        @SerializedName("showActualPrice")
        var showActualPrice: String? = null

        @SerializedName("tag")
        var tag: String? = null
    }

    /**
     * Each SKU holds one code each for colour, interior and wheel, plus a list of optional codes,
     * mirroring the four lists in VehicleOptionDetailBean.
     */
    inner class VehicleSkuBean:Serializable {
        @SerializedName("actualPrice")
        var actualPrice: String? = null
        @SerializedName("colorFeatureCode")
        var colorFeatureCode: String? = null
        @SerializedName("deliveryDesc")
        var deliveryDesc: String? = null
        /**
         * Delivery bounds are strings, so comparing them as numbers needs parsing first.
         */
        @SerializedName("deliveryMaxTime")
        var deliveryMaxTime: String? = null
        @SerializedName("deliveryMinTime")
        var deliveryMinTime: String? = null
        @SerializedName("discounts")
        var discounts: String? = null
        @SerializedName("interiorFeatureCode")
        var interiorFeatureCode: String? = null
        @SerializedName("showActualPrice")
        var showActualPrice: String? = null
        @SerializedName("skuId")
        var skuId: String? = null
        /**
         * Nullable, but it starts at 0, so it is null only when something explicitly assigns null.
         */
        @SerializedName("sellFlag")
        var sellFlag: Int? = 0
        @SerializedName("wheelFeatureCode")
        var wheelFeatureCode: String? = null
        @SerializedName("optionalFeatureCodes")
        var optionalFeatureCodes: ArrayList<String>? = null
        /**
         * previewImages and showImages are separate lists that may each be null.
         */
        @SerializedName("previewImages")
        var previewImages: ArrayList<String>? = null
        @SerializedName("showImages")
        var showImages: ArrayList<String>? = null
    }
}
