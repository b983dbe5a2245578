/*
 * Holds mutable, Serializable price lines; all three fields default to null.
 */
package com.meizu.myplusbase.net.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class PriceDetailsBean(
    @SerializedName("titles") var titles: String? = null,
    @SerializedName("deduction") var deduction: String? = null,
    @SerializedName("deductionPrice") var deductionPrice: String? = null): Serializable {

    /**
     * Leaves deductionPrice null and takes the other two fields from the arguments.
     */
    constructor(titles: String?, deduction: String?) : this(titles, deduction, null)
}
