// Stand-in backend, start area: splash and home banners (BaseService.getBannerList), operation
// texts (BaseInfoService.getTextList), the vehicle catalogue (BaseInfoService.getOrderInfo), the
// web-link white list (ForumService.getWhiteLinks), and the calls home makes once signed in:
// points account (BaseService.registerPointsService) and customer login (BaseService.customerLogin).
package backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject

object StartArea : BackendArea {

    override fun register(routes: Routes, data: DataStore) {
        seed(data)

        // Banners of every position; the app picks its position (screenIndex, index ...).
        routes.get("/baseservice/banner/list") { call ->
            val terminal = call.param("terminalType") ?: "APP"
            call.ok(data.list("banners").filter { (it.get("terminalType")?.asString ?: "APP") == terminal })
        }

        routes.get("/baseservice/text/list") { call -> call.ok(data.list("texts")) }

        // Vehicles of the catalogue, narrowed by the series and model codes that are given.
        routes.post("/vehicle/infos") { call ->
            val series = call.param("carSeriesCode")
            val model = call.param("carModelCode")
            call.ok(data.list("vehicles").filter {
                (series == null || it.get("carSeriesCode")?.asString == series) &&
                    (model == null || it.get("carModelCode")?.asString == model)
            })
        }

        routes.get("/galtanor-qing/ug/app/content/link/white") { call ->
            call.ok(data.list("whiteLinks").map { it.get("pattern").asString })
        }

        // Opens the user's points account once; later calls find it open.
        routes.get("/baseservice/points/register") { call ->
            val uid = call.userId ?: return@get call.status(401, "token invalid")
            val accounts = data.list("pointsAccounts")
            synchronized(data) {
                if (accounts.none { it.get("uid").asLong == uid }) {
                    data.add("pointsAccounts", JsonObject().apply {
                        addProperty("uid", uid)
                        addProperty("balance", 0)
                    })
                }
            }
            call.ok(null)
        }

        // Records that the app's user signed in to the customer service with the given token.
        routes.post("/baseservice/customer/login") { call ->
            val token = call.param("token")
            val uid = data.userForToken(token) ?: return@post call.fail(401, "token invalid")
            data.add("customerLogins", JsonObject().apply {
                addProperty("uid", uid)
                addProperty("type", call.param("type") ?: "LOGIN_BY_APP")
                addProperty("time", System.currentTimeMillis())
            })
            call.ok(null)
        }
    }

    private fun seed(data: DataStore) {
        if (data.list("banners").isEmpty()) {
            data.add("banners", banner("screenIndex", source("开屏", "https://static.example/banner/screen.png", "NONE", null, 1)))
            data.add("banners", banner("index",
                source("新车上市", "https://static.example/banner/index-1.png", "H5", "https://static.example/news/1", 1),
                source("预约试驾", "https://static.example/banner/index-2.png", "INNER_MODULE", "dcapp://testdrive/order_list", 2)))
            data.add("banners", banner("communityIndex", source("社区活动", "https://static.example/banner/community.png", "NONE", null, 1)))
            data.add("banners", banner("mallIndex", source("积分商城", "https://static.example/banner/mall.png", "NONE", null, 1)))
        }
        if (data.list("texts").isEmpty()) {
            listOf(
                "SmallOrderInstructions" to "小定说明: 小定金可退。",
                "BigOrderInstructions" to "大定说明: 大定金不可退。",
                "PaySuccessNotice" to "支付成功, 我们会尽快与您联系。",
                "TestDriverApplySuccessTip" to "Booked. Please come to the store on time for your test drive.",
                "TestDriverApplyCertificateTip" to "Bring your driving licence.",
                "TestDriverApplyDressCodeTip" to "Wear flat shoes for driving.",
            ).forEach { (code, text) ->
                data.add("texts", JsonObject().apply {
                    addProperty("code", code)
                    addProperty("text", text)
                })
            }
        }
        if (data.list("vehicles").isEmpty()) {
            data.add("vehicles", vehicle("DC01", "梦想 01", "DC01-STD", "标准续航版", "219800", 520))
            data.add("vehicles", vehicle("DC01", "梦想 01", "DC01-LR", "长续航版", "249800", 650))
        }
        if (data.list("whiteLinks").isEmpty()) {
            listOf("https://static.example/*", "https://*.example/*").forEach {
                data.add("whiteLinks", JsonObject().apply { addProperty("pattern", it) })
            }
        }
    }

    private fun banner(position: String, vararg sources: JsonObject) = JsonObject().apply {
        addProperty("position", position)
        add("sourceList", JsonArray().apply { sources.forEach { add(it) } })
    }

    private fun source(title: String, imageUrl: String, jumpType: String, jumpUrl: String?, sort: Int) = JsonObject().apply {
        addProperty("description", title)
        addProperty("imageUrl", imageUrl)
        addProperty("jumpType", jumpType)
        addProperty("jumpUrl", jumpUrl)
        addProperty("name", title)
        addProperty("sort", sort)
        addProperty("title", title)
    }

    private fun vehicle(series: String, seriesName: String, model: String, modelName: String, price: String, range: Int) =
        JsonObject().apply {
            addProperty("brand", "DreamCar")
            addProperty("carSeriesCode", series)
            addProperty("carSeries", seriesName)
            addProperty("carModelCode", model)
            addProperty("carModel", modelName)
            addProperty("basePrice", price)
            addProperty("showPrice", price)
            addProperty("deposit", "5000")
            addProperty("downPayment", "50000")
            addProperty("endurance", range)
            addProperty("power", 200)
            addProperty("voltage", 800)
            addProperty("description", "$seriesName $modelName")
            add("showImage", JsonArray().apply { add("https://static.example/car/$model.png") })
        }
}
