package app.banner

import com.meizu.myplusbase.net.bean.BannerBean
import com.google.gson.reflect.TypeToken as a_2

/**
 * Captures the generic list type so the JSON parser can restore BannerBean elements.
 */
class BannerBeanListType: a_2<List<BannerBean?>?>()
