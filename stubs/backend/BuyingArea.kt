// Stand-in backend, car buying area: vehicle SKUs and their options (CarBuyingService), car orders
// from the small deposit to the locked configuration (OrderInfoService: submit, confirm, pay,
// cancel, lock, refund, changes of store, plan and owner, lists and detail), benefits
// (EquityService), finance plans (LoanService), dealer stores and regions, and test-drive bookings
// (TestDriveService). Payments stay unpaid: only markPaid (a test's own call) pays one, and paying
// moves its order on (0 -> 1 small deposit, 2 -> 3 deposit, 6 -> 7 balance).
package backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.security.SecureRandom
import java.text.SimpleDateFormat
import java.util.Base64
import java.util.Date
import java.util.Locale
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object BuyingArea : BackendArea {

    override fun register(routes: Routes, data: DataStore) {
        seed(data)

        // The app encrypts owner ids and phones with AesCrypto's key setting; a run that sets no key
        // gets a fresh random one here, which the app in the same process then reads.
        if (System.getProperty(AES_KEY_PROPERTY) == null) {
            System.setProperty(AES_KEY_PROPERTY, Base64.getEncoder().encodeToString(ByteArray(16).also { SecureRandom().nextBytes(it) }))
        }

        // ---- vehicles and SKUs
        // The buying tab asks with empty codes for every model; an empty code filters nothing.
        // Registered here ahead of StartArea's /vehicle/infos (areas register in name order).
        routes.post("/vehicle/infos") { call ->
            val series = call.param("carSeriesCode")?.takeIf { it.isNotEmpty() }
            val model = call.param("carModelCode")?.takeIf { it.isNotEmpty() }
            call.ok(data.list("vehicles").filter {
                (series == null || it.str("carSeriesCode") == series) && (model == null || it.str("carModelCode") == model)
            })
        }
        routes.post("/vehicle/sku/infos") { call ->
            val series = call.param("carSeriesCode")?.takeIf { it.isNotEmpty() }
            val models = data.list("vehicles").filter { series == null || it.str("carSeriesCode") == series }
            call.ok(JsonObject().apply {
                add("vehicleInfo", JsonArray().apply { models.forEachIndexed { i, v -> add(v.deepCopy().apply { addProperty("defaultFlag", i == 0) }) } })
                add("vehicleInfOptions", JsonArray().apply { models.forEach { add(options(it)) } })
            })
        }

        // ---- orders
        routes.post("/order/vehicle/pre/little/display") { call ->
            val model = call.param("modelCode")
            val v = data.list("vehicles").firstOrNull { it.str("carModelCode") == model } ?: data.list("vehicles").first()
            call.ok(JsonObject().apply {
                addProperty("amount", SMALL_DEPOSIT)
                addProperty("modelCode", v.str("carModelCode"))
                addProperty("modelName", v.str("carModel"))
                addProperty("modelUrl", image(v))
                addProperty("priceText", v.str("showPrice"))
                addProperty("seriesCode", v.str("carSeriesCode"))
                addProperty("seriesName", v.str("carSeries"))
            })
        }

        routes.post("/order/vehicle/pre/query/bigTime") { call ->
            call.ok(JsonObject().apply {
                addProperty("bigOrderStatus", "1")
                addProperty("toBigOrderTime", format(System.currentTimeMillis() - 86_400_000L))
            })
        }

        routes.post("/order/vehicle/order/little/submit") { call ->
            val uid = call.userId ?: return@post call.status(401, "token invalid")
            val model = call.param("modelCode")
            val v = data.list("vehicles").firstOrNull { it.str("carModelCode") == model }
                ?: return@post call.fail(201012, "unknown model")
            val order = newOrder(data, uid, v, 0)
            order.addProperty("realPay", call.param("price") ?: SMALL_DEPOSIT)
            order.addProperty("needPay", call.param("price") ?: SMALL_DEPOSIT)
            // Kept apart: moving on to the deposit step sets needPay and realPay to the deposit.
            order.addProperty("littlePay", call.param("price") ?: SMALL_DEPOSIT)
            call.ok(submitted(order))
        }

        // A new order at the deposit step, or the small order moved on to it.
        val bigSubmit: (Call) -> Reply = bigSubmit@{ call ->
            val uid = call.userId ?: return@bigSubmit call.status(401, "token invalid")
            val sku = findSku(data, call.param("itemSkuId")) ?: return@bigSubmit call.fail(400, "unknown sku")
            val existing = call.param("orderSn")?.takeIf { it.isNotEmpty() }?.let { order(data, uid, it) }
            if (existing != null && existing.int("status") != 1 && existing.int("status") != 2) {
                return@bigSubmit call.fail(400, "order can not be changed")
            }
            val order = existing ?: newOrder(data, uid, sku.first, 2)
            synchronized(data) {
                order.addProperty("status", 2)
                order.addProperty("confirmOrder", "0")
                setSku(order, sku.first, sku.second, call.param("needPayPrice"))
            }
            call.ok(submitted(order))
        }
        routes.post("/order/vehicle/order/big/submit", bigSubmit)
        routes.post("/order/vehicle/order/littlePayToBig/submit", bigSubmit)

        routes.post("/order/vehicle/order/modifySku") { call ->
            val order = userOrder(call) ?: return@post call.fail(400, "no such order")
            val sku = findSku(data, call.param("itemSkuId")) ?: return@post call.fail(400, "unknown sku")
            if (order.int("status") > 3) return@post call.fail(400, "configuration is locked")
            synchronized(data) { setSku(order, sku.first, sku.second, call.param("needPayPrice")) }
            call.ok(true)
        }

        routes.post("/order/vehicle/order/confirm") { call ->
            val order = userOrder(call) ?: return@post call.fail(400, "no such order")
            if (order.int("status") != 2) return@post call.fail(400, "order can not be confirmed")
            val body = call.bodyObject()
            synchronized(data) {
                order.add("owner", JsonObject().apply {
                    listOf("ownerTel", "enterpriseName", "enterpriseCode", "ownerCardNo", "ownerCardType", "ownerName", "ownerType")
                        .forEach { add(it, body.get(it)) }
                    addProperty("purchasePlan", call.intParam("purchasePlan", 1))
                })
                listOf("saleStoreCode", "saleStoreName", "receiverStoreCode", "receiverStoreName", "userRemark")
                    .forEach { order.add(it, body.get(it)) }
                order.addProperty("confirmOrder", "1")
            }
            call.ok(null)
        }

        routes.post("/order/vehicle/order/last/littlepay") { call ->
            val uid = call.userId ?: return@post call.status(401, "token invalid")
            val series = call.param("seriesCode")
            val order = orders(data, uid).lastOrNull {
                (series == null || it.str("seriesCode") == series) && (it.int("status") == 1 || it.int("status") == 2)
            } ?: return@post call.ok(null)
            call.ok(JsonObject().apply {
                addProperty("appStatus", order.int("status"))
                addProperty("confirmOrder", order.str("confirmOrder"))
                addProperty("itemSkuId", order.str("itemSkuId"))
                addProperty("orderSn", order.str("orderSn"))
            })
        }

        routes.post("/order/vehicle/order/queryOrderDetail") { call ->
            val order = userOrder(call) ?: return@post call.fail(400, "no such order")
            call.ok(detail(data, order))
        }

        routes.post("/order/vehicle/order/queryPriceDetail") { call ->
            val uid = call.userId
            val order = call.param("orderSn")?.takeIf { it.isNotEmpty() }?.let { sn -> uid?.let { order(data, it, sn) } }
            val skuId = call.param("skuId")?.takeIf { it.isNotEmpty() } ?: order?.str("itemSkuId")
            val sku = findSku(data, skuId) ?: return@post call.fail(400, "unknown sku")
            call.ok(JsonObject().apply {
                // A locked to delivered order (4..8) answers the vehicle price, which the detail labels so.
                addProperty("needPay", if (order?.int("status") in 4..8) sku.second.str("actualPrice") else order?.str("needPay")?.takeIf { order.int("status") >= 2 } ?: BIG_DEPOSIT)
                add("orderDeductionResponseList", JsonArray())
                add("skuInfoResponse", skuInfo(sku.first, sku.second))
                addProperty("totalDeduction", "0")
            })
        }

        routes.post("/order/vehicle/order/queryListByUserId") { call ->
            val uid = call.userId ?: return@post call.status(401, "token invalid")
            val statusList = call.bodyObject().getAsJsonArray("statusList")?.map { it.asInt } ?: emptyList()
            val sn = call.param("orderSn")?.takeIf { it.isNotEmpty() }
            val all = orders(data, uid).filter {
                (statusList.isEmpty() || it.int("status") in statusList) && (sn == null || it.str("orderSn") == sn) &&
                    (call.param("wishStatus") == null || !it.has("wishDeleted"))
            }.reversed()
            call.ok(page(data, all, call.intParam("pageIndex", 1), call.intParam("pageSize", 10)))
        }

        routes.post("/order/vehicle/order/vehicle/list") { call ->
            val uid = call.userId ?: return@post call.status(401, "token invalid")
            val all = orders(data, uid).filter { !it.has("wishDeleted") }.reversed()
            call.ok(JsonObject().apply {
                add("orderQueryListResponse", page(data, all.take(3), 1, 3).apply {
                    getAsJsonObject("pagination").addProperty("totalSize", all.size)
                })
                addProperty("totalNum", all.size)
            })
        }

        routes.post("/order/vehicle/order/del/wish") { call ->
            val uid = call.userId ?: return@post call.status(401, "token invalid")
            val id = call.param("orderBigId")?.toLongOrNull() ?: return@post call.fail(400, "no order")
            val order = orders(data, uid).firstOrNull { it.get("orderBigId")?.asLong == id && it.int("status") == 2 }
                ?: return@post call.fail(400, "no such wish order")
            synchronized(data) { order.addProperty("status", 10); order.addProperty("wishDeleted", true) }
            call.ok(null)
        }

        routes.post("/order/vehicle/order/cancel") { call ->
            val order = userOrder(call) ?: return@post call.fail(400, "no such order")
            when (order.int("status")) {
                0 -> move(data, order, 9)
                2 -> move(data, order, 10)
                else -> return@post call.fail(400, "order can not be cancelled")
            }
            order.addProperty("cancelReason", call.param("reason"))
            call.ok(null)
        }

        routes.post("/order/vehicle/order/locked") { call ->
            val order = userOrder(call) ?: return@post call.fail(400, "no such order")
            if (order.int("status") != 3) return@post call.fail(400, "only a paid deposit can be locked")
            move(data, order, 4)
            order.addProperty("lockedTime", format(System.currentTimeMillis()))
            call.ok(null)
        }

        routes.post("/order/vehicle/pay/refund") { call ->
            val order = userOrder(call) ?: return@post call.fail(400, "no such order")
            val next = when (order.int("status")) {
                1 -> 12
                3 -> 15
                else -> return@post call.fail(400, "nothing to refund")
            }
            move(data, order, next)
            call.ok(JsonObject().apply {
                addProperty("status", next)
                addProperty("orderSn", order.str("orderSn"))
                add("refundList", JsonArray().apply {
                    add(JsonObject().apply { addProperty("payRefundSn", "R" + data.nextId()); addProperty("result", "SUCCESS") })
                })
            })
        }

        routes.post("/order/vehicle/order/modify/saleStore") { call -> modify(call, "saleStoreCode" to "storeCode", "saleStoreName" to "storeName") }
        routes.post("/order/vehicle/order/modify/receiverStore") { call -> modify(call, "receiverStoreCode" to "storeCode", "receiverStoreName" to "storeName") }
        routes.post("/order/vehicle/order/modify/purchasePlan") { call ->
            val order = userOrder(call) ?: return@post call.fail(400, "no such order")
            owner(order).addProperty("purchasePlan", call.intParam("purchasePlan", 1))
            call.ok(null)
        }
        routes.post("/order/vehicle/order/modify/owner") { call ->
            val order = userOrder(call) ?: return@post call.fail(400, "no such order")
            val body = call.bodyObject()
            synchronized(data) {
                listOf("ownerTel", "enterpriseName", "enterpriseCode", "ownerCardNo", "ownerCardType", "ownerName", "ownerType")
                    .forEach { owner(order).add(it, body.get(it)) }
            }
            call.ok(null)
        }

        // ---- payments
        routes.post("/order/vehicle/pay/payCreate") { call ->
            val order = userOrder(call) ?: return@post call.fail(400, "no such order")
            if (order.int("status") !in listOf(0, 2, 6)) return@post call.fail(400, "nothing to pay")
            val serial = "P" + data.nextId()
            data.add("carPayments", JsonObject().apply {
                addProperty("paySerialNo", serial)
                addProperty("orderSn", order.str("orderSn"))
                addProperty("payTool", call.intParam("payTool", 1))
                addProperty("source", call.intParam("source", 1))
                addProperty("amount", order.str("needPay"))
                addProperty("paid", false)
            })
            // These pay parameters are fixed or built from the serial. orderStr carries no sign,
            // and paySign is the constant "unsigned". Real Alipay order strings and WeChat Pay
            // requests carry a signature computed over their fields.
            call.ok(JsonObject().apply {
                addProperty("paySerialNo", serial)
                addProperty("orderStr", "out_trade_no=$serial&total_amount=${order.str("needPay")}")
                addProperty("mchId", "standin")
                addProperty("prepayId", "prepay$serial")
                addProperty("nonceStr", serial)
                addProperty("timeStamp", (System.currentTimeMillis() / 1000).toString())
                addProperty("packageStr", "Sign=WXPay")
                addProperty("signType", "MD5")
                addProperty("paySign", "unsigned")
            })
        }

        routes.post("/order/vehicle/pay/query") { call ->
            val pay = data.list("carPayments").firstOrNull { it.str("paySerialNo") == call.param("paySerialNo") }
                ?: return@post call.fail(400, "no such payment")
            val paid = pay.get("paid").asBoolean
            call.ok(JsonObject().apply {
                addProperty("success", if (paid) 1 else 0)
                addProperty("status", if (paid) 1 else 0)
                addProperty("orderSn", pay.str("orderSn"))
                addProperty("realFee", pay.str("amount"))
                addProperty("thirdPartyTradeNo", if (paid) "T" + pay.str("paySerialNo") else null)
            })
        }

        // ---- benefits and finance
        routes.post("/equity/activity/info") { call -> call.ok(listOf(equityActivity(call.param("carSeries"), call.param("carModel")))) }

        routes.post("/equity/order") { call ->
            val uid = call.userId ?: return@post call.status(401, "token invalid")
            val order = orders(data, uid).firstOrNull { it.get("orderId").asString == call.param("orderId") }
            val paid = order != null && order.int("status") in 3..8
            call.ok(listOf(JsonObject().apply {
                addProperty("activityCode", "A1")
                addProperty("activityName", "首发权益")
                add("equityList", JsonArray().apply { equities().forEach { add(it.apply { addProperty("status", if (paid) "1" else "0"); addProperty("statusDesc", if (paid) "已发放" else "待发放") }) } })
            }))
        }

        routes.get("/equity/my") { call ->
            val uid = call.userId ?: return@get call.status(401, "token invalid")
            call.ok(orders(data, uid).filter { it.int("status") in 3..8 }.map { o ->
                JsonObject().apply {
                    addProperty("businessNo", o.str("orderSn"))
                    add("vehicleInfo", JsonObject().apply {
                        addProperty("carSeries", o.str("seriesName")); addProperty("carSeriesCode", o.str("seriesCode"))
                        addProperty("carModel", o.str("modelName")); addProperty("carModelCode", o.str("modelCode"))
                        addProperty("brand", "DreamCar"); add("showImage", JsonArray().apply { add(o.str("modelUrl")) })
                    })
                    add("equityList", JsonArray().apply { equities().forEach { add(it.apply { addProperty("businessNo", o.str("orderSn")); addProperty("icon", it.str("imgUrl")) }) } })
                }
            })
        }

        routes.get("/baseservice/financial/plan/list") { call -> call.ok(data.list("loanPlans")) }

        // ---- stores and regions
        // With a position asked (lng, lat), each store carries its distance from it in metres
        // (great circle) and the nearest comes first; without one, stores keep their order and no distance.
        fun byDistance(call: Call, stores: List<JsonObject>): List<JsonObject> {
            val lng = call.param("lng")?.toDoubleOrNull() ?: return stores
            val lat = call.param("lat")?.toDoubleOrNull() ?: return stores
            return stores.map { store ->
                val dLat = Math.toRadians(store.get("lat").asDouble - lat)
                val dLng = Math.toRadians(store.get("lng").asDouble - lng)
                val h = Math.pow(Math.sin(dLat / 2), 2.0) +
                    Math.cos(Math.toRadians(lat)) * Math.cos(Math.toRadians(store.get("lat").asDouble)) * Math.pow(Math.sin(dLng / 2), 2.0)
                store.deepCopy().apply { addProperty("distance", Math.round(2 * 6_371_000 * Math.asin(Math.sqrt(h))).toString()) }
            }.sortedBy { it.get("distance").asLong }
        }
        // The app asks for a type by name (storeType SELL, the app's default, or DELIVERY) and reads
        // each store's type back as a number: 1 a sale store, 2 a delivery store.
        fun ofType(call: Call) = data.list("carStores").filter { it.int("storeType") == if (call.param("storeType") == "DELIVERY") 2 else 1 }
        // With no province or city asked, the stores of one city: the nearest store's (the first
        // seeded store's when no position is sent).
        routes.get("/baseservice/carstore/list") { call ->
            val province = call.param("provinceId")?.toIntOrNull()
            val stores = byDistance(call, ofType(call))
            val city = call.param("cityId")?.toIntOrNull() ?: if (province == null) stores.firstOrNull()?.int("cityId") else null
            call.ok(stores.filter {
                (province == null || it.int("provinceId") == province) && (city == null || it.int("cityId") == city)
            })
        }
        routes.get("/baseservice/carstore/nearStore") { call -> call.ok(byDistance(call, ofType(call)).take(1)) }
        routes.get("/baseservice/carstore/detail") { call ->
            val codes = call.param("storeCodes")?.split(',') ?: emptyList()
            call.ok(data.list("carStores").filter { it.str("storeCode") in codes })
        }
        // Regions answer in their own envelope {data, errorCode, errorMsg, success}.
        routes.get("/area/child/query/{id}") { call ->
            val parent = call.pathParam("id").toIntOrNull() ?: 0
            Reply(200, JsonObject().apply {
                add("data", StandInBackend.toJson(data.list("regions").filter { it.int("parentId") == parent }))
                addProperty("errorCode", 0)
                addProperty("errorMsg", "")
                addProperty("success", true)
            })
        }

        // ---- test drives
        routes.get("/testdrive/cars") { call ->
            call.ok(data.list("vehicles").map { v ->
                JsonObject().apply {
                    addProperty("brandCode", "DC"); addProperty("brandName", "DreamCar")
                    addProperty("modelCode", v.str("carModelCode")); addProperty("modelName", v.str("carModel"))
                    addProperty("modelUrl", image(v))
                    addProperty("seriesCode", v.str("carSeriesCode")); addProperty("seriesName", v.str("carSeries"))
                }
            })
        }

        // The phone arrives encrypted with the app's key; a code is issued per request for that
        // phone and accepted once (tests read it from the "testDriveVCodes" list).
        routes.post("/testdrive/sendVCode") { call ->
            if (call.param("encryptPhone").isNullOrEmpty()) return@post call.fail(400, "phone is empty")
            val phone = decrypt(call.param("encryptPhone")) ?: return@post call.fail(400, "phone is not encrypted")
            data.add("testDriveVCodes", JsonObject().apply {
                addProperty("phone", phone)
                addProperty("code", (100000 + data.nextId() % 900000).toString())
                addProperty("used", false)
            })
            call.ok(true)
        }

        val saveDrive: (Call, Boolean) -> Reply = { call, needCode -> saveTestDrive(call, data, needCode) }
        routes.post("/testdrive/order/save") { call -> saveDrive(call, false) }
        routes.post("/testdrive/order/save/v2") { call -> saveDrive(call, true) }

        routes.get("/testdrive/order/list") { call ->
            val uid = call.userId ?: return@get call.status(401, "token invalid")
            call.ok(data.list("testDrives").filter { it.get("uid").asLong == uid }.reversed())
        }
        routes.get("/testdrive/order/detail") { call ->
            val uid = call.userId ?: return@get call.status(401, "token invalid")
            val drive = data.list("testDrives").firstOrNull { it.get("uid").asLong == uid && it.str("driveNo") == call.param("driveNo") }
                ?: return@get call.fail(400, "no such booking")
            call.ok(drive)
        }
        routes.get("/testdrive/order/interpage") { call ->
            val drive = data.list("testDrives").firstOrNull { it.str("driveNo") == call.param("driveNo") }
                ?: return@get call.fail(400, "no such booking")
            call.ok(drive)
        }
    }

    /** A test's own call: pays [paySerialNo] and moves its order to the paid state. */
    fun markPaid(data: DataStore, paySerialNo: String): Boolean {
        val pay = data.list("carPayments").firstOrNull { it.str("paySerialNo") == paySerialNo } ?: return false
        val order = data.list("carOrders").firstOrNull { it.str("orderSn") == pay.str("orderSn") } ?: return false
        synchronized(data) {
            pay.addProperty("paid", true)
            val payTime = format(System.currentTimeMillis())
            when (order.int("status")) {
                0 -> {
                    order.addProperty("status", 1)
                    order.addProperty("littlePayTime", payTime)
                    order.addProperty("littlePaySerialNo", paySerialNo)
                }
                2 -> {
                    order.addProperty("status", 3)
                    order.addProperty("bigPayTime", payTime)
                    order.addProperty("bigPaySerialNo", paySerialNo)
                }
                6 -> order.addProperty("status", 7)
            }
        }
        return true
    }

    /** The same setting as app.banner.AesCrypto.KEY_PROPERTY. */
    const val AES_KEY_PROPERTY = "galtanor.aesKey"

    private const val SMALL_DEPOSIT = "500"
    private const val BIG_DEPOSIT = "5000"
    private val VIN_STEPS = listOf(
        "已锁单" to "配置已锁定，车辆即将排产", "生产中" to "车辆正在生产", "生产完成" to "车辆已下线，请支付尾款",
        "待交付" to "车辆正在运往交付中心", "已交付" to "祝你用车愉快",
    )

    private fun saveTestDrive(call: Call, data: DataStore, needCode: Boolean): Reply {
        val uid = call.userId ?: return call.status(401, "token invalid")
        if (call.param("phone").isNullOrEmpty()) return call.fail(400, "phone is empty")
        val phone = decrypt(call.param("phone")) ?: return call.fail(400, "phone is not encrypted")
        val store = data.list("carStores").firstOrNull { it.str("storeCode") == call.param("storeCode") }
            ?: return call.fail(400, "no such store")
        if (needCode) {
            val code = data.list("testDriveVCodes").firstOrNull { !it.get("used").asBoolean && it.str("code") == call.param("vcode") && it.str("phone") == phone }
                ?: return call.fail(400, "verification code is wrong")
            code.addProperty("used", true)
        }
        val v = data.list("vehicles").firstOrNull { it.str("carModelCode") == call.param("driveModelCode") } ?: data.list("vehicles").first()
        val now = format(System.currentTimeMillis())
        val driveNo = "TD" + data.nextId()
        data.add("testDrives", JsonObject().apply {
            addProperty("uid", uid)
            addProperty("driveNo", driveNo)
            addProperty("belongShopCode", store.str("storeCode"))
            addProperty("storeName", store.str("storeName"))
            addProperty("storeShortName", store.str("storeShortName"))
            addProperty("storeAddress", store.str("storeAddress"))
            addProperty("storeTel", store.str("storeTel"))
            addProperty("driveModel", v.str("carModelCode"))
            addProperty("driverModelName", v.str("carModel"))
            addProperty("modelImg", image(v))
            addProperty("phone", phone)
            addProperty("name", call.param("name"))
            addProperty("source", call.param("source"))
            addProperty("status", "0")
            addProperty("driveTime", now)
            addProperty("createdTime", now)
            addProperty("updatedTime", now)
        })
        return call.ok(driveNo)
    }

    /** Reverses app.banner.AesCrypto.encrypt (a 16-byte IV, then AES/CFB/NoPadding); null when it can't. */
    private fun decrypt(src: String?): String? = runCatching {
        val bytes = Base64.getDecoder().decode(src)
        val key = Base64.getDecoder().decode(System.getProperty(AES_KEY_PROPERTY))
        val cipher = Cipher.getInstance("AES/CFB/NoPadding")
        cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(key, "AES"), IvParameterSpec(bytes, 0, 16))
        String(cipher.doFinal(bytes, 16, bytes.size - 16), Charsets.UTF_8)
    }.getOrNull()

    private fun modify(call: Call, vararg fields: Pair<String, String>): Reply {
        val order = userOrder(call) ?: return call.fail(400, "no such order")
        synchronized(call.data) { fields.forEach { (to, from) -> order.addProperty(to, call.param(from)) } }
        return call.ok(null)
    }

    private fun userOrder(call: Call): JsonObject? {
        val uid = call.userId ?: return null
        return order(call.data, uid, call.param("orderSn") ?: return null)
    }

    private fun orders(data: DataStore, uid: Long) = synchronized(data) { data.list("carOrders").filter { it.get("uid").asLong == uid } }

    private fun order(data: DataStore, uid: Long, orderSn: String) = orders(data, uid).firstOrNull { it.str("orderSn") == orderSn }

    private fun move(data: DataStore, order: JsonObject, status: Int) = synchronized(data) { order.addProperty("status", status) }

    private fun owner(order: JsonObject): JsonObject = order.getAsJsonObject("owner") ?: JsonObject().also { order.add("owner", it) }

    private fun newOrder(data: DataStore, uid: Long, v: JsonObject, status: Int): JsonObject {
        val id = data.nextId()
        val now = System.currentTimeMillis()
        return data.add("carOrders", JsonObject().apply {
            addProperty("uid", uid)
            addProperty("orderId", id)
            addProperty("orderBigId", id)
            addProperty("orderSn", "DC$id")
            addProperty("status", status)
            addProperty("confirmOrder", "0")
            addProperty("seriesCode", v.str("carSeriesCode"))
            addProperty("seriesName", v.str("carSeries"))
            addProperty("modelCode", v.str("carModelCode"))
            addProperty("modelName", v.str("carModel"))
            addProperty("modelUrl", image(v))
            addProperty("basePrice", v.str("basePrice"))
            addProperty("priceText", v.str("showPrice"))
            addProperty("createdTime", format(now))
            addProperty("endTime", format(now + 86_400_000L))
            addProperty("toBigOrderTime", format(now))
        })
    }

    private fun setSku(order: JsonObject, v: JsonObject, sku: JsonObject, needPay: String?) {
        order.addProperty("itemSkuId", sku.str("skuId"))
        order.addProperty("modelCode", v.str("carModelCode"))
        order.addProperty("modelName", v.str("carModel"))
        order.addProperty("basePrice", sku.str("actualPrice"))
        order.addProperty("priceText", sku.str("showActualPrice"))
        val pay = needPay?.takeIf { it.isNotEmpty() } ?: BIG_DEPOSIT
        order.addProperty("needPay", pay)
        order.addProperty("realPay", pay)
    }

    private fun submitted(order: JsonObject) = JsonObject().apply {
        addProperty("status", order.int("status"))
        addProperty("orderSn", order.str("orderSn"))
    }

    /** One page of orders, in the shape of both OrderListInfoBean and OederData. */
    private fun page(data: DataStore, all: List<JsonObject>, pageIndex: Int, pageSize: Int): JsonObject {
        val from = ((pageIndex - 1) * pageSize).coerceIn(0, all.size)
        val items = all.subList(from, (from + pageSize).coerceAtMost(all.size)).map { listItem(data, it) }
        return JsonObject().apply {
            add("orderQueryListDTO", StandInBackend.toJson(items))
            add("pagination", JsonObject().apply {
                addProperty("pageIndex", pageIndex)
                addProperty("pageSize", pageSize)
                addProperty("totalSize", all.size)
            })
            addProperty("hasMore", from + pageSize < all.size)
        }
    }

    private fun listItem(data: DataStore, order: JsonObject): JsonObject = JsonObject().apply {
        listOf("basePrice", "confirmOrder", "createdTime", "endTime", "itemSkuId", "modelCode", "modelName", "modelUrl",
            "orderBigId", "orderId", "orderSn", "priceText", "realPay", "seriesCode", "seriesName", "status", "toBigOrderTime")
            .forEach { add(it, order.get(it)) }
        findSku(data, order.str("itemSkuId"))?.let { (v, sku) ->
            add("skuInfo", skuInfo(v, sku).apply { remove("discountResponseList") })
        }
    }

    private fun detail(data: DataStore, order: JsonObject): JsonObject = listItem(data, order).apply {
        remove("skuInfo")
        listOf("saleStoreName", "receiverStoreName", "userRemark", "lockedTime", "needPay").forEach { add(it, order.get(it)) }
        addProperty("buyingSource", 1)
        add("ownerResponse", order.get("owner"))
        val status = order.int("status")
        // The intent deposit the order began with, its deposit once it has a configuration, and the
        // balance these leave of its price, each with the state of its payment.
        val little = order.str("littlePay")
        val littlePaid = order.has("littlePayTime")
        val big = order.str("realPay")?.takeIf { order.has("itemSkuId") }
        val tail = big?.let {
            (order.str("basePrice")!!.toBigDecimal() - it.toBigDecimal() - (if (littlePaid) little!!.toBigDecimal() else java.math.BigDecimal.ZERO)).toPlainString()
        }
        fun state(paid: Boolean, refunded: Boolean) = if (refunded) "已退款" else if (paid) "已支付" else "待支付"
        add("orderPriceResponse", JsonObject().apply {
            addProperty("littleStatus", little?.let { state(littlePaid, status == 12) })
            addProperty("littleRealPay", little)
            addProperty("bigStatus", big?.let { state(order.has("bigPayTime"), status == 15) })
            addProperty("bigRealPay", big)
            addProperty("tailStatus", tail?.let { state(status in 7..8, false) })
            addProperty("tailPay", tail)
        })
        if (little != null) add("littlePayDetailResponse", JsonObject().apply {
            val pay = data.list("carPayments").firstOrNull { littlePaid && it.str("paySerialNo") == order.str("littlePaySerialNo") }
            addProperty("littlePayTime", order.str("littlePayTime"))
            addProperty("littleRealPay", little)
            addProperty("littlePaySerialNo", order.str("littlePaySerialNo"))
            addProperty("littlePayTool", pay?.get("payTool")?.asInt)
            addProperty("littleThirdNo", pay?.let { "T" + it.str("paySerialNo") })
            addProperty("littleStatus", state(littlePaid, status == 12))
        })
        if (order.has("bigPayTime")) add("bigPayDetailResponse", JsonObject().apply {
            addProperty("bigPayTime", order.str("bigPayTime"))
            addProperty("bigRealPay", order.str("realPay"))
            addProperty("bigPaySerialNo", order.str("bigPaySerialNo"))
            addProperty("bigStatus", "1")
        })
        add("orderStoreResponse", JsonObject().apply {
            listOf("saleStoreCode", "saleStoreName", "receiverStoreCode", "receiverStoreName").forEach { add(it, order.get(it)) }
        })
        // The car's way from the locked configuration to delivery: the steps up to the one its
        // status has reached (4 locked ... 8 delivered) are marked; an order not locked has none.
        add("vinScheduleResponseList", JsonArray().apply {
            if (status in 4..8) VIN_STEPS.forEachIndexed { i, (desc, detail) ->
                add(JsonObject().apply {
                    addProperty("statusDesc", desc)
                    addProperty("detail", detail)
                    addProperty("processBar", if (i <= status - 4) 1 else 0)
                    if (i == 0) addProperty("createTime", order.str("lockedTime"))
                })
            }
        })
        add("activityEquityResponseList", JsonArray())
    }

    // ---- catalogue
    private val colors = listOf(Triple("C-WHITE", "珍珠白", 0), Triple("C-BLUE", "深海蓝", 5000))
    private val wheels = listOf(Triple("W-19", "19 寸轮毂", 0), Triple("W-21", "21 寸轮毂", 8000))
    private val interiors = listOf(Triple("I-BLACK", "曜石黑内饰", 0), Triple("I-SAND", "沙丘米内饰", 3000))
    private const val OPTIONAL = "O-PILOT"

    /** Every SKU of a model: colour x wheel x interior, with and without the pilot package. */
    private fun skus(v: JsonObject): List<JsonObject> {
        val base = v.str("basePrice")?.toIntOrNull() ?: 0
        val out = mutableListOf<JsonObject>()
        for (c in colors) for (w in wheels) for (i in interiors) for (opt in listOf(false, true)) {
            val price = base + c.third + w.third + i.third + if (opt) 20000 else 0
            out.add(JsonObject().apply {
                addProperty("skuId", "${v.str("carModelCode")}-${c.first}-${w.first}-${i.first}" + if (opt) "-$OPTIONAL" else "")
                addProperty("colorFeatureCode", c.first)
                addProperty("wheelFeatureCode", w.first)
                addProperty("interiorFeatureCode", i.first)
                add("optionalFeatureCodes", JsonArray().apply { if (opt) add(OPTIONAL) })
                addProperty("actualPrice", price.toString())
                addProperty("showActualPrice", price.toString())
                addProperty("sellFlag", 1)
                addProperty("deliveryDesc", "4-6 周交付")
                addProperty("deliveryMinTime", "4")
                addProperty("deliveryMaxTime", "6")
                addProperty("discounts", "0")
                add("previewImages", JsonArray().apply { add(image(v)) })
                add("showImages", JsonArray().apply { add(image(v)) })
            })
        }
        return out
    }

    private fun findSku(data: DataStore, skuId: String?): Pair<JsonObject, JsonObject>? {
        if (skuId.isNullOrEmpty()) return null
        for (v in data.list("vehicles")) skus(v).firstOrNull { it.str("skuId") == skuId }?.let { return v to it }
        return null
    }

    private fun options(v: JsonObject): JsonObject {
        val all = skus(v)
        fun items(list: List<Triple<String, String, Int>>) = JsonArray().apply {
            list.forEach { (code, name, price) ->
                add(JsonObject().apply {
                    addProperty("code", code); addProperty("featureName", name)
                    addProperty("actualPrice", price.toString()); addProperty("showActualPrice", price.toString())
                    addProperty("description", name); addProperty("icon", "https://static.example/option/$code.png")
                    add("displayImages", JsonArray().apply { add("https://static.example/option/$code.png") })
                    add("availableOptionalFeatureCodes", JsonArray().apply { add(OPTIONAL) })
                })
            }
        }
        return JsonObject().apply {
            addProperty("carModelCode", v.str("carModelCode"))
            addProperty("carSeriesCode", v.str("carSeriesCode"))
            addProperty("code", v.str("carModelCode"))
            add("defaultSku", all.first())
            add("skus", JsonArray().apply { all.forEach { add(it) } })
            add("options", JsonObject().apply {
                addProperty("carModelCode", v.str("carModelCode"))
                addProperty("carSeriesCode", v.str("carSeriesCode"))
                addProperty("code", v.str("carModelCode"))
                add("colors", items(colors))
                add("wheels", items(wheels))
                add("interiors", items(interiors))
                add("optionals", items(listOf(Triple(OPTIONAL, "智能驾驶包", 20000))))
            })
        }
    }

    private fun skuInfo(v: JsonObject, sku: JsonObject): JsonObject = JsonObject().apply {
        addProperty("skuId", sku.str("skuId"))
        addProperty("actualPrice", sku.str("actualPrice"))
        addProperty("showActualPrice", sku.str("showActualPrice"))
        addProperty("showPrice", sku.str("showActualPrice"))
        addProperty("deposit", BIG_DEPOSIT)
        addProperty("downPayment", v.str("downPayment"))
        addProperty("stockFlag", "1")
        addProperty("preViewImage", image(v))
        addProperty("discounts", 0)
        add("discountResponseList", JsonArray())
        add("skuFeatureInfos", JsonArray().apply {
            fun feature(family: String, familyCode: String, list: List<Triple<String, String, Int>>, code: String?) {
                list.firstOrNull { it.first == code }?.let { (c, name, price) ->
                    add(JsonObject().apply {
                        addProperty("featureFamily", family); addProperty("featureFamilyCode", familyCode)
                        addProperty("featureCode", c); addProperty("featureName", name)
                        addProperty("actualPrice", price.toString()); addProperty("showActualPrice", price.toString())
                    })
                }
            }
            feature("外观", "COLOR", colors, sku.str("colorFeatureCode"))
            feature("轮毂", "WHEEL", wheels, sku.str("wheelFeatureCode"))
            feature("内饰", "INTERIOR", interiors, sku.str("interiorFeatureCode"))
            if (sku.getAsJsonArray("optionalFeatureCodes").size() > 0) {
                feature("选装", "OPTIONAL", listOf(Triple(OPTIONAL, "智能驾驶包", 20000)), OPTIONAL)
            }
        })
    }

    private fun equityActivity(series: String?, model: String?) = JsonObject().apply {
        addProperty("activityCode", "A1")
        addProperty("activityName", "首发权益")
        addProperty("carSeries", series)
        addProperty("carModel", model)
        addProperty("beginTime", "2024-01-01 00:00:00")
        addProperty("endTime", "2099-12-31 23:59:59")
        add("equityResponseList", JsonArray().apply {
            equities().forEach { e ->
                add(JsonObject().apply {
                    addProperty("code", e.str("businessNo")); addProperty("equityName", e.str("equityName"))
                    addProperty("shortDescription", e.str("shortDescription")); addProperty("description", e.str("description"))
                    addProperty("icoUrl", e.str("imgUrl")); addProperty("imgUrl", e.str("imgUrl"))
                })
            }
        })
    }

    private fun equities() = listOf(
        Triple("E1", "终身免费充电", "首任车主不限量"),
        Triple("E2", "整车质保 8 年", "或 16 万公里"),
    ).map { (code, name, short) ->
        JsonObject().apply {
            addProperty("businessNo", code); addProperty("equityName", name)
            addProperty("shortDescription", short); addProperty("description", "$name, $short")
            addProperty("imgUrl", "https://static.example/equity/$code.png")
        }
    }

    private fun seed(data: DataStore) {
        if (data.list("regions").isEmpty()) {
            listOf(Triple(310000, "上海市", 0), Triple(330000, "浙江省", 0), Triple(310100, "上海市", 310000), Triple(330100, "杭州市", 330000))
                .forEach { (id, name, parent) ->
                    data.add("regions", JsonObject().apply {
                        addProperty("id", id); addProperty("code", id); addProperty("name", name)
                        addProperty("parentId", parent); addProperty("level", if (parent == 0) 1 else 2)
                    })
                }
        }
        if (data.list("carStores").isEmpty()) {
            // Each store is a sale store (storeType 1) or a delivery store (2), in each city.
            listOf(
                listOf("S001", "梦想汽车 上海徐汇店", "徐汇店", "上海市徐汇区漕溪北路 1 号", "021-10000001", 310000, 310100, 121.4365, 31.1905, 1, "上海市"),
                listOf("S002", "梦想汽车 上海浦东店", "浦东店", "上海市浦东新区世纪大道 8 号", "021-10000002", 310000, 310100, 121.5055, 31.2380, 2, "上海市"),
                listOf("S003", "梦想汽车 杭州西湖店", "西湖店", "杭州市西湖区文三路 5 号", "0571-1000003", 330000, 330100, 120.1390, 30.2770, 1, "杭州市"),
                listOf("S004", "梦想汽车 杭州滨江交付中心", "滨江交付中心", "杭州市滨江区江南大道 9 号", "0571-1000004", 330000, 330100, 120.2110, 30.2080, 2, "杭州市"),
            ).forEach { s ->
                data.add("carStores", JsonObject().apply {
                    addProperty("storeCode", s[0] as String); addProperty("storeName", s[1] as String)
                    addProperty("storeShortName", s[2] as String); addProperty("storeAddress", s[3] as String)
                    addProperty("storeTel", s[4] as String); addProperty("provinceId", s[5] as Int)
                    addProperty("cityId", s[6] as Int); addProperty("lng", s[7] as Double); addProperty("lat", s[8] as Double)
                    addProperty("storeType", s[9] as Int); addProperty("cityName", s[10] as String)
                    addProperty("provinceName", data.list("regions").first { it.int("id") == s[5] }.str("name"))
                    addProperty("openTime", "09:00"); addProperty("closeTime", "21:00")
                })
            }
        }
        if (data.list("loanPlans").isEmpty()) {
            data.add("loanPlans", JsonObject().apply {
                addProperty("id", "L1"); addProperty("name", "梦想金融"); addProperty("lowPercent", 15)
                addProperty("highPercent", 80); addProperty("interval", 5); add("carInfoList", JsonArray())
                add("periodList", JsonArray().apply {
                    listOf(12 to 0.0, 36 to 2.99, 60 to 3.99).forEach { (p, r) ->
                        add(JsonObject().apply { addProperty("id", "L1-$p"); addProperty("period", p); addProperty("rate", r); addProperty("name", "$p 期") })
                    }
                })
            })
        }
    }

    private fun image(v: JsonObject): String? = v.getAsJsonArray("showImage")?.firstOrNull()?.asString

    private fun format(millis: Long) = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(Date(millis))

    private fun JsonObject.str(name: String): String? = get(name)?.takeUnless { it.isJsonNull }?.asString

    private fun JsonObject.int(name: String): Int = get(name)?.takeUnless { it.isJsonNull }?.asInt ?: -1

}
