/*
 * Builds Retrofit service proxies for each gateway path over shared OkHttp clients. Each service
 * is created lazily on first use by createRetrofit, which pairs a base URL with either the
 * 15-second defaultClient or the 60-second upload client. Every request passes through
 * HeaderInterceptor, the logger and an optional caller interceptor, in that order. setInfoProvider
 * must run before any service is first touched, because building a client throws without a
 * provider. setExtraInterceptor only affects clients that have not been built yet.
 */
package app.network

import app.block.BlockTypeAdapter
import com.google.gson.GsonBuilder
import app.util2.AppLogger
import app.util2.logInfo
import com.meizu.myplusbase.net.AddressService
import com.meizu.myplusbase.net.AuthService
import com.meizu.myplusbase.net.BaseInfoService
import com.meizu.myplusbase.net.BaseService
import com.meizu.myplusbase.net.CarBuyingService
import com.meizu.myplusbase.net.EquityService
import com.meizu.myplusbase.net.ForumService
import com.meizu.myplusbase.net.GiftService
import com.meizu.myplusbase.net.LoanService
import com.meizu.myplusbase.net.OrderInfoService
import com.meizu.myplusbase.net.OssUploadService
import com.meizu.myplusbase.net.StoreGoodsService
import com.meizu.myplusbase.net.StoreOrderService
import com.meizu.myplusbase.net.TestDriveService
import com.meizu.myplusbase.net.bean.BaseItemBlock
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit
import android.os.Handler
import android.os.Looper

object ApiClient {
    /**
     * Used when no extra interceptor was injected; it forwards the request unchanged, so the
     * client chain keeps the same shape either way.
     */
    class PassThroughInterceptor : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            return chain.proceed(chain.request())
        }
    }

    /**
     * SignedHeaders reads authToken and appVersion again on every call, so replacing the provider
     * changes the headers even on clients that are already built.
     */
    interface InfoProvider {
        val clientKey: String
        val appVersion: String

        val authToken: String
        val sessionId: String
    }

    /** 网关地址的设置项: 系统属性 [BASE_URL_PROPERTY] 可把它指到别处(如 127.0.0.1 上的替身服务)。 */
    const val BASE_URL_PROPERTY = "galtanor.baseUrl"

    val baseUrl: String by lazy {
        System.getProperty(BASE_URL_PROPERTY) ?: "https://gateway.service.example"
    }
    val mucUrl: String = "$baseUrl/galtanor-muc/"

    val qingUrl: String = "$baseUrl/galtanor-qing/"
    private val storeHubUrl: String = "$baseUrl/store/hub/"
    private val orderUrl: String = "$baseUrl/order/"
    private val baseServiceUrl: String = "$baseUrl/baseservice/"
    private val storeGoodsUrl: String = "$baseUrl/store/goods/"
    private val storeOrderUrl: String = "$baseUrl/store/order/"

    /**
     * Stays null until setInfoProvider; createHttpClient and SignedHeaders both read it.
     */
    private var infoProvider: InfoProvider? = null

    fun setInfoProvider(provider: InfoProvider){
        infoProvider = provider
    }

    fun getInfoProvider(): InfoProvider? = infoProvider

    val appContext: InfoProvider? get() = infoProvider

    /**
     * 可选的附加 OkHttp 拦截器, 未设置时默认透传.
     */
    private var extraInterceptor: Interceptor? = null

    /**
     * Read only when a client is built. Clients that already exist keep whatever interceptor was
     * in place at that time.
     */
    fun setExtraInterceptor(interceptor: Interceptor) {
        extraInterceptor = interceptor
    }

    // 调用方使用的其它取法, 指向方法同名的服务
    @JvmName("forumServiceOf") fun getForumService() = forumService
    fun forumService() = forumService
    fun service() = forumService
    fun apiService() = forumService
    fun circleApi() = forumService
    fun settingApi() = forumService
    fun storeService() = forumService
    fun shareService() = forumService
    fun getMemberService() = forumService
    fun getCommentService() = forumService
    fun getService() = baseService
    @JvmName("baseServiceOf") fun getBaseService() = baseService
    @JvmName("baseInfoServiceOf") fun getBaseInfoService() = baseInfoService
    @JvmName("testDriveServiceOf") fun getTestDriveService() = testDriveService
    @JvmName("storeOrderServiceOf") fun getStoreOrderService() = storeOrderService
    @JvmName("orderInfoServiceOf") fun getOrderInfoService() = orderInfoService
    @JvmName("ossUploadServiceOf") fun getOssUploadService() = ossUploadService

    /**
     * Applies one value to the connect, read and write limits; for example, 60 gives three
     * 60-second limits.
     */
    private fun applyTimeouts(
        builder: OkHttpClient.Builder,
        timeOut: Long,
    ): OkHttpClient.Builder {
        builder.connectTimeout(timeOut, TimeUnit.SECONDS)
        builder.readTimeout(timeOut, TimeUnit.SECONDS)
        builder.writeTimeout(timeOut, TimeUnit.SECONDS)
        return builder
    }

    /**
     * Creates a new Gson and Retrofit on each call, so every lazy service owns its own instance.
     * BlockTypeAdapter handles BaseItemBlock parsing. A null client falls back to defaultClient,
     * which is built on first need.
     */
    private fun createRetrofit(baseUrl: String, client: OkHttpClient? = null): Retrofit {
        val jsonParser = GsonBuilder()
            .registerTypeAdapter(BaseItemBlock::class.java, BlockTypeAdapter())
            .create()
        return Retrofit.Builder()
            .client(client ?: defaultClient)
            .baseUrl(baseUrl)
            // Callbacks on the main thread, as Retrofit gives them on Android; its platform check
            // (VM name "Dalvik") misses a JVM host such as Robolectric.
            .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
            .addConverterFactory(GsonConverterFactory.create(jsonParser))
            .build()
    }

    /**
     * If createHttpClient throws because no provider is set, the lazy stays uninitialised and the
     * next access tries again.
     */
    private val defaultClient: OkHttpClient by lazy {
        createHttpClient()
    }

    private fun createHttpClient(timeOut: Long = 15): OkHttpClient {
        val logger = HttpLoggingInterceptor { message -> logInfo("ApiResponse", message) }
        logger.redactHeader("Authorization")

        // Checked once when the client is built, so a missing provider fails at the first service
        // access instead of sending requests without signed headers.
        if (infoProvider == null) {
            throw IllegalStateException("infoProvider is not set!")
        }
        // Read only when the client is built; toggling AppLogger.enabled later leaves existing
        // clients unchanged.
        if (AppLogger.enabled) {
            logger.level = HttpLoggingInterceptor.Level.BODY
        } else {
            logger.level = HttpLoggingInterceptor.Level.NONE
        }
        // Interceptors run in the order they are added. Headers come first, so the logger sees
        // them with Authorization redacted. The extra interceptor runs after logging, so request
        // changes it makes do not appear in the log.
        val builder = applyTimeouts(OkHttpClient.Builder(), timeOut)
            .addInterceptor(HeaderInterceptor())
            .addInterceptor(logger)
        // 优先使用调用方注入的拦截器, 未注入时退到透传.
        val effectiveExtra = extraInterceptor ?: PassThroughInterceptor()
        return builder.addInterceptor(effectiveExtra).build()
    }

    private val defaultClientLongTimeOut: OkHttpClient by lazy {
        createHttpClient(60)
    }

    // MuC Base
    val authService: AuthService by lazy {
        createRetrofit(mucUrl).create(AuthService::class.java)
    }

    val giftService: GiftService by lazy {
        createRetrofit(mucUrl).create(GiftService::class.java)
    }

    val equityService: EquityService by lazy {
        createRetrofit(baseUrl).create(EquityService::class.java)
    }

    val carBuyingService: CarBuyingService by lazy {
        createRetrofit(baseUrl).create(CarBuyingService::class.java)
    }

    val testDriveService: TestDriveService by lazy {
        createRetrofit(baseUrl).create(TestDriveService::class.java)
    }

    val loanService: LoanService by lazy {
        createRetrofit(baseUrl).create(LoanService::class.java)
    }

    /**
     * The only service on the 60-second client, which gives uploads longer connect, read and write
     * limits.
     */
    val ossUploadService: OssUploadService by lazy {
        createRetrofit(baseUrl, defaultClientLongTimeOut).create(OssUploadService::class.java)
    }

    val baseService: BaseService by lazy {
        createRetrofit(baseServiceUrl).create(BaseService::class.java)
    }

    val baseInfoService: BaseInfoService by lazy {
        createRetrofit(baseUrl).create(BaseInfoService::class.java)
    }

    // Qing Base
    val forumService: ForumService by lazy {
        createRetrofit(qingUrl).create(ForumService::class.java)
    }

    // Store Hub (收货地址等)
    val addressService: AddressService by lazy {
        createRetrofit(storeHubUrl).create(AddressService::class.java)
    }

    // Store Goods
    val storeGoodsService: StoreGoodsService by lazy {
        createRetrofit(storeGoodsUrl).create(StoreGoodsService::class.java)
    }

    // Store Order
    val storeOrderService: StoreOrderService by lazy {
        createRetrofit(storeOrderUrl).create(StoreOrderService::class.java)
    }

    // 订单管理
    val orderInfoService: OrderInfoService by lazy {
        createRetrofit(orderUrl).create(OrderInfoService::class.java)
    }

    /**
     * Uses addHeader, which appends rather than replaces, so a header the request already carries
     * is sent alongside the new one. An empty map, returned when no provider is set, leaves the
     * request unchanged.
     */
    class HeaderInterceptor: Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            val requestWithHeaders = chain.request().newBuilder().apply {
                SignedHeaders.buildHeaders().forEach { (key, value) ->
                    addHeader(key, value)
                }
            }.build()
            return chain.proceed(requestWithHeaders)
        }
    }
}
