/*
 * Carries a product's detail data and derives two view decisions from it: whether any attribute
 * offers a real choice, and which label a buy button of a given type shows.
 */
package com.meizu.myplusbase.net.bean

class GoodsDetailBean(
    val accountPoints: Int,
    //配送情况
    val deliveryModalities: List<StoreProductDeliveryTypeBean>?,
    val detailDescription: String?,
    val detailImages: List<StoreProductDetailImage>?,
    val goodsId: Int,
    val mainImages: List<String>?,
    val name: String?,
    val recommend: String?,
    val salesAttrs: List<StoreProductAttrCategoryBean>?,
    val sellingPoint: String?,
    val skuStockMap: Map<String, StoreProductSkuStockBean>?,
    val msg: String?,
    val timestamp: Long,
    val goodsServices: List<StoreProductItemServiceBean>? ,
    val planeSalesAttrs: List<PlaneSalesAttrs>?,
    val video: String?,
    val buyButtonNames: List<GoodsDetailBuyButtonNames>?,
    val purchaseNum: Int
) {

    /**
     * Recomputed on each read, and null when no entry has the not-enough-points type.
     */
    val pointNoEnoughText: String?  get(){
        return geyBuyBtnName(GoodsDetailBuyButtonNames.Companion.TYPE_POINT_NOT_ENOUGH)
    }

    /**
     * True when salesAttrs is null or empty, or when no attribute has more than one value. For
     * example, value counts [1,1] give true and [1,3] give false.
     */
    fun isProductOnlyOneAttr(): Boolean {
        val listAttr = salesAttrs
        if (listAttr.isNullOrEmpty()) {
            return true
        }
        var canSelect = false
        for (attr in listAttr) {
            val listValue = attr.values
            // A null values list counts as zero.
            val size = listValue?.size ?: 0
            if (size > 1) {
                canSelect = true
                break
            }
        }
        return !canSelect
    }

    /**
     * The first matching entry wins, and the result is null when the list is null or nothing
     * matches.
     */
    fun geyBuyBtnName(type: Int): String? {
        return buyButtonNames?.find { it.type == type }?.buttonName
    }

}
