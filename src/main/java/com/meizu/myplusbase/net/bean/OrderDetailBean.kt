/*
 * Describes one vehicle order as the server returns it, decoded by Gson through the SerializedName
 * keys. Top-level fields hold the identifiers, model and series, store names, key times and
 * amounts, mostly as nullable strings. Grouped data sits in inner classes for the owner, prices,
 * store, the big and little deposit payments, and a list of progress entries. Because those
 * classes are inner, each instance keeps a reference to an OrderDetailBean, so Java serialization
 * of one also writes that outer object. Several values appear both at top level and inside a
 * nested bean, so readers should agree on which copy they use.
 */
package com.meizu.myplusbase.net.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class OrderDetailBean : Serializable {
    @SerializedName("orderId")var orderId :Int =0//订单ID
    @SerializedName("orderSn")var orderSn :String?=null//订单号
    /**
     * Int fields such as this one default to 0 when the key is missing, so a 0 cannot be told
     * apart from an absent value.
     */
    @SerializedName("status") var status :Int =0//订单状态
    @SerializedName("buyingSource") var buyingSource: Int = 0  //  购车来源
    @SerializedName("receiverTime")var receiverTime :String?= null
    @SerializedName("modelCode")var modelCode :String?=null//车型code
    @SerializedName("modelName")var modelName :String?=null//车型名称
    @SerializedName("modelUrl") var modelUrl :String?=null
    @SerializedName("seriesCode")var seriesCode :String?=null//车系code
    @SerializedName("seriesName") var seriesName :String?=null//车系名称
    @SerializedName("itemSkuId") var itemSkuId:String?=null
    @SerializedName("vin")var vin :String?=null
    /**
     * Amounts are kept as strings exactly as sent, so any arithmetic needs parsing first.
     */
    @SerializedName("realPay") var realPay:String?=null
    @SerializedName("toBigOrderTime")var toBigOrderTime :String?=null// 转大定时间
    @SerializedName("basePrice") var basePrice:String?=null//裸车价
    @SerializedName("priceText") var priceText :String?=null //车辆价格描述
    @SerializedName("saleStoreName")var saleStoreName :String?=null//销售门店名称
    @SerializedName("receiverStoreName")var receiverStoreName :String?=null//交车门店名称
    @SerializedName("userRemark")var userRemark :String?=null//用户备注
    @SerializedName("confirmOrder")var confirmOrder :String?=null//确认订单
    @SerializedName("lockedTime") var lockedTime :String?=null// 锁定截止时间
    @SerializedName("endTime") var endTime :String?=null//余额支付的大定转定金截止时间
    @SerializedName("createdTime")var createdTime :String?=null//订单创建时间
    @SerializedName("needPay")var needPay :String?=null//	应收定金
    @SerializedName("tailCreateTime")var tailCreateTime :String?=null// 尾款创建时间
    @SerializedName("tailFinishTime")var tailFinishTime :String?=null//	尾款结束时间/截止支付时间
    /**
     * Read separately from tailPay on the next line and from orderPriceResponse.tailPay.
     */
    @SerializedName("tailAmount")var tailAmount :String?=null
    @SerializedName("tailPay")var tailPay :String?=null//尾款额度
    /**
     * Null when the key is absent, while an empty JSON array gives an empty list, so callers need
     * to handle both.
     */
    @SerializedName("vinScheduleResponseList") var vinScheduleResponseList :List<VinScheduleList>?=null
    /**
     * Nested beans stay null unless the response carries the matching object.
     */
    @SerializedName("bigPayDetailResponse")var bigPayDetailResponse :BigPayDetailBean?= null
    @SerializedName(value = "littlePayDetailResponse") var littlePayDetailResponse: PayDetailBean? = null
    @SerializedName(value = "ownerResponse") var ownerResponse: OwnerBean? = null
    @SerializedName(value = "orderPriceResponse") var orderPriceResponse: PriceBean? = null
    /**
     * Null when absent, like the schedule list.
     */
    @SerializedName("activityEquityResponseList") var activityEquityResponseList :List<OrderEquityListBean>?=null

    /**
     * Its store names duplicate saleStoreName and receiverStoreName at top level, and the two
     * copies are filled independently.
     */
    @SerializedName(value = "orderStoreResponse") var orderStoreResponse: StoreBean? = null

//订车车主信息

    inner class OwnerBean : Serializable{
        @SerializedName(value = "ownerTel") var ownerTel: String? = null  // 车主手机号码
        @SerializedName(value = "enterpriseName") var enterpriseName: String? = null // 企业名称
        @SerializedName(value = "enterpriseCode") var enterpriseCode: String? = null // 企业代码
        @SerializedName(value = "ownerAddress") var ownerAddress: String? = null  // 用户地址
        @SerializedName(value = "ownerCardNo") var ownerCardNo: String? = null   // 证件号码
        @SerializedName(value = "ownerCardType") var ownerCardType: String? = null   // 	证件类型
        @SerializedName(value = "ownerName") var ownerName: String? = null // 用户名称
        @SerializedName(value = "ownerType") var ownerType: String? = null // 用户类型
        /**
         * A boxed Int, so a missing key leaves null rather than 0, unlike the Int fields elsewhere
         * in this class.
         */
        @SerializedName(value = "purchasePlan")  var purchasePlan : Int? =null

    }
//价格信息
    inner class  PriceBean : Serializable{
        /**
         * Uses the same key as bigStatus in BigPayDetailBean and littleStatus in PayDetailBean,
         * and each copy is filled from its own JSON object.
         */
        @SerializedName(value = "bigStatus") var bigStatus: String? = null   // 大定
        @SerializedName(value = "littleStatus") var littleStatus: String? = null  //  小定
        @SerializedName(value = "tailStatus") var tailStatus: String? = null
        @SerializedName(value = "bigRealPay") var bigRealPay: String? = null  // 定金
        @SerializedName(value = "littleRealPay") var littleRealPay: String? = null  // 订金
        /**
         * Also present as tailPay at the order's top level.
         */
        @SerializedName(value = "tailPay") var tailPay: String? = null  // 尾款
    }

    //门店信息
    inner class  StoreBean : Serializable{
        @SerializedName(value = "licenceCityName") var licenceCityName: String? = null   // 上牌城市名称
        @SerializedName(value = "receiverStoreCode") var receiverStoreCode: String? = null  //  交付门店code
        @SerializedName(value = "receiverStoreName") var receiverStoreName: String? = null   // 交付门店名称
        @SerializedName(value = "saleStoreCode") var saleStoreCode: String? = null    // 销售门店code
        @SerializedName(value = "saleStoreName") var saleStoreName: String? = null    // 销售门店名称
    }


    //大定信息
    inner class BigPayDetailBean :Serializable {
        @SerializedName("bigPayTime") var bigPayTime:String?= null  // 大定支付时间
        /**
         * The payment tool is an Int code that reads 0 when the key is absent.
         */
        @SerializedName("bigPayTool") var bigPayTool : Int = 0 // 大定支付工具
        @SerializedName("bigRealPay") var bigRealPay :String?=null  // 大定
        /**
         * The annotation string sets the JSON key, so renaming the property is harmless, but the
         * key text must stay as the server sends it.
         */
        @SerializedName("bigReundPayTime") var bigReundPayTime :String?=null    // 大定退款时间
        @SerializedName("bigRefundSerialNo") var bigRefundSerialNo:String?=null     // 大定退款流水号
        @SerializedName("bigRefundRequestTime") var bigRefundRequestTime:String?=null  // 大定退款申请时间
        @SerializedName("bigPaySerialNo") var bigPaySerialNo :String?=null    // 大定支付流水号
        @SerializedName("bigThirdNo") var bigThirdNo :String? = null   // 大定第三方支付流水号
        @SerializedName(value = "bigStatus") var bigStatus: String? = null   // 大定
    }
    //小定信息
    inner class PayDetailBean :Serializable{
        @SerializedName("littlePayTime")  var littlePayTime :String?=null   // 小定支付时间
        /**
         * Mirrors BigPayDetailBean field for field, with little-prefixed keys.
         */
        @SerializedName("littlePayTool") var littlePayTool: Int = 0 //小定支付工具
        @SerializedName("littleRealPay") var littleRealPay :String?=null   // 小定
        @SerializedName("littleReundPayTime") var littleReundPayTime : String?=null   // 小定退款时间
        @SerializedName("littleRefundSerialNo") var littleRefundSerialNo : String?=null   // 小定退款流水号
        @SerializedName("littleRefundRequestTime") var littleRefundRequestTime :String?=null   // 小定退款申请时间
        @SerializedName("littlePaySerialNo") var littlePaySerialNo :String? = null   // 小定支付流水号
        @SerializedName("littleThirdNo") var littleThirdNo :String? = null   // 小定第三方支付流水号
        @SerializedName(value = "littleStatus") var littleStatus: String? = null   // 小定
    }

    /**
     * One progress step of the order, where processBar is an Int that defaults to 0 and the list
     * order is whatever the server sends.
     */
    inner class VinScheduleList : Serializable{
        @SerializedName("statusDesc") var statusDesc :String?= null   //   订车状态描述
        @SerializedName("detail") var detail :String?=null     //   订车状态详情
        @SerializedName("processBar") var processBar : Int = 0    //   进度条
        @SerializedName("createTime") var createTime :String?= null  //  创建时间
    }


}
