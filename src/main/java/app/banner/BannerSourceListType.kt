/*
 * Gson TypeToken for List<BannerBean?>, passed when reading one position's source list.
 */
package app.banner

import com.meizu.myplusbase.net.bean.BannerBean
import com.google.gson.reflect.TypeToken

class BannerSourceListType: TypeToken<List<BannerBean?>?>()
