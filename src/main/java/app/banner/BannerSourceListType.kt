package app.banner

import com.meizu.myplusbase.net.bean.BannerBean
import com.google.gson.reflect.TypeToken as a_2

/**
 * Same element type as BannerBeanListType; it exists so each lookup has its own type token.
 */
class BannerSourceListType: a_2<List<BannerBean?>?>()
