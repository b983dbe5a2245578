// Stand-in backend, points-store area: the store home goods (StoreGoodsService.getHomeGoodsList),
// goods detail (getGoodsDetail), checkout (StoreOrderService.orderPage, submitOrder), paying with
// points (pay, payStoreOrder), store orders (getStoreOrderList, getStoreOrderDetail, getMineOrderPage,
// cancelStoreOrder, confirmStoreOrder), refunds and returns (refundStoreOrder, returnStoreOrder,
// expressRefund, cancelRefundStoreOrder, getRefundDetail, the three cause lists), photo upload
// (OssUploadService.uploadStoreFile), delivery addresses and the region tree (AddressService), and
// the app-update check that the update stand-in asks (GET /update/check).
//
// Lists it keeps: "storeGoods" (goods with "skus"), "orderPageTokens" {token, uid, goodsId, skuId,
// num}, "storeOrders" (orders with "uid", "orderStatusTidy"), "storeRefunds" {refundSn, orderSn, uid,
// refundStatusTidy, kind}, "addresses" (with "uid"), "storeRegions" (the province/city/district tree), "storeUploads",
// "appVersions". It spends and
// returns points on "pointsAccounts" {uid, balance} and writes "pointsRecords" (pointsOperateType 1
// earned, 2 spent), the lists the member area reads; an account it opens starts with 5000 points.
//
// Order states (orderStatusTidy): 0 to pay, 1 paid (to ship), 3 shipped, 4 received, 5 cancelled,
// 6 refund requested, 8 refunded, 12 return approved (send the goods back), 13 goods sent back,
// 14 returned. Refund states (refundStatusTidy): 0 requested, 2 approved (send back), 3 sent back,
// 4 done. There is no shipping or review in the app: the merchant side is the two routes
// /store/order/admin/ship and /store/order/admin/refund/approve.
package backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject

object StoreArea : BackendArea {

    private const val PAY_WINDOW_SECONDS = 15 * 60L
    // A shipped order is taken as received this long after shipping (the detail counts it down).
    private const val RECEIVE_WINDOW_SECONDS = 7 * 24 * 3600L
    private const val START_POINTS = 5000

    private val statusText = mapOf(
        0 to "待付款", 1 to "待发货", 3 to "待收货", 4 to "已完成", 5 to "已取消", 6 to "退款中",
        8 to "已退款", 12 to "退货中", 13 to "退货中", 14 to "已退货"
    )

    override fun register(routes: Routes, data: DataStore) {
        seed(data)

        // ---------------- goods ----------------
        routes.get("/store/goods/ug/points/home") { call ->
            val page = call.intParam("pageNum", 1).coerceAtLeast(1)
            val size = 10
            val goods = data.list("storeGoods")
            val rows = goods.drop((page - 1) * size).take(size).map { simpleGoods(it) }
            call.ok(JsonObject().apply {
                addProperty("hasMore", goods.size > page * size)
                add("rows", JsonArray().apply { rows.forEach { add(it) } })
                addProperty("page", page)
            })
        }

        routes.get("/store/goods/ug/detail") { call ->
            val goods = call.param("goodsId")?.toLongOrNull()?.let { data.find("storeGoods", it) }
                ?: return@get call.fail(30200404, "商品不存在")
            call.ok(goodsDetail(data, goods, call.userId))
        }

        // ---------------- checkout and pay ----------------
        routes.post("/store/order/u/order/page") { call ->
            val uid = call.userId!!
            val skuInfo = call.bodyObject().getAsJsonObject("skuInfo") ?: JsonObject()
            val num = skuInfo.get("num")?.asInt ?: 1
            val goods = skuInfo.get("goodsId")?.asLong?.let { data.find("storeGoods", it) }
                ?: return@post call.fail(30200404, "商品不存在")
            val sku = findSku(goods, skuInfo.get("skuId")?.asLong) ?: return@post call.fail(30200405, "规格不存在")
            if (num < 1) return@post call.fail(400, "数量错误")
            if (sku.get("stock").asInt < num) return@post call.fail(30200406, "库存不足")
            val token = "op" + data.nextId()
            data.add("orderPageTokens", JsonObject().apply {
                addProperty("token", token)
                addProperty("uid", uid)
                addProperty("goodsId", goods.get("id").asLong)
                addProperty("skuId", sku.get("skuId").asLong)
                addProperty("num", num)
            })
            call.ok(JsonObject().apply {
                add("orderPageGoodList", JsonArray().apply { add(orderItem(goods, sku, num)) })
                addProperty("totalPoints", sku.get("exchangePoint").asInt * num)
                addProperty("token", token)
                addProperty("userPoints", balance(data, uid))
            })
        }

        routes.post("/store/order/u/order/submit") { call ->
            val uid = call.userId!!
            val token = call.param("token") ?: return@post call.fail(400, "token 不能为空")
            val page = synchronized(data) {
                data.list("orderPageTokens").firstOrNull { it.get("token").asString == token && it.get("uid").asLong == uid }
                    ?.also { data.list("orderPageTokens").remove(it) }
            } ?: return@post call.fail(30200410, "订单已失效，请重新下单")
            val address = call.param("addressId")?.toLongOrNull()?.let { data.find("addresses", it) }
                ?.takeIf { it.get("uid").asLong == uid } ?: return@post call.fail(30200411, "请选择收货地址")
            val goods = data.find("storeGoods", page.get("goodsId").asLong) ?: return@post call.fail(30200404, "商品不存在")
            val sku = findSku(goods, page.get("skuId").asLong) ?: return@post call.fail(30200405, "规格不存在")
            val num = page.get("num").asInt
            synchronized(data) {
                if (sku.get("stock").asInt < num) return@post call.fail(30200406, "库存不足")
                sku.addProperty("stock", sku.get("stock").asInt - num)
            }
            val orderSn = "SO" + data.nextId()
            val item = orderItem(goods, sku, num)
            data.add("storeOrders", JsonObject().apply {
                addProperty("orderSn", orderSn)
                addProperty("uid", uid)
                add("childList", JsonArray().apply {
                    add(JsonObject().apply {
                        addProperty("itemId", item.get("itemId").asInt)
                        addProperty("itemImg", item.get("itemImg").asString)
                        addProperty("itemName", item.get("itemName").asString)
                        addProperty("itemSkuDesc", item.get("itemSkuDesc").asString)
                        addProperty("itemSkuId", item.get("itemSkuId").asLong)
                        addProperty("buyCount", num)
                        addProperty("points", item.get("points").asInt)
                        addProperty("price", item.get("price").asString)
                    })
                })
                addProperty("points", item.get("points").asInt * num)
                addProperty("gmtCreate", System.currentTimeMillis().toString())
                addProperty("receiverName", address.get("recipient")?.asString)
                addProperty("receiverTel", address.get("phone")?.asString)
                addProperty("receiverAddress", listOf("provinceName", "cityName", "regionName")
                    .joinToString(" ") { address.get(it)?.asString ?: "" })
                addProperty("receiverDetailAddress", address.get("detail")?.asString)
                addProperty("userRemark", call.param("userRemark"))
                addProperty("orderStatusTidy", 0)
            })
            call.ok(JsonObject().apply { addProperty("orderSn", orderSn) })
        }

        // OrderInfo4Pay {orderSn, points} and OrderSnRequestBean {orderSn} both arrive here.
        routes.post("/store/order/u/order/pay") { call ->
            val uid = call.userId!!
            val order = myOrder(data, uid, call.param("orderSn")) ?: return@post call.fail(30200420, "订单不存在")
            synchronized(data) {
                if (order.get("orderStatusTidy").asInt != 0) return@post call.fail(30200421, "订单状态已变化")
                if (remainingSeconds(order) <= 0) return@post call.fail(30200422, "订单已超时")
                val cost = order.get("points").asInt
                val account = pointsAccount(data, uid)
                if (account.get("balance").asInt < cost) return@post call.fail(30200423, "积分不足")
                account.addProperty("balance", account.get("balance").asInt - cost)
                addPointsRecord(data, uid, cost, 2, "积分商城兑换")
                order.addProperty("orderStatusTidy", 1)
                order.addProperty("payTime", System.currentTimeMillis().toString())
            }
            call.ok(true)
        }

        // ---------------- orders ----------------
        routes.get("/store/order/u/order/list") { call ->
            val uid = call.userId!!
            val page = call.intParam("pageNum", 1).coerceAtLeast(1)
            val size = call.intParam("pageSize", 10).coerceAtLeast(1)
            val wanted: Set<Int>? = when (call.intParam("orderShowType", 0)) {
                1 -> setOf(0)
                2 -> setOf(1)
                3 -> setOf(3)
                4 -> setOf(4, 5, 8, 14)
                else -> null
            }
            val orders = myOrders(data, uid).filter { wanted == null || it.get("orderStatusTidy").asInt in wanted }
            call.ok(JsonObject().apply {
                addProperty("pageNum", page)
                addProperty("pageSize", size)
                add("rows", JsonArray().apply {
                    orders.drop((page - 1) * size).take(size).forEach { add(orderView(data, it)) }
                })
            })
        }

        routes.get("/store/order/u/order/column") { call ->
            val orders = myOrders(call.data, call.userId!!)
            call.ok(JsonObject().apply {
                add("orderList", JsonArray().apply { orders.take(3).forEach { add(orderView(data, it)) } })
                addProperty("total", orders.size)
            })
        }

        routes.get("/store/order/u/order/detail") { call ->
            val order = myOrder(data, call.userId!!, call.param("orderSn")) ?: return@get call.fail(30200420, "订单不存在")
            call.ok(orderView(data, order))
        }

        routes.post("/store/order/u/order/cancel") { call ->
            val order = myOrder(data, call.userId!!, call.param("orderSn")) ?: return@post call.fail(30200420, "订单不存在")
            synchronized(data) {
                if (order.get("orderStatusTidy").asInt != 0) return@post call.fail(30200421, "订单状态已变化")
                order.addProperty("orderStatusTidy", 5)
                order.addProperty("cancelReason", call.param("reason"))
                restock(data, order)
            }
            call.ok(true)
        }

        routes.post("/store/order/u/order/receive") { call ->
            val order = myOrder(data, call.userId!!, call.param("orderSn")) ?: return@post call.fail(30200420, "订单不存在")
            synchronized(data) {
                if (order.get("orderStatusTidy").asInt != 3) return@post call.fail(30200421, "订单状态已变化")
                order.addProperty("orderStatusTidy", 4)
            }
            call.ok(true)
        }

        // ---------------- refunds and returns ----------------
        routes.get("/store/order/u/order/refundCause") { call ->
            call.ok(listOf("不想要了", "拍错了/多拍了", "地址信息填写错误", "其他"))
        }
        routes.get("/store/order/u/order/refundAfterCause") { call ->
            call.ok(listOf("商品损坏", "与描述不符", "质量问题", "其他"))
        }
        routes.get("/store/order/u/order/expressCause") { call ->
            call.ok(listOf("顺丰速运", "中通快递", "圆通速递", "京东物流", "EMS"))
        }

        // Before shipping: the whole order is refunded once the merchant approves.
        routes.post("/store/order/u/order/applyRefundSale") { call ->
            val uid = call.userId!!
            val order = myOrder(data, uid, call.param("orderSn")) ?: return@post call.fail(30200420, "订单不存在")
            val reason = call.param("reason")
            if (reason.isNullOrEmpty()) return@post call.fail(400, "请选择退款原因")
            val refundSn = synchronized(data) {
                if (order.get("orderStatusTidy").asInt != 1) return@post call.fail(30200421, "订单状态已变化")
                openRefund(data, uid, order, "refund", 0, reason, null, null, 6)
            }
            call.ok(JsonObject().apply { addProperty("refundSn", refundSn); addProperty("reason", reason) })
        }

        // After receipt: the merchant approves at once and the user sends the goods back.
        routes.post("/store/order/u/order/applyRefundAfterSale") { call ->
            val uid = call.userId!!
            val order = myOrder(data, uid, call.param("orderChildSn")) ?: return@post call.fail(30200420, "订单不存在")
            val reason = call.param("reason")
            if (reason.isNullOrEmpty()) return@post call.fail(400, "请选择退货原因")
            val refundSn = synchronized(data) {
                if (order.get("orderStatusTidy").asInt != 4) return@post call.fail(30200421, "订单状态已变化")
                openRefund(data, uid, order, "return", 2, reason, call.param("refundProof"), call.param("userRemark"), 12)
            }
            call.ok(JsonObject().apply { addProperty("refundSn", refundSn); addProperty("reason", reason) })
        }

        routes.post("/store/order/u/order/expressRefund") { call ->
            val uid = call.userId!!
            val refund = myRefund(data, uid, call.param("refundSn")) ?: return@post call.fail(30200430, "售后单不存在")
            if (call.param("express").isNullOrEmpty() || call.param("expressId").isNullOrEmpty()) {
                return@post call.fail(400, "请填写快递信息")
            }
            synchronized(data) {
                if (refund.get("refundStatusTidy").asInt != 2) return@post call.fail(30200431, "售后单状态已变化")
                refund.addProperty("refundStatusTidy", 3)
                refund.addProperty("express", call.param("express"))
                refund.addProperty("expressId", call.param("expressId"))
                refund.addProperty("expressDesc", call.param("expressDesc"))
                orderOf(data, refund)?.addProperty("orderStatusTidy", 13)
            }
            call.ok(true)
        }

        routes.post("/store/order/u/order/cancelRefund") { call ->
            val uid = call.userId!!
            val refund = myRefund(data, uid, call.param("refundSn")) ?: return@post call.fail(30200430, "售后单不存在")
            synchronized(data) {
                if (refund.get("refundStatusTidy").asInt !in listOf(0, 1, 2)) return@post call.fail(30200431, "售后单状态已变化")
                refund.addProperty("refundStatusTidy", -1)
                orderOf(data, refund)?.apply {
                    addProperty("orderStatusTidy", refund.get("fromStatus").asInt)
                    remove("refundSn")
                }
            }
            call.ok(true)
        }

        routes.get("/store/order/u/order/refundDetail") { call ->
            val uid = call.userId!!
            val refund = myRefund(data, uid, call.param("refundSn")) ?: return@get call.fail(30200430, "售后单不存在")
            val order = orderOf(data, refund) ?: return@get call.fail(30200420, "订单不存在")
            call.ok(JsonObject().apply {
                addProperty("gmtCreate", refund.get("gmtCreate").asString)
                add("itemDetailList", order.get("childList"))
                // Where the goods go back to: the merchant's return address.
                addProperty("receiverAddress", "梦想汽车售后中心 上海市嘉定区示例路 1 号")
                addProperty("receiverName", "售后中心")
                addProperty("receiverTel", "400-000-0000")
                addProperty("refundCause", refund.get("reason").asString)
                addProperty("refundPoints", order.get("points").asInt)
                add("refundProof", refund.get("refundProof"))
                addProperty("refundStatusTidy", refund.get("refundStatusTidy").asInt)
                add("userRemark", refund.get("userRemark"))
            })
        }

        // ---------------- merchant side (no app screen) ----------------
        routes.post("/store/order/admin/ship") { call ->
            val order = data.list("storeOrders").firstOrNull { it.get("orderSn").asString == call.param("orderSn") }
                ?: return@post call.fail(30200420, "订单不存在")
            synchronized(data) {
                if (order.get("orderStatusTidy").asInt != 1) return@post call.fail(30200421, "订单状态已变化")
                order.addProperty("orderStatusTidy", 3)
                order.addProperty("shipTime", System.currentTimeMillis().toString())
                (order.get("childList") as JsonArray).forEach {
                    it.asJsonObject.addProperty("express", call.param("express") ?: "顺丰速运")
                    it.asJsonObject.addProperty("expressId", call.param("expressId") ?: ("SF" + data.nextId()))
                }
            }
            call.ok(true)
        }

        routes.post("/store/order/admin/refund/approve") { call ->
            val refund = data.list("storeRefunds").firstOrNull { it.get("refundSn").asString == call.param("refundSn") }
                ?: return@post call.fail(30200430, "售后单不存在")
            synchronized(data) {
                val order = orderOf(data, refund) ?: return@post call.fail(30200420, "订单不存在")
                val isReturn = refund.get("kind").asString == "return"
                if (refund.get("refundStatusTidy").asInt != if (isReturn) 3 else 0) return@post call.fail(30200431, "售后单状态已变化")
                refund.addProperty("refundStatusTidy", 4)
                order.addProperty("orderStatusTidy", if (isReturn) 14 else 8)
                val uid = order.get("uid").asLong
                val points = order.get("points").asInt
                pointsAccount(data, uid).apply { addProperty("balance", get("balance").asInt + points) }
                addPointsRecord(data, uid, points, 1, "积分商城退款")
                restock(data, order)
            }
            call.ok(true)
        }

        // The request body is never read here: whatever file is sent, this route keeps no bytes
        // and returns a new record with size 0, content type image/jpeg and a URL built from a
        // fresh id, whereas an upload service stores the file it is sent.
        routes.post("/store/hub/ug/file/upload") { call ->
            val id = data.nextId()
            val now = System.currentTimeMillis()
            val item = data.add("storeUploads", JsonObject().apply {
                addProperty("id", id)
                addProperty("contentType", "image/jpeg")
                addProperty("gmtCreate", now)
                addProperty("gmtModified", now)
                addProperty("key", "https://static.example/store/upload/$id.jpg")
                addProperty("name", "$id.jpg")
                addProperty("size", 0)
                addProperty("url", "https://static.example/store/upload/$id.jpg")
            })
            call.ok(item)
        }

        // ---------------- addresses ----------------
        routes.get("/store/hub/u/address/list") { call ->
            call.ok(myAddresses(data, call.userId!!).map { addressView(it) })
        }

        routes.get("/store/hub/u/address/getDefault") { call ->
            val list = myAddresses(data, call.userId!!)
            call.ok((list.firstOrNull { it.get("defaultFlag").asInt == 1 } ?: list.firstOrNull())?.let { addressView(it) })
        }

        routes.post("/store/hub/u/address/add") { call ->
            val uid = call.userId!!
            val body = call.bodyObject()
            val missing = checkAddress(data, body)
            if (missing != null) return@post call.fail(400, missing)
            val address = JsonObject().apply { addProperty("uid", uid) }
            synchronized(data) {
                fillAddress(data, address, body)
                if (myAddresses(data, uid).isEmpty()) address.addProperty("defaultFlag", 1)
                if (address.get("defaultFlag").asInt == 1) myAddresses(data, uid).forEach { it.addProperty("defaultFlag", 0) }
                data.add("addresses", address)
            }
            call.ok(null)
        }

        routes.post("/store/hub/u/address/update") { call ->
            val uid = call.userId!!
            val body = call.bodyObject()
            val address = body.get("id")?.asLong?.let { data.find("addresses", it) }?.takeIf { it.get("uid").asLong == uid }
                ?: return@post call.fail(404, "地址不存在")
            val missing = checkAddress(data, body)
            if (missing != null) return@post call.fail(400, missing)
            synchronized(data) {
                if (body.get("defaultFlag")?.asInt == 1) myAddresses(data, uid).forEach { it.addProperty("defaultFlag", 0) }
                fillAddress(data, address, body)
            }
            call.ok(null)
        }

        routes.post("/store/hub/u/address/delete") { call ->
            val uid = call.userId!!
            val id = call.param("id")?.toLongOrNull() ?: return@post call.fail(400, "id 不能为空")
            val address = data.find("addresses", id)?.takeIf { it.get("uid").asLong == uid }
                ?: return@post call.fail(404, "地址不存在")
            synchronized(data) {
                data.remove("addresses", id)
                if (address.get("defaultFlag").asInt == 1) myAddresses(data, uid).firstOrNull()?.addProperty("defaultFlag", 1)
            }
            call.ok(null)
        }

        routes.get("/store/hub/ug/area/tree") { call -> call.ok(data.list("storeRegions")) }

        // ---------------- app update ----------------
        // The newest version above the caller's versionCode, if any.
        routes.get("/update/check") { call ->
            val current = call.param("versionCode")?.toLongOrNull() ?: 0L
            val newest = data.list("appVersions").maxByOrNull { it.get("versionCode").asLong }
            call.ok(JsonObject().apply {
                val exists = newest != null && newest.get("versionCode").asLong > current
                addProperty("existsUpdate", exists)
                if (exists) {
                    listOf("versionName", "versionDesc", "size", "updateUrl").forEach { add(it, newest!!.get(it)) }
                }
            })
        }
    }

    // ---------------- helpers ----------------

    private fun findSku(goods: JsonObject, skuId: Long?): JsonObject? =
        (goods.get("skus") as JsonArray).map { it.asJsonObject }.firstOrNull { skuId == null || skuId < 0 || it.get("skuId").asLong == skuId }

    private fun simpleGoods(goods: JsonObject): JsonObject {
        val sku = (goods.get("skus") as JsonArray)[0].asJsonObject
        return JsonObject().apply {
            addProperty("exchangePoint", sku.get("exchangePoint").asInt)
            addProperty("goodsId", goods.get("id").asInt)
            addProperty("goodsName", goods.get("name").asString)
            addProperty("itemImage", goods.get("image").asString)
            addProperty("sellingPoint", goods.get("sellingPoint").asString)
            addProperty("skuId", sku.get("skuId").asInt)
            addProperty("originPrice", sku.get("price").asString)
            addProperty("price", sku.get("price").asString)
        }
    }

    private fun goodsDetail(data: DataStore, goods: JsonObject, uid: Long?): JsonObject {
        val points = uid?.let { balance(data, it) } ?: 0
        val skus = (goods.get("skus") as JsonArray).map { it.asJsonObject }
        return JsonObject().apply {
            addProperty("accountPoints", points)
            add("deliveryModalities", JsonArray().apply { add(JsonObject().apply { addProperty("modality", 1); addProperty("name", "快递配送") }) })
            addProperty("detailDescription", goods.get("sellingPoint").asString)
            add("detailImages", JsonArray().apply {
                add(JsonObject().apply { addProperty("width", 750); addProperty("height", 750); addProperty("imageUrl", goods.get("image").asString) })
            })
            addProperty("goodsId", goods.get("id").asInt)
            add("mainImages", JsonArray().apply { add(goods.get("image").asString) })
            addProperty("name", goods.get("name").asString)
            addProperty("recommend", skus[0].get("spec").asString)
            add("salesAttrs", JsonArray())
            addProperty("sellingPoint", goods.get("sellingPoint").asString)
            add("skuStockMap", JsonObject().apply {
                skus.forEach { sku ->
                    add(sku.get("spec").asString, JsonObject().apply {
                        addProperty("buyButton", "立即兑换")
                        addProperty("exchangePoint", sku.get("exchangePoint").asInt)
                        addProperty("originPrice", sku.get("price").asString)
                        addProperty("price", sku.get("price").asString)
                        addProperty("skuId", sku.get("skuId").asLong)
                        addProperty("skuImage", goods.get("image").asString)
                        addProperty("skuKey", sku.get("spec").asString)
                        addProperty("skuStatus", if (sku.get("stock").asInt > 0) 1 else 0)
                        addProperty("stock", sku.get("stock").asInt > 0)
                        addProperty("sufficientPoint", points >= sku.get("exchangePoint").asInt)
                    })
                }
            })
            addProperty("msg", "")
            addProperty("timestamp", System.currentTimeMillis())
            add("goodsServices", JsonArray().apply {
                add(JsonObject().apply { addProperty("name", "正品保障"); addProperty("description", "官方正品"); addProperty("icon", "") })
                add(JsonObject().apply { addProperty("name", "包邮"); addProperty("description", "全国包邮"); addProperty("icon", "") })
            })
            add("planeSalesAttrs", JsonArray().apply {
                skus.forEachIndexed { index, sku ->
                    add(JsonObject().apply {
                        addProperty("order", index)
                        addProperty("salesAttrDesc", sku.get("spec").asString)
                        addProperty("salesAttrKey", sku.get("spec").asString)
                        addProperty("salesAttrValue", sku.get("spec").asString)
                    })
                }
            })
            addProperty("video", null as String?)
            // The button names by type: 1 buy, 4 too few points (GoodsDetailBuyButtonNames.TYPE_POINT_NOT_ENOUGH).
            add("buyButtonNames", JsonArray().apply {
                listOf(1 to "立即兑换", 4 to "积分不足").forEach { (type, name) ->
                    add(JsonObject().apply { addProperty("buttonName", name); addProperty("type", type) })
                }
            })
            addProperty("purchaseNum", 5)
        }
    }

    private fun orderItem(goods: JsonObject, sku: JsonObject, num: Int) = JsonObject().apply {
        addProperty("buyCount", num)
        addProperty("itemId", goods.get("id").asInt)
        addProperty("itemImg", goods.get("image").asString)
        addProperty("itemName", goods.get("name").asString)
        addProperty("itemSkuDesc", sku.get("spec").asString)
        addProperty("itemSkuId", sku.get("skuId").asLong)
        addProperty("points", sku.get("exchangePoint").asInt)
        addProperty("price", sku.get("price").asString)
    }

    private fun pointsAccount(data: DataStore, uid: Long): JsonObject = synchronized(data) {
        data.list("pointsAccounts").firstOrNull { it.get("uid").asLong == uid }
            ?: data.add("pointsAccounts", JsonObject().apply {
                addProperty("uid", uid)
                addProperty("balance", START_POINTS)
            })
    }

    private fun balance(data: DataStore, uid: Long): Int = pointsAccount(data, uid).get("balance").asInt

    private fun addPointsRecord(data: DataStore, uid: Long, points: Int, type: Int, title: String) {
        data.add("pointsRecords", JsonObject().apply {
            addProperty("uid", uid)
            addProperty("changePoints", points)
            addProperty("pointsOperateType", type)
            addProperty("title", title)
            addProperty("time", System.currentTimeMillis())
        })
    }

    private fun myOrders(data: DataStore, uid: Long): List<JsonObject> = synchronized(data) {
        data.list("storeOrders").filter { it.get("uid").asLong == uid }.sortedByDescending { it.get("id").asLong }
    }

    private fun myOrder(data: DataStore, uid: Long, orderSn: String?): JsonObject? =
        myOrders(data, uid).firstOrNull { it.get("orderSn").asString == orderSn }

    private fun myRefund(data: DataStore, uid: Long, refundSn: String?): JsonObject? = synchronized(data) {
        data.list("storeRefunds").firstOrNull { it.get("refundSn").asString == refundSn && it.get("uid").asLong == uid }
    }

    private fun orderOf(data: DataStore, refund: JsonObject): JsonObject? = synchronized(data) {
        data.list("storeOrders").firstOrNull { it.get("orderSn").asString == refund.get("orderSn").asString }
    }

    private fun openRefund(
        data: DataStore, uid: Long, order: JsonObject, kind: String, status: Int,
        reason: String, proof: String?, remark: String?, orderStatus: Int
    ): String {
        val refundSn = "RF" + data.nextId()
        data.add("storeRefunds", JsonObject().apply {
            addProperty("refundSn", refundSn)
            addProperty("orderSn", order.get("orderSn").asString)
            addProperty("uid", uid)
            addProperty("kind", kind)
            addProperty("refundStatusTidy", status)
            addProperty("reason", reason)
            addProperty("refundProof", proof)
            addProperty("userRemark", remark)
            addProperty("fromStatus", order.get("orderStatusTidy").asInt)
            addProperty("gmtCreate", System.currentTimeMillis().toString())
        })
        order.addProperty("orderStatusTidy", orderStatus)
        order.addProperty("refundSn", refundSn)
        return refundSn
    }

    private fun restock(data: DataStore, order: JsonObject) {
        (order.get("childList") as JsonArray).forEach { child ->
            val c = child.asJsonObject
            val goods = data.find("storeGoods", c.get("itemId").asLong) ?: return@forEach
            findSku(goods, c.get("itemSkuId").asLong)?.apply { addProperty("stock", get("stock").asInt + c.get("buyCount").asInt) }
        }
    }

    private fun remainingSeconds(order: JsonObject): Long {
        val created = order.get("gmtCreate").asString.toLong()
        return PAY_WINDOW_SECONDS - (System.currentTimeMillis() - created) / 1000
    }

    // The order as the app reads it; child items carry the refund number while a refund is open.
    private fun orderView(data: DataStore, order: JsonObject): JsonObject {
        val view = order.deepCopy()
        val status = order.get("orderStatusTidy").asInt
        view.remove("uid")
        view.addProperty("orderStatusTidyStr", statusText[status] ?: "")
        if (status == 0) {
            val left = remainingSeconds(order).coerceAtLeast(0)
            view.addProperty("nextTime", left)
            view.addProperty("orderStatusTidyDesc", "请在\${nextTime}内完成支付")
        } else if (status == 3) {
            val shipped = order.get("shipTime")?.asString?.toLongOrNull() ?: System.currentTimeMillis()
            val left = RECEIVE_WINDOW_SECONDS - (System.currentTimeMillis() - shipped) / 1000
            view.addProperty("nextTime", left.coerceAtLeast(0))
            view.addProperty("orderStatusTidyDesc", "\${nextTime}后自动确认收货")
        } else {
            view.addProperty("orderStatusTidyDesc", statusText[status] ?: "")
        }
        order.get("refundSn")?.takeUnless { it.isJsonNull }?.let { sn ->
            (view.get("childList") as JsonArray).forEach { it.asJsonObject.add("refundSn", sn) }
        }
        return view
    }

    private fun myAddresses(data: DataStore, uid: Long): List<JsonObject> = synchronized(data) {
        data.list("addresses").filter { it.get("uid").asLong == uid }
    }

    // Returns what is missing or wrong, or null when the address can be stored.
    private fun checkAddress(data: DataStore, body: JsonObject): String? {
        fun text(name: String) = body.get(name)?.takeUnless { it.isJsonNull }?.asString
        if (text("recipient").isNullOrBlank()) return "收货人不能为空"
        if (text("phone").isNullOrBlank()) return "手机号码不能为空"
        if (text("detail").isNullOrBlank()) return "详细地址不能为空"
        if (regionPath(data, body) == null) return "请选择所在地区"
        return null
    }

    private fun regionPath(data: DataStore, body: JsonObject): Triple<JsonObject, JsonObject, JsonObject>? {
        val province = data.list("storeRegions").firstOrNull { it.get("id").asInt == body.get("provinceId")?.asInt } ?: return null
        val city = (province.get("childList") as JsonArray).map { it.asJsonObject }
            .firstOrNull { it.get("id").asInt == body.get("cityId")?.asInt } ?: return null
        val region = (city.get("childList") as JsonArray).map { it.asJsonObject }
            .firstOrNull { it.get("id").asInt == body.get("regionId")?.asInt } ?: return null
        return Triple(province, city, region)
    }

    private fun fillAddress(data: DataStore, address: JsonObject, body: JsonObject) {
        val (province, city, region) = regionPath(data, body)!!
        address.add("recipient", body.get("recipient"))
        // The editor sends phone and detail encrypted (app.banner.AesCrypto); they are kept in the clear.
        listOf("phone", "detail").forEach { address.addProperty(it, body.get(it).asString.let { v -> decrypt(v) ?: v }) }
        address.addProperty("defaultFlag", body.get("defaultFlag")?.takeUnless { it.isJsonNull }?.asInt ?: 0)
        address.addProperty("provinceId", province.get("id").asInt)
        address.addProperty("provinceName", province.get("name").asString)
        address.addProperty("provinceCode", province.get("id").asString)
        address.addProperty("cityId", city.get("id").asInt)
        address.addProperty("cityName", city.get("name").asString)
        address.addProperty("cityCode", city.get("id").asString)
        address.addProperty("regionId", region.get("id").asInt)
        address.addProperty("regionName", region.get("name").asString)
        address.addProperty("regionCode", region.get("id").asString)
        address.addProperty("status", 1)
    }

    /** Reverses app.banner.AesCrypto.encrypt (a 16-byte IV, then AES/CFB/NoPadding); null when it can't. */
    private fun decrypt(src: String): String? = runCatching {
        val bytes = java.util.Base64.getDecoder().decode(src)
        val key = java.util.Base64.getDecoder().decode(System.getProperty("galtanor.aesKey"))
        val cipher = javax.crypto.Cipher.getInstance("AES/CFB/NoPadding")
        cipher.init(javax.crypto.Cipher.DECRYPT_MODE, javax.crypto.spec.SecretKeySpec(key, "AES"), javax.crypto.spec.IvParameterSpec(bytes, 0, 16))
        String(cipher.doFinal(bytes, 16, bytes.size - 16), Charsets.UTF_8)
    }.getOrNull()

    private fun addressView(address: JsonObject): JsonObject = address.deepCopy().apply {
        remove("uid")
        val phone = get("phone").asString
        addProperty("unMaskPhone", phone)
        addProperty("phone", if (phone.length >= 11) phone.take(3) + "****" + phone.takeLast(4) else phone)
    }

    private fun seed(data: DataStore) {
        if (data.list("storeGoods").isEmpty()) {
            data.add("storeGoods", goods("梦想汽车车模 1:18", "合金车模，细节还原", "https://static.example/store/model.png",
                sku("标准版", 1200, "199.00", 20), sku("收藏版", 2000, "329.00", 5)))
            data.add("storeGoods", goods("车载香氛", "淡雅木质香", "https://static.example/store/aroma.png",
                sku("木质香", 300, "59.00", 50)))
            data.add("storeGoods", goods("品牌保温杯", "316 不锈钢 500ml", "https://static.example/store/cup.png",
                sku("曜石黑", 500, "99.00", 0)))
        }
        if (data.list("storeRegions").isEmpty()) {
            data.add("storeRegions", area(310000, "上海市", area(310100, "上海市", area(310114, "嘉定区"), area(310115, "浦东新区"))))
            data.add("storeRegions", area(440000, "广东省",
                area(440100, "广州市", area(440106, "天河区"), area(440104, "越秀区")),
                area(440300, "深圳市", area(440305, "南山区"), area(440304, "福田区"))))
        }
        if (data.list("appVersions").isEmpty()) {
            data.add("appVersions", JsonObject().apply {
                addProperty("versionCode", 1L)
                addProperty("versionName", "1.0.0")
                addProperty("versionDesc", "首个版本")
                addProperty("size", "30MB")
                addProperty("updateUrl", "https://static.example/app/dreamcar-1.0.0.apk")
            })
        }
    }

    private fun goods(name: String, sellingPoint: String, image: String, vararg skus: JsonObject) = JsonObject().apply {
        addProperty("name", name)
        addProperty("sellingPoint", sellingPoint)
        addProperty("image", image)
        add("skus", JsonArray().apply { skus.forEach { add(it) } })
    }

    private var skuSeq = 500L

    private fun sku(spec: String, points: Int, price: String, stock: Int) = JsonObject().apply {
        addProperty("skuId", ++skuSeq)
        addProperty("spec", spec)
        addProperty("exchangePoint", points)
        addProperty("price", price)
        addProperty("stock", stock)
    }

    private fun area(id: Int, name: String, vararg children: JsonObject): JsonObject = JsonObject().apply {
        addProperty("id", id)
        addProperty("name", name)
        add("childList", JsonArray().apply { children.forEach { add(it) } })
    }
}
