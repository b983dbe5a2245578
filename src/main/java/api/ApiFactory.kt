package api

import app.network.ApiClient
import com.meizu.myplusbase.net.AddressService
import com.meizu.myplusbase.net.GiftService

/**
 * 积分礼品商城的接口取法, 指向 [ApiClient] 中方法同名的服务。
 */
class ApiFactory {
    companion object {
        fun api(): GiftService = ApiClient.giftService

        fun service(): GiftService = ApiClient.giftService

        fun storeService(): GiftService = ApiClient.giftService

        fun addressService(): AddressService = ApiClient.addressService
    }
}
