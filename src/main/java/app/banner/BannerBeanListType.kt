/*
 * Gson TypeToken holding List<BannerBean?> so cached banner JSON deserializes into typed items.
 */
package app.banner

import com.meizu.myplusbase.net.bean.BannerBean
import com.google.gson.reflect.TypeToken

class BannerBeanListType: TypeToken<List<BannerBean?>?>()
